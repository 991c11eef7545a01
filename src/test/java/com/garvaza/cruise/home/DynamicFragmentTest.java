/*
 * Drives the discovery feed inside MainActivity against TestBackend. One test likes, follows and
 * opens a poster's page, a photo and the post itself, then applies the counts a closed post hands
 * back. Another writes a new post with two photos through CompanionPost and sees it at the top of
 * the feed. The last adds fifteen posts and scrolls to the end to pull the next page. Robolectric
 * starts no activity by itself, so each test reads the started Intent, builds the target or hands
 * its result back with receiveResult. The list is laid out by hand so rows exist as children.
 */
package com.garvaza.cruise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.SampleModel;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.net.SoapRequester;
import com.garvaza.cruise.pro.dynamic.CompanionPost;
import com.fentero.imageselector.bean.Image;
import com.garvaza.cruise.pro.user.qzone.AlbumsPagerActivity;
import com.garvaza.cruise.pro.user.qzone.QzoneActivityNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * Clicking the tab is what puts the fragment in place. The loop returns the first
     * DynamicFragment the manager holds, or null when the tab made none.
     */
    static DynamicFragment openFeed(MainActivity main) {
        main.findViewById(R.id.tab_find).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof DynamicFragment) return (DynamicFragment) fragment;
        return null;
    }

    /**
     * Robolectric runs no layout pass here, so the list is measured and laid out at 1080x5000
     * before children are read. Child 0 is skipped: index 0 reads child 1 and index 1 reads child
     * 2. Only children inside that 5000-pixel height exist.
     */
    static View row(DynamicFragment feed, int index) {
        feed.dynamicList.measure(0, 0);
        feed.dynamicList.layout(0, 0, 1080, 5000);
        return feed.dynamicList.getChildAt(index + 1);
    }

    @Test
    public void feedLikesFollowsAndOpensThePost() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final DynamicFragment feed = openFeed(main);
        // waitFor polls until the adapter reports two items, because the feed loads from the
        // backend asynchronously.
        TestBackend.waitFor(() -> feed.adapter.getItemCount() == 2);
        final View first = row(feed, 0);
        assertEquals("济州岛的海真蓝", ((TextView) first.findViewById(R.id.remark)).getText().toString());
        first.findViewById(R.id.support_button).performClick();
        // The count changes only when the like request's reply comes back, so the test waits
        // rather than asserting straight after the click.
        TestBackend.waitFor(() -> "1".equals(((TextView) first.findViewById(R.id.support_count)).getText().toString()));
        first.findViewById(R.id.follow).performClick();
        // Following swaps the follow control for the unfollow one, so visibility is the signal.
        TestBackend.waitFor(() -> first.findViewById(R.id.unfollow).getVisibility() == View.VISIBLE);

        first.findViewById(R.id.avatar).performClick();
        // getNextStartedActivity pops the queue. The avatar, photo and row clicks are each read
        // back in the order they were made.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(QzoneActivityNew.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("ident_liker", 0));
        // The photo strip is a nested RecyclerView and gets its own layout pass so its first
        // thumbnail exists to click.
        RecyclerView photos = (RecyclerView) first.findViewById(R.id.photos);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        photos.getChildAt(0).performClick();
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumsPagerActivity.class.getName(), album.getComponent().getClassName());
        first.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("ident", 0));
        // The detail is opened from row 0 but hands back pos 1 with result code 21. Row 1's count
        // becomes 7 while row 0 keeps 1, so the update lands on the row named by pos, not on the
        // row that was tapped.
        shadowOf(main).receiveResult(open, 21, new Intent().putExtra("pos", 1).putExtra("supportCount", 7).putExtra("commentCount", "4"));
        assertEquals("7", ((TextView) row(feed, 1).findViewById(R.id.support_count)).getText().toString());
        assertEquals("1", ((TextView) row(feed, 0).findViewById(R.id.support_count)).getText().toString());
    }

    /**
     * Writes count small 40x30 JPEGs named picked0.jpg, picked1.jpg and so on into the cache
     * directory. Each is wrapped in an Image, the type the picker's select_result carries.
     * Repeated calls overwrite the same files.
     */
    public static ArrayList<Image> pickedImages(int count) throws Exception {
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            images.add(new Image(file.getPath(), file.getName(), 0));
        }
        return images;
    }

    @Test
    public void aNewPostWithPhotosIsStoredAndShownInTheFeed() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final DynamicFragment feed = openFeed(main);
        TestBackend.waitFor(() -> feed.adapter.getItemCount() == 2);
        feed.getView().findViewById(R.id.btn_post).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        final CompanionPost post = Robolectric.buildActivity(CompanionPost.class, open).setup().get();

        // With the read permission granted first, tapping the first photo cell goes straight to
        // the picker instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.list_photo);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        photos.getChildAt(0).performClick();
        Intent picker = shadowOf(post).getNextStartedActivity();
        // The post screen asks the picker for at most six images.
        assertEquals(6, picker.getIntExtra("max_select_count", 0));
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select_result", pickedImages(2)));

        // a post of blanks is refused by the server; the photos stay for the next try
        ((EditText) post.findViewById(R.id.et_content)).setText("  ");
        post.findViewById(R.id.btn_toolbar_post).performClick();
        TestBackend.waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) post.findViewById(R.id.et_content)).setText("五月一起去地中海");
        post.findViewById(R.id.btn_toolbar_post).performClick();
        // A successful post finishes CompanionPost with result code 20. The test copies that code
        // to main by hand, which makes the feed reload to three items with the new post at index
        // 0.
        TestBackend.waitFor(() -> post.isFinishing());
        assertEquals(20, shadowOf(post).getResultCode());
        shadowOf(main).receiveResult(open, 20, null);
        TestBackend.waitFor(() -> feed.adapter.getItemCount() == 3);
        assertEquals("五月一起去地中海", feed.dynamics.get(0).getActive_remark());
        // Both picked photos reach the stored post, showing they survived the refused first
        // attempt.
        assertEquals(2, feed.dynamics.get(0).getPhotoCount());
    }

    @Test
    public void theFeedLoadsTheNextPageAtTheEnd() throws Exception {
        // Each round pushes one post for user 1 over SoapRequester, then uploads one photo to the
        // ident the push returned, asserting success. This all happens before MainActivity exists,
        // so the first feed load already sees them.
        for (int i = 0; i < 15; i++) {
            SampleModel post = new SoapRequester(SoapApi.buildPushActiveRequest(1, "[{\"active_remark\":\"第" + i + "条\"}]"))
                    .requestData(new SampleModel());
            assertTrue(new SoapRequester(SoapApi.buildPhotoUpload(post.getData().get(0).getIdent(), "AAAA", "", "",
                    "activePhotoMaster_ActivePhotoUploadAndAddnew")).requestData(new SampleModel()).isSuccess());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final DynamicFragment feed = openFeed(main);
        // Only sixteen items arrive with the first load, so the seventeenth can come only from the
        // next page.
        TestBackend.waitFor(() -> feed.adapter.getItemCount() == 16);
        // Layout, scroll past the end, then layout again so the scroll takes effect. Reporting the
        // idle scroll state afterwards is what sets off the next-page load in this test.
        row(feed, 0);
        feed.dynamicList.scrollToPosition(17);
        row(feed, 0);
        feed.dynamicList.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestBackend.waitFor(() -> feed.adapter.getItemCount() == 17);
        // The item that arrives with the next page is not one of the fifteen just added.
        assertEquals("三月的日韩航线，有人同行吗？", feed.dynamics.get(16).getActive_remark());
    }
}
