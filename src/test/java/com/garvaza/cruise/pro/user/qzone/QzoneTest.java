package com.garvaza.cruise.pro.user.qzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.dynamic.CompanionPost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The community page, and the following and fans lists, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class QzoneTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view and starts the screen it asked for. */
    private static <T extends Activity> T open(View tapped, Activity from, Class<T> screen) {
        tapped.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static MainActivity drawer() throws Exception {
        BaseApplication.getInstance().login("1");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.usercenter).performClick();
        TestBackend.waitFor(() -> text(main.getWindow().getDecorView(), R.id.name).equals("海风"));
        return main;
    }

    /** The row of the list showing this name, after laying the list out. */
    private static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameText = (TextView) list.getChildAt(i).findViewById(R.id.name_text);
            if (nameText != null && nameText.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    private static void waitForRow(final FriendListActivity friends, final String name, final int visibleButton) throws Exception {
        TestBackend.waitFor(() -> {
            View row = row(friends.recyclerView, name);
            return row != null && row.findViewById(visibleButton).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void communityPageShowsHeaderTabsAndMenu() throws Exception {
        MainActivity main = drawer();
        final QzoneActivityNew qzone = open(main.findViewById(R.id.btn_qzone), main, QzoneActivityNew.class);
        TestBackend.waitFor(() -> text(qzone.headerView, R.id.txt_user_name).equals("海风") && qzone.dynamicAdapter != null);
        assertEquals("我的社区", qzone.titleView.getText().toString());
        assertEquals("2粉丝", text(qzone.headerView, R.id.txt_follow_fans));
        assertEquals(1, qzone.dynamicAdapter.getItemCount());

        qzone.headerView.findViewById(R.id.btn_routes).performClick();
        TestBackend.waitFor(() -> qzone.routeAdapter != null);
        assertEquals(1, qzone.routeAdapter.getItemCount());

        qzone.findViewById(R.id.btn_more_friendly).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        open(menu.getContentView().findViewById(R.id.btn_post_companion), qzone, CompanionPost.class);

        FriendListActivity fans = open(qzone.headerView.findViewById(R.id.txt_follow_fans), qzone, FriendListActivity.class);
        waitForRow(fans, "浪花", R.id.mutuala_follow);
        final QzoneActivityNew other = open(row(fans.recyclerView, "浪花").findViewById(R.id.avatar_view), fans, QzoneActivityNew.class);
        other.headerView.findViewById(R.id.btn_personal_share_reviews).performClick();
        TestBackend.waitFor(() -> other.personalReviewAdapter != null);
        assertEquals(1, other.personalReviewAdapter.getData().get(0).getIdent());
        other.headerView.findViewById(R.id.btn_routes).performClick();
        TestBackend.waitFor(() -> other.routeAdapter != null);
        assertEquals("社区", other.titleView.getText().toString());
    }

    private static void tab(final FriendListActivity friends, int tab) throws Exception {
        friends.findViewById(tab).performClick();
        TestBackend.waitFor(() -> !friends.loading);
    }

    @Test
    public void fansAndFollowingListsToggleFollows() throws Exception {
        MainActivity main = drawer();
        final FriendListActivity friends = open(main.findViewById(R.id.fans), main, FriendListActivity.class);
        waitForRow(friends, "浪花", R.id.mutuala_follow);
        waitForRow(friends, "远帆", R.id.follow_button);
        row(friends.recyclerView, "远帆").findViewById(R.id.follow_button).performClick();
        waitForRow(friends, "远帆", R.id.unfollowa_button);
        row(friends.recyclerView, "浪花").findViewById(R.id.mutuala_follow).performClick();
        waitForRow(friends, "浪花", R.id.follow_button);

        tab(friends, R.id.qzone_mine_following_tab);
        waitForRow(friends, "远帆", R.id.mutuala_follow);
        assertEquals(null, row(friends.recyclerView, "浪花"));
        row(friends.recyclerView, "远帆").findViewById(R.id.mutuala_follow).performClick();
        waitForRow(friends, "远帆", R.id.follow_button);
        tab(friends, R.id.qzone_mine_followers_tab);
        waitForRow(friends, "远帆", R.id.follow_button);
        tab(friends, R.id.qzone_mine_following_tab);
        assertEquals(View.VISIBLE, friends.emptyView.getVisibility());
    }

    @Test
    public void headerFollowTogglesWithTheFansCount() throws Exception {
        MainActivity main = drawer();
        FriendListActivity fans = open(main.findViewById(R.id.fans), main, FriendListActivity.class);
        waitForRow(fans, "远帆", R.id.follow_button);
        final QzoneActivityNew page = open(row(fans.recyclerView, "远帆").findViewById(R.id.avatar_view), fans, QzoneActivityNew.class);
        final View header = page.headerView;
        TestBackend.waitFor(() -> text(header, R.id.txt_follow_fans).equals("0粉丝"));
        assertEquals(View.GONE, header.findViewById(R.id.btn_unfollow).getVisibility());

        header.findViewById(R.id.btn_follow).performClick();
        TestBackend.waitFor(() -> text(header, R.id.txt_follow_fans).equals("1粉丝"));
        assertEquals(View.GONE, header.findViewById(R.id.btn_follow).getVisibility());
        assertEquals("相互关注", text(header, R.id.btn_unfollow));

        header.findViewById(R.id.btn_unfollow).performClick();
        TestBackend.waitFor(() -> text(header, R.id.txt_follow_fans).equals("0粉丝"));
        assertEquals(View.VISIBLE, header.findViewById(R.id.btn_follow).getVisibility());
    }
}
