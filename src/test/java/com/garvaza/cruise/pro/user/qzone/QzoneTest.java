/*
 * Tests for the community page and the fans and following lists, which run against the TestBackend
 * rule. They reuse UserCentreTest's helpers to open screens and find rows by text. drawer() opens
 * the main screen with user 1 and waits for the drawer to show that user's name. friend() waits
 * for a friend's row to show a given button. tab() switches list tabs and waits for loading to
 * end. The tests follow and unfollow people and watch the fan counts and buttons change. They also
 * cover how review paging resets and how the tabs stay separate.
 */
package com.garvaza.cruise.pro.user.qzone;

import static com.garvaza.cruise.home.UserCentreTest.meTab;
import static com.garvaza.cruise.home.UserCentreTest.open;
import static com.garvaza.cruise.home.UserCentreTest.row;
import static com.garvaza.cruise.home.UserCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.pro.adapter.RouteGroupAdapter;
import com.garvaza.cruise.pro.dynamic.CompanionPost;

import com.google.gson.Gson;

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

    private static MainActivity drawer() throws Exception {
        final MainActivity main = meTab("1", null);
        main.findViewById(R.id.usercenter).performClick();
        // The wait ends once the drawer header shows user 1's name, 海风, which means the profile
        // has loaded.
        TestBackend.waitFor(() -> text(main, R.id.name).equals("海风"));
        return main;
    }

    /** The friend's row once it shows the given button. */
    private static View friend(final FriendListActivity friends, final String name, final int button) throws Exception {
        TestBackend.waitFor(() -> {
            // The row may be absent until the list has loaded, so both conditions are checked.
            View row = row(friends.recyclerView, R.id.name_text, name);
            return row != null && row.findViewById(button).getVisibility() == View.VISIBLE;
        });
        // The row is looked up again after the wait, because the lambda can only report true or
        // false.
        return row(friends.recyclerView, R.id.name_text, name).findViewById(button);
    }

    private static void tab(final FriendListActivity friends, int tab) throws Exception {
        friends.findViewById(tab).performClick();
        // Waiting on the loading flag makes later assertions read the new tab's rows rather than
        // the previous tab's.
        TestBackend.waitFor(() -> !friends.loading);
    }

    @Test
    public void communityPageShowsHeaderFollowTabsAndMenu() throws Exception {
        MainActivity main = drawer();
        final QzoneActivityNew qzone = open(main.findViewById(R.id.btn_qzone), main, QzoneActivityNew.class);
        // The header name and the dynamics adapter load separately, so the test waits for both.
        TestBackend.waitFor(() -> text(qzone.headerView, R.id.txt_user_name).equals("海风") && qzone.dynamicAdapter != null);
        assertEquals("我的社区", qzone.titleView.getText().toString());
        // The user's own page shows 2 fans and hides the follow button.
        assertEquals("2粉丝", text(qzone.headerView, R.id.txt_follow_fans));
        assertEquals(View.GONE, qzone.headerView.findViewById(R.id.btn_follow).getVisibility());
        assertTrue(qzone.dynamicAdapter.getItemCount() > 0);
        qzone.headerView.findViewById(R.id.btn_routes).performClick();
        TestBackend.waitFor(() -> qzone.routeAdapter != null);
        assertEquals(1, qzone.routeAdapter.getItemCount());
        qzone.findViewById(R.id.btn_more_friendly).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's companion item opens the companion post screen.
        open(menu.findViewById(R.id.btn_post_companion), qzone, CompanionPost.class);

        FriendListActivity fans = open(qzone.headerView.findViewById(R.id.txt_follow_fans), qzone, FriendListActivity.class);
        // Tapping 浪花's avatar in the fans list opens that user's community page.
        final QzoneActivityNew other = open(friend(fans, "浪花", R.id.avatar_view), fans, QzoneActivityNew.class);
        final View header = other.headerView;
        // A mutual follow shows as 相互关注 on the unfollow button.
        TestBackend.waitFor(() -> text(header, R.id.btn_unfollow).equals("相互关注"));
        // Another user's page is titled 社区 instead of 我的社区.
        assertEquals("社区1粉丝", other.titleView.getText() + text(header, R.id.txt_follow_fans));
        // Unfollowing drops the fan count from 1 to 0 and hides the unfollow button. Following
        // again brings the count back to 1 and hides the follow button.
        header.findViewById(R.id.btn_unfollow).performClick();
        TestBackend.waitFor(() -> text(header, R.id.txt_follow_fans).equals("0粉丝"));
        assertEquals(View.GONE, header.findViewById(R.id.btn_unfollow).getVisibility());
        header.findViewById(R.id.btn_follow).performClick();
        TestBackend.waitFor(() -> text(header, R.id.txt_follow_fans).equals("1粉丝"));
        assertEquals(View.GONE, header.findViewById(R.id.btn_follow).getVisibility());

        header.findViewById(R.id.btn_personal_share_reviews).performClick();
        TestBackend.waitFor(() -> other.personalReviewAdapter != null);
        // The first shared review on this page has ident 1.
        assertEquals(1, other.personalReviewAdapter.getData().get(0).getIdent());
        header.findViewById(R.id.btn_routes).performClick();
        TestBackend.waitFor(() -> other.routeAdapter != null);
    }

    @Test
    public void reviewsTabChosenAgainAfterLoadMoreShowsItsFirstPage() throws Exception {
        BaseApplication.getInstance().login("1");
        // ident_liker 2 opens user 2's community page while user 1 is signed in.
        final QzoneActivityNew other = Robolectric.buildActivity(QzoneActivityNew.class,
                new Intent().putExtra("ident_liker", 2)).setup().get();
        TestBackend.waitFor(() -> other.dynamicAdapter != null);
        other.headerView.findViewById(R.id.btn_personal_share_reviews).performClick();
        TestBackend.waitFor(() -> row(other.recyclerView, R.id.txtName, "第一次坐邮轮") != null);
        // Reporting an idle scroll loads the next page, and the reviews counter read here moves
        // from 1 to 2.
        other.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, other.pageNumbers[3]);
        other.headerView.findViewById(R.id.btn_dynamics).performClick();
        // Leaving the tab and choosing it again must start from page 1, so the first review shows
        // once more.
        other.headerView.findViewById(R.id.btn_personal_share_reviews).performClick();
        TestBackend.waitFor(() -> row(other.recyclerView, R.id.txtName, "第一次坐邮轮") != null);
    }

    @Test
    public void fansAndFollowingListsToggleFollows() throws Exception {
        MainActivity main = drawer();
        FriendListActivity friends = open(main.findViewById(R.id.fans), main, FriendListActivity.class);
        // In user 1's fans, following 远帆 turns the row's button into unfollow. Tapping 浪花's mutual
        // button turns it into follow.
        friend(friends, "远帆", R.id.follow_button).performClick();
        friend(friends, "远帆", R.id.unfollowa_button);
        friend(friends, "浪花", R.id.mutuala_follow).performClick();
        friend(friends, "浪花", R.id.follow_button);

        tab(friends, R.id.qzone_mine_following_tab);
        // 浪花 was just unfollowed, so the following tab no longer lists that user.
        assertNull(row(friends.recyclerView, R.id.name_text, "浪花"));
        friend(friends, "远帆", R.id.mutuala_follow).performClick();
        friend(friends, "远帆", R.id.follow_button);
        // 远帆 still follows user 1, so the fans tab keeps that row, showing the follow button.
        tab(friends, R.id.qzone_mine_followers_tab);
        friend(friends, "远帆", R.id.follow_button);
        tab(friends, R.id.qzone_mine_following_tab);
        // After both unfollows the following tab has no rows, so the empty view shows.
        assertEquals(View.VISIBLE, friends.emptyView.getVisibility());
    }

    /** 远帆 follows 海风 and has no fans: the fans tab keeps none of the following tab's rows. */
    @Test
    public void emptyFansTabKeepsNoFollowingRows() throws Exception {
        BaseApplication.getInstance().login("1");
        // ident_owner 3 opens the lists of user 3 instead of the signed-in user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendListActivity.class).putExtra("ident_owner", 3);
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, intent).setup().get();
        // The following tab has loaded once 海风's row shows, before the switch to fans.
        friend(friends, "海风", R.id.avatar_view);
        tab(friends, R.id.qzone_mine_followers_tab);
        assertEquals(0, friends.adapter.getItemCount());
    }

    /** Rows appended after the routes tab's empty marker each get a route row as they scroll in. */
    @Test
    public void routeRowsAppendedAfterTheEmptyMarkerScrollIn() throws Exception {
        // A bare list in a plain activity tests the adapter apart from any screen.
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        RouteGroupAdapter adapter = new RouteGroupAdapter(null);
        list.setAdapter(adapter);
        // A single empty item acts as the tab's empty marker.
        adapter.appendData(new Gson().fromJson("{data:[{}]}", RouteGroupModel.class));
        row(list, R.id.title, "");
        StringBuilder rows = new StringBuilder();
        // Twenty route objects are built, each with a leading comma. substring(1) below drops the
        // first comma. Gson reads the unquoted keys and single quotes leniently.
        for (int i = 1; i <= 20; i++) rows.append(",{ident:").append(i).append(",goods_theme:'线路").append(i).append("',goods_stock_prices:'1',goods_review_score:'4'}");
        adapter.appendData(new Gson().fromJson("{data:[" + rows.substring(1) + "]}", RouteGroupModel.class));
        row(list, R.id.title, "");
        // Scrolling 8000 pixels down brings the last appended row, 线路20, into view.
        list.scrollBy(0, 8000);
        assertTrue(row(list, R.id.title, "线路20") != null);
    }
}
