package com.garvaza.cruise.pro.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.SampleModel;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.net.SoapRequester;
import com.garvaza.cruise.pro.album.comments.AlbumCommentsActivity;
import com.garvaza.cruise.pro.album.detail.AlbumDetailActivity;
import com.garvaza.cruise.pro.album.detail.AlbumDetailForPortActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void shipAlbumShowsTheStyleTabAndOpensAPhoto() throws Exception {
        final AlbumGroupActivity activity = Robolectric.buildActivity(AlbumGroupActivity.class,
                new Intent().putExtra("ship", "蔚蓝星辰号")).setup().get();
        final AlbumFragment fragment = (AlbumFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> fragment.adapter.getItemCount() > 0);
        assertEquals(1, fragment.adapter.getItemCount());
        RecyclerView list = fragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("舱房环境", next.getStringExtra("style"));
        assertEquals(0, next.getIntExtra("pos", -1));
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void portPhotoIsCollectedAndTheGridShowsIt() throws Exception {
        BaseApplication.getInstance().login("1");
        final AlbumForPortActivity grid = Robolectric.buildActivity(AlbumForPortActivity.class,
                new Intent().putExtra("port", "福冈")).setup().get();
        TestBackend.waitFor(() -> grid.adapter.getItemCount() == 2);
        layout(grid.recyclerView);
        grid.recyclerView.getChildAt(1).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        final AlbumDetailForPortActivity detail = Robolectric.buildActivity(AlbumDetailForPortActivity.class, open).setup().get();
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        final Button collect = (Button) detail.findViewById(R.id.butCollect);
        TestBackend.waitFor(() -> "0".equals(collect.getText().toString()));
        assertEquals(2, pager.getAdapter().getCount());
        collect.performClick();
        TestBackend.waitFor(() -> collect.isSelected());
        assertEquals("1", collect.getText().toString());

        detail.findViewById(R.id.butComment).performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlbumCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("6", comments.getStringExtra("ident_sources"));

        detail.onBackPressed();
        shadowOf(grid).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        layout(grid.recyclerView);
        TextView count = (TextView) grid.recyclerView.getChildAt(1).findViewById(R.id.collection_count);
        assertEquals("1", count.getText().toString());
        assertEquals(true, count.isSelected());
    }

    @Test
    public void theStaggeredGridLoadsTheNextPageAtTheEnd() throws Exception {
        for (int i = 0; i < 16; i++)
            assertTrue(new SoapRequester(SoapApi.buildPhotoUpload(1, "AAAA", "舱房环境", "",
                    "storeReview_ReviewPhotoUploadAndAddnew")).requestData(new SampleModel()).isSuccess());
        AlbumGroupActivity activity = Robolectric.buildActivity(AlbumGroupActivity.class,
                new Intent().putExtra("ship", "蔚蓝星辰号")).setup().get();
        final AlbumFragment cabins = (AlbumFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> cabins.adapter.getItemCount() == 16);
        layout(cabins.recyclerView);
        cabins.recyclerView.scrollToPosition(17);
        layout(cabins.recyclerView);
        cabins.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestBackend.waitFor(() -> cabins.adapter.getItemCount() == 17);
    }
}
