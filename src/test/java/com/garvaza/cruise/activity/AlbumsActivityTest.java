package com.garvaza.cruise.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlbumsActivityTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void cabinTabFiltersTheGridAndThePagerTogglesTheCabinPanel() throws Exception {
        AlbumsActivity grid = Robolectric.buildActivity(AlbumsActivity.class,
                new Intent().putExtra("tag", "舱房环境").putExtra("ship_ident", "1")).setup().get();
        final GridView gridView = (GridView) grid.findViewById(R.id.albums_gridview);
        TestBackend.waitFor(() -> gridView.getAdapter() != null);
        assertEquals(2, gridView.getAdapter().getCount());
        grid.findViewById(R.id.albums_fragment_sea_btn).performClick();
        assertEquals(1, gridView.getAdapter().getCount());
        gridView.performItemClick(null, 0, 0);

        AlbumsPagerActivity pager = Robolectric.buildActivity(AlbumsPagerActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals("海景房", ((TextView) pager.findViewById(R.id.albums_pager_name)).getText().toString());
        assertEquals("海景房介绍", ((TextView) pager.findViewById(R.id.albums_pager_remark)).getText().toString());
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.albums_pager_counter)).getText().toString());
        View panel = pager.findViewById(R.id.albums_pager_info);
        int shown = panel.getVisibility();
        View photo = ((ViewPager) pager.findViewById(R.id.albums_pager_viewpager)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, panel.getVisibility());
    }
}
