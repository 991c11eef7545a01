package com.garvaza.cruise.pro.evaluate.watch.port;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortGuideTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void portGuideShowsDocksAndMapAndSightsTakeVotes() throws Exception {
        BaseApplication.getInstance().login("1");
        DisplayForReviewActivity reviews = Robolectric.buildActivity(DisplayForReviewActivity.class,
                new Intent().putExtra("action", "port").putExtra("port", "福冈")).setup().get();

        reviews.findViewById(R.id.docked).performClick();
        final PortDockedInfo guide = Robolectric.buildActivity(PortDockedInfo.class, shadowOf(reviews).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> "福冈国际邮轮码头".equals(((TextView) guide.findViewById(R.id.name)).getText().toString()));
        assertEquals("福冈游玩贴士", ((TextView) guide.findViewById(R.id.tips)).getText().toString().trim());
        Bundle map = new Bundle();
        ((MapView) guide.findViewById(R.id.map)).onSaveInstanceState(map);
        assertEquals(33.60, map.getDouble("map_lat"), 1e-9);
        assertEquals(130.40, map.getDouble("map_lng"), 1e-9);

        reviews.findViewById(R.id.take_vspot).performClick();
        VspotActivity sights = Robolectric.buildActivity(VspotActivity.class, shadowOf(reviews).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) sights.findViewById(R.id.vspot_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("满意度 83.33%", ((TextView) list.getChildAt(0).findViewById(R.id.satisfactionTextView)).getText().toString());
        list.getChildAt(0).findViewById(R.id.radioNo).performClick();
        TestBackend.waitFor(() -> "满意度 71.43%".equals(((TextView) list.getChildAt(0).findViewById(R.id.satisfactionTextView)).getText().toString()));
    }
}
