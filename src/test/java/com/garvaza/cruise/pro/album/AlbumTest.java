/*
 * Tests the album screens under Robolectric against the data behind the TestBackend rule. They
 * cover ship album tabs, the port photo grid, both photo pagers, the cabin album grid and photo
 * comments. Tests read package-visible fields such as adapter and recyclerView directly and lay
 * RecyclerViews out by hand so rows exist. Results are passed between screens with receiveResult,
 * so a parent's reaction to a child's changes can be checked. Several tests recreate an activity
 * to check that the shown tab or photo survives.
 */
package com.garvaza.cruise.pro.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.StartTest;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.AlbumsActivity;
import com.garvaza.cruise.activity.AlbumsPagerActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.SampleModel;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.net.SoapRequester;
import com.garvaza.cruise.pro.album.comments.AlbumCommentsActivity;
import com.garvaza.cruise.pro.album.comments.AlbumCommentsAddActivity;
import com.garvaza.cruise.pro.album.detail.AlbumDetailActivity;
import com.garvaza.cruise.pro.album.detail.AlbumDetailForPortActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void shipAlbumShowsTheStyleTabAndOpensAPhoto() throws Exception {
        final AlbumGroupActivity activity = Robolectric.buildActivity(AlbumGroupActivity.class,
                new Intent().putExtra("ship", "蔚蓝星辰号")).setup().get();
        // The first fragment is the tab for style 舱房环境, as the started Intent's style extra shows.
        final AlbumFragment fragment = (AlbumFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> fragment.adapter.getItemCount() > 0);
        // The adapter reports one item while the photo is clicked as child 1 of the laid-out list;
        // it opens with pos 0.
        assertEquals(1, fragment.adapter.getItemCount());
        layout(fragment.recyclerView);
        fragment.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("舱房环境", next.getStringExtra("style"));
        assertEquals(0, next.getIntExtra("pos", -1));
    }

    /** Recreated (the screen turned), the shown album tab still lists its own style. */
    @Test
    public void albumTabKeepsItsStyleWhenRecreated() throws Exception {
        ActivityController<AlbumGroupActivity> albums = Robolectric.buildActivity(AlbumGroupActivity.class,
                new Intent().putExtra("ship", "蔚蓝星辰号")).setup();
        ((ViewPager) albums.get().findViewById(R.id.pager)).setCurrentItem(4);
        // Page 4 is shown before recreate. The fragment is then found by the tag
        // FragmentPagerAdapter gives it, "android:switcher:" + pager id + ":" + position. It must
        // list 2 items.
        albums.recreate();
        final AlbumFragment shown = (AlbumFragment) albums.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":4");
        TestBackend.waitFor(() -> shown.adapter.getItemCount() > 0);
        assertEquals(2, shown.adapter.getItemCount());
    }

    private static void layout(RecyclerView list) {
        // Zero specs mean UNSPECIFIED with size 0; the fixed 1080 x 1920 layout then creates the
        // child views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void portPhotoIsCollectedAndTheGridShowsIt() throws Exception {
        BaseApplication.getInstance().login("1");
        final AlbumForPortActivity grid = Robolectric.buildActivity(AlbumForPortActivity.class,
                new Intent().putExtra("port", "福冈")).setup().get();
        // Port 福冈 has two photos; child 1 opens the pager on the second.
        TestBackend.waitFor(() -> grid.adapter.getItemCount() == 2);
        layout(grid.recyclerView);
        grid.recyclerView.getChildAt(1).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        final AlbumDetailForPortActivity detail = Robolectric.buildActivity(AlbumDetailForPortActivity.class, open).setup().get();
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        final Button collect = (Button) detail.findViewById(R.id.butCollect);
        // The collect count starts at "0"; one click must select the button and show "1".
        TestBackend.waitFor(() -> "0".equals(collect.getText().toString()));
        assertEquals(2, pager.getAdapter().getCount());
        collect.performClick();
        TestBackend.waitFor(() -> collect.isSelected());
        assertEquals("1", collect.getText().toString());

        // Comments open for the shown photo, source ident "6".
        detail.findViewById(R.id.butComment).performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlbumCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("6", comments.getStringExtra("ident_sources"));

        // Back finishes detail with its result, which is fed to the grid; after a fresh layout the
        // grid's second cell must show count 1.
        detail.onBackPressed();
        shadowOf(grid).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        layout(grid.recyclerView);
        TextView count = (TextView) grid.recyclerView.getChildAt(1).findViewById(R.id.collection_count);
        assertEquals("1", count.getText().toString());
    }

    /** Recreated (the screen turned), the ship and port photo pagers still show the photo they were opened on and hand back its collect. */
    @Test
    public void photoPagersKeepTheirPhotoWhenRecreated() throws Exception {
        BaseApplication.getInstance().login("1");
        // Both pagers open at pos 1; each is built from its Intent's class name so one loop covers
        // both.
        Intent[] opens = {new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class).putExtra("ship", "蔚蓝星辰号").putExtra("style", "沿途风景").putExtra("pos", 1),
                new Intent(RuntimeEnvironment.getApplication(), AlbumDetailForPortActivity.class).putExtra("port", "福冈").putExtra("pos", 1)};
        for (Intent open : opens) {
            ActivityController<? extends Activity> detail = Robolectric.buildActivity(
                    Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
            // The photo ident is read before and after recreate and must match.
            String opened = shownPhoto(detail.get());
            detail.recreate();
            assertEquals(opened, shownPhoto(detail.get()));
            Button collect = (Button) shownPage(detail.get()).findViewById(R.id.butCollect);
            collect.performClick();
            TestBackend.waitFor(() -> collect.isSelected());
            detail.get().onBackPressed();
            // The result's updates HashMap must hold Integer key 1, the pos the pager opened at.
            assertTrue(((HashMap<?, ?>) shadowOf(detail.get()).getResultIntent().getSerializableExtra("updates")).containsKey(1));
        }
    }

    private static View shownPage(Activity detail) {
        return StartTest.shownPage((ViewPager) detail.findViewById(R.id.pager));
    }

    /** The photo the shown page has loaded, as its comments screen is opened for it. */
    private static String shownPhoto(Activity detail) throws Exception {
        // The comment click is retried inside waitFor until a started activity is queued. peek
        // leaves it queued, so getNext below takes that same Intent.
        TestBackend.waitFor(() -> {
            shownPage(detail).findViewById(R.id.butComment).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        return shadowOf(detail).getNextStartedActivity().getStringExtra("ident_sources");
    }

    @Test
    public void theStaggeredGridLoadsTheNextPageAtTheEnd() throws Exception {
        // Sixteen uploads to ship 1, style 舱房环境, must each succeed before the album opens.
        for (int i = 0; i < 16; i++)
            assertTrue(new SoapRequester(SoapApi.buildPhotoUpload(1, "AAAA", "舱房环境", "",
                    "storeReview_ReviewPhotoUploadAndAddnew")).requestData(new SampleModel()).isSuccess());
        AlbumGroupActivity activity = Robolectric.buildActivity(AlbumGroupActivity.class,
                new Intent().putExtra("ship", "蔚蓝星辰号")).setup().get();
        final AlbumFragment cabins = (AlbumFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The tab first shows 16 items. Scrolling to 17, past the end, a second layout and an IDLE
        // report must then raise the count to 17.
        TestBackend.waitFor(() -> cabins.adapter.getItemCount() == 16);
        layout(cabins.recyclerView);
        cabins.recyclerView.scrollToPosition(17);
        layout(cabins.recyclerView);
        cabins.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestBackend.waitFor(() -> cabins.adapter.getItemCount() == 17);
    }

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
        View panel = pager.findViewById(R.id.albums_pager_info);
        // The starting visibility is recorded so the check holds whichever state the panel begins
        // in.
        int shown = panel.getVisibility();
        View photo = ((ViewPager) pager.findViewById(R.id.albums_pager_viewpager)).getChildAt(0);
        // A down and an up at one point 50 ms apart make a tap. Idling the main looper for one
        // second runs delayed handlers, after which the visibility must have flipped.
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, panel.getVisibility());
    }

    /** Taps tap, posts remark from the editor it opens and waits for the list to hold rows rows (header and footer included). */
    private static void post(AlbumCommentsActivity list, View tap, String remark, int rows) throws Exception {
        // The tap must start the editor. The editor is built from that Intent, and the remark is
        // typed and sent. Once the editor is finishing, its result code with no data goes back to
        // the list.
        tap.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        final AlbumCommentsAddActivity editor = Robolectric.buildActivity(AlbumCommentsAddActivity.class, open).setup().get();
        ((EditText) editor.findViewById(R.id.comment_editor)).setText(remark);
        editor.findViewById(R.id.send_button).performClick();
        TestBackend.waitFor(() -> editor.isFinishing());
        shadowOf(list).receiveResult(open, shadowOf(editor).getResultCode(), null);
        final RecyclerView comments = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Only once the list holds rows items is it laid out, so children can be read right after.
        TestBackend.waitFor(() -> comments.getAdapter().getItemCount() == rows);
        layout(comments);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A posted comment is listed; a reply to it (comment 4, by user 1) quotes its author and its text. */
    @Test
    public void aPostedPhotoCommentIsStoredAndListed() throws Exception {
        BaseApplication.getInstance().login("1");
        AlbumCommentsActivity list = Robolectric.buildActivity(AlbumCommentsActivity.class,
                new Intent().putExtra("ident_sources", "1")).setup().get();
        final RecyclerView comments = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Source "1" starts with 3 adapter items, header and footer included.
        TestBackend.waitFor(() -> comments.getAdapter().getItemCount() == 3);
        post(list, list.findViewById(R.id.comment_button), "船上的日落", 4);
        // The new comment is child 2 and carries 海风, the name shown for user "1".
        assertEquals("船上的日落", text(comments.getChildAt(2), R.id.talk_remark));
        assertEquals("海风", text(comments.getChildAt(2), R.id.owner_name));
        // Tapping that comment's text posts a reply at child 3, whose taker fields join to
        // 海风：船上的日落.
        post(list, comments.getChildAt(2).findViewById(R.id.comment_content), "同感", 5);
        assertEquals("海风：船上的日落", text(comments.getChildAt(3), R.id.taker_name) + text(comments.getChildAt(3), R.id.taker_remark));
    }
}
