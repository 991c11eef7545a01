/*
 * Exercises the review screens end to end on TestBackend, starting either from MainActivity's
 * reviews tab or from DisplayForReviewActivity built with an action extra and one filter value. It
 * covers the tab's collect toggle, search and hand-off to result lists, hot ship and port lists,
 * paging and filters, the port guide and sight votes, the detail's tabs, share, reply and collect,
 * and the my-reviews and collected-reviews pages. Robolectric starts no activity by itself, so
 * helpers pop the next started Intent, assert its target, build that activity and pass results
 * back with receiveResult. The tall screen qualifier gives the lists room to lay out many rows at
 * once.
 */
package com.garvaza.cruise.home;

import static com.garvaza.cruise.TestBackend.waitFor;
import static com.garvaza.cruise.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.LoginActivity;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.PushReturnModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.hot.HotPortActivity;
import com.garvaza.cruise.pro.evaluate.hot.HotShipActivity;
import com.garvaza.cruise.pro.evaluate.list.ListActivityEx;
import com.garvaza.cruise.pro.evaluate.personal.AlbumsPagerActivity;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.evaluate.personal.ReplyActivity;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.evaluate.watch.port.PortDockedInfo;
import com.garvaza.cruise.pro.evaluate.watch.port.VspotActivity;
import com.garvaza.cruise.pro.evaluate.write.ListActivity;
import com.garvaza.cruise.pro.user.reviewcollect.ReviewCollectActivity;
import com.garvaza.cruise.pro.user.reviewself.ReviewSelfActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Reviews from the program's start: the tab, hot lists, review lists and summaries, port guide, detail, my reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ReviewJobsTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * Pops one Intent from the host's started queue on each call, so calls must follow the order
     * of the taps. The test fails if the target class differs.
     */
    public static Intent started(Activity host, Class<?> screen) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the view, chooses the entry with this text in the list picker it opens and hands the choice back. */
    public static void pick(Activity host, View tap, String choice) throws Exception {
        tap.performClick();
        Intent started = started(host, ListActivity.class);
        ListActivity picker = Robolectric.buildActivity(ListActivity.class, started).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list);
        // The picker fills its list asynchronously, so the scan waits for a non-empty adapter
        // first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int at = 0;
        while (!choice.equals(((Map<?, ?>) list.getAdapter().getItem(at)).get("map"))) at++;
        list.performItemClick(null, at, at);
        // The picker's result code and Intent are copied to the host by hand, as Robolectric does
        // not route results between activities built separately.
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The content root, used for views that sit outside any list.
     */
    static View page(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /**
     * Returns -1 while no adapter is set, so a waitFor on a count stays false until the list is
     * wired.
     */
    static int rows(Activity a, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Idling the main looper lets pending adapter updates bind first.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and this
     * line would then throw a NullPointerException.
     */
    public static View row(Activity a, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The collect state is the selected flag of date_text_view. The same view also shows the
     * collect count, as the later assertions of "0" show.
     */
    static boolean collected(Activity a, int list, int position) {
        return row(a, list, position).findViewById(date_text_view).isSelected();
    }

    /**
     * Signs in, builds MainActivity and taps the given tab. Only for tab_ota does it wait for
     * three review rows; for any other tab the wait passes at once.
     */
    static MainActivity main(String user, int tab) throws Exception {
        BaseApplication.getInstance().login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        waitFor(() -> tab != tab_ota || rows(main, listview_reviews) == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Activity open(Activity host, View tap, Class<? extends Activity> screen, int list, int count) throws Exception {
        tap.performClick();
        Activity opened = Robolectric.buildActivity(screen, started(host, screen)).setup().get();
        waitFor(() -> rows(opened, list) == count);
        return opened;
    }

    /**
     * Always signs in as user 1, then opens the result screen with the action and a single
     * key/value filter. It waits for the expected row count.
     */
    static Activity reviews(String action, String key, String value, int count) throws Exception {
        BaseApplication.getInstance().login("1");
        Activity screen = Robolectric.buildActivity(DisplayForReviewActivity.class,
                new Intent().putExtra("action", action).putExtra(key, value)).setup().get();
        waitFor(() -> rows(screen, review_list) == count);
        return screen;
    }

    /**
     * Taps the item-th laid-out child of a filter list, not an adapter position. It returns the
     * title of the first row once the result count settles.
     */
    static String filter(Activity screen, int list, int item, int count) throws Exception {
        ((RecyclerView) screen.findViewById(list)).getChildAt(item).performClick();
        waitFor(() -> rows(screen, review_list) == count);
        return text(row(screen, review_list, 0), review_title_text_view);
    }

    @Test
    public void reviewsTabCollectsOpensAReviewAndSearchesAShip() throws Exception {
        MainActivity main = main("1", tab_ota);
        // The header views are read from the second fragment the manager holds, the one the
        // reviews tab shows.
        View header = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("第一次坐邮轮", text(row(main, listview_reviews, 2), review_title_text_view));
        assertTrue(collected(main, listview_reviews, 2));
        // Row 2 starts collected. Tapping the date view uncollects it, and the count shown there
        // drops to 0.
        row(main, listview_reviews, 2).findViewById(date_text_view).performClick();
        waitFor(() -> !collected(main, listview_reviews, 2));
        assertEquals("0", text(row(main, listview_reviews, 2), date_text_view));
        row(main, listview_reviews, 2).performClick();
        assertEquals(1, started(main, EvaluatePersonalActivity.class).getIntExtra("ident_review", 0));

        // Choosing a line and then one of its ships narrows the search to two rows.
        pick(main, header.findViewById(select_cruise), "北辰邮轮");
        pick(main, header.findViewById(select_ship), "北辰之光号");
        header.findViewById(button_search).performClick();
        waitFor(() -> rows(main, listview_reviews) == 2);
        header.findViewById(button_display).performClick();
        assertEquals("北辰之光号", started(main, DisplayForReviewActivity.class).getStringExtra("ship"));
        // Switching to the second mode brings in the area and port pickers. The port picker is
        // ListActivityEx with another list id, so pick() cannot drive it.
        RadioGroup modes = (RadioGroup) header.findViewById(radio_modes);
        modes.check(modes.getChildAt(1).getId());
        pick(main, header.findViewById(select_area), "日韩");
        header.findViewById(select_port).performClick();
        Intent ports = started(main, ListActivityEx.class);
        Activity picker = Robolectric.buildActivity(ListActivityEx.class, ports).setup().get();
        ListView list = (ListView) picker.findViewById(listview);
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);
        shadowOf(main).receiveResult(ports, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        header.findViewById(button_display).performClick();
        assertEquals("济州", started(main, DisplayForReviewActivity.class).getStringExtra("port"));
        // Once signed out, the same button opens LoginActivity instead of the results.
        BaseApplication.getInstance().logout();
        header.findViewById(button_display).performClick();
        started(main, LoginActivity.class);
    }

    @Test
    public void hotShipsAndPortsOpenTheirReviews() throws Exception {
        MainActivity main = main("1", tab_ota);
        View header = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Hot ships show a score such as 4.0, hot ports a percentage such as 50.0%. A tap passes
        // the name on under "ship" or "port".
        Activity ships = open(main, header.findViewById(layout_ship), HotShipActivity.class, listView, 3);
        assertEquals("4.0", text(row(ships, listView, 0), rating_percent));
        row(ships, listView, 0).performClick();
        assertEquals("蔚蓝星辰号", started(ships, DisplayForReviewActivity.class).getStringExtra("ship"));
        Activity ports = open(main, header.findViewById(layout_port), HotPortActivity.class, listView, 7);
        assertEquals("50.0%", text(row(ports, listView, 0), rating_percent));
        row(ports, listView, 0).performClick();
        Intent port = started(ports, DisplayForReviewActivity.class);
        // The action and the port are joined so one assertion checks both extras.
        assertEquals("port济州", port.getStringExtra("action") + port.getStringExtra("port"));
    }

    /** With ten reviews written, page 2 of the twelve shows its two and a filter starts again at page 1; then collecting and the detail. */
    @Test
    public void shipReviewsFilterCollectAndFollowTheDetail() throws Exception {
        Activity screen = reviews("ship", "ship", "蔚蓝星辰号", 2);
        View header = screen.findViewById(tab_ui_container);
        waitFor(() -> text(header, rating_count_text).equals("2条点评"));
        assertEquals("4.0", text(header, score_text));
        AtomicInteger pushed = new AtomicInteger();
        for (int i = 0; i < 10; i++)
            new RequestTask<>(PushReturnModel.class, SoapApi.getPushReviewParams(1, 1, "{\"review_star\":4}", "[]"), r -> pushed.incrementAndGet()).start();
        waitFor(() -> pushed.get() == 10);
        ((RadioGroup) screen.findViewById(group_radio)).check(group_radio_page2);
        waitFor(() -> text(page(screen), text_result_count).equals("2/2"));
        assertEquals(2, rows(screen, review_list));
        // The first filter entry narrows the list to one row and returns its title.
        assertEquals("第一次坐邮轮", filter(screen, recycler_view, 0, 1));
        assertTrue(collected(screen, review_list, 0));
        row(screen, review_list, 0).findViewById(date_text_view).performClick();
        waitFor(() -> !collected(screen, review_list, 0));
        row(screen, review_list, 0).performClick();
        Intent detail = started(screen, EvaluatePersonalActivity.class);
        assertEquals(1, detail.getIntExtra("ident_review", 0));
        // A detail result of pos 0 with collection true marks that row collected again. This is
        // how the list follows changes made on the detail.
        shadowOf(screen).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("pos", 0).putExtra("collection", true));
        assertTrue(collected(screen, review_list, 0));
        screen.findViewById(btn_review_next).performClick();
        // On the last page, next shows a toast and stays where it is.
        assertEquals("当前已是第最后一页", ShadowToast.getTextOfLatestToast());
    }

    /** Ten reviews fill exactly one page: the indicator shows one page and next stays on it. */
    @Test
    public void tenReviewsMakeOnePage() throws Exception {
        // Eight more reviews join the two already counted, making ten.
        Activity screen = reviews("ship", "ship", "蔚蓝星辰号", 2);
        AtomicInteger pushed = new AtomicInteger();
        for (int i = 0; i < 8; i++)
            new RequestTask<>(PushReturnModel.class, SoapApi.getPushReviewParams(1, 1, "{\"review_star\":4}", "[]"), r -> pushed.incrementAndGet()).start();
        waitFor(() -> pushed.get() == 8);
        ((RadioGroup) screen.findViewById(group_radio)).check(group_radio_page1);
        waitFor(() -> rows(screen, review_list) == 10);
        assertEquals("1/1", text(page(screen), text_result_count));
        screen.findViewById(btn_review_next).performClick();
        assertEquals("当前已是第最后一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void portAndCabinSummariesAndFilters() throws Exception {
        // The port summary shows the review count and a 50% rate. The second entry of score_list
        // filters to one review.
        Activity port = reviews("port", "port", "济州", 2);
        View header = port.findViewById(tab_ui_container);
        waitFor(() -> text(header, travels).equals("2条点评"));
        assertEquals("50%", text(header, rate));
        assertEquals("和朋友出海", filter(port, score_list, 1, 1));

        // The cabin action still passes its filter under the "ship" key.
        Activity cabin = reviews("cabin", "ship", "蔚蓝星辰号", 1);
        View cabinHeader = cabin.findViewById(tab_ui_container);
        waitFor(() -> text(cabinHeader, ship_score_text_view).equals("1条点评"));
        assertEquals("0%", text(cabinHeader, cabin_rate_text_view));
        assertEquals("和朋友出海", filter(cabin, score_recycler_view, 0, 1));
    }

    @Test
    public void portGuideShowsDocksAndMapAndSightsTakeVotes() throws Exception {
        Activity reviews = reviews("port", "port", "福冈", 1);
        reviews.findViewById(docked).performClick();
        Activity guide = Robolectric.buildActivity(PortDockedInfo.class, started(reviews, PortDockedInfo.class)).setup().get();
        // The guide loads asynchronously, so the test waits for the dock name before reading the
        // tips.
        waitFor(() -> "福冈国际邮轮码头".equals(text(page(guide), name)));
        assertEquals("福冈游玩贴士", text(page(guide), tips).trim());
        Bundle map = new Bundle();
        ((MapView) guide.findViewById(R.id.map)).onSaveInstanceState(map);
        assertEquals("33.6,130.4", map.getDouble("map_lat") + "," + map.getDouble("map_lng"));

        reviews.findViewById(take_vspot).performClick();
        Activity sights = Robolectric.buildActivity(VspotActivity.class, started(reviews, VspotActivity.class)).setup().get();
        ListView list = (ListView) sights.findViewById(vspot_list);
        // The figures fit five votes out of six becoming five out of seven after one more No,
        // which is 83.33% and then 71.43%.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("满意度 83.33%", text(list.getChildAt(0), satisfactionTextView));
        assertEquals("值得去|不值得", text(list.getChildAt(0), radioYes) + "|" + text(list.getChildAt(0), radioNo));
        list.getChildAt(0).findViewById(radioNo).performClick();
        waitFor(() -> "满意度 71.43%".equals(text(list.getChildAt(0), satisfactionTextView)));
    }

    /** Which of the detail's four tab panels show, as 1s and 0s. */
    static String panelsShown(Activity detail) {
        // Builds a four-character string, one digit per panel in tab order. isShown also needs
        // every parent to be visible, so a panel under a hidden parent reads 0.
        String shown = "";
        for (int panel : new int[] {reviewPersonal_panel1, reviewPersonal_panel2, reviewPersonal_panel3, reviewPersonal_panel4})
            shown += detail.findViewById(panel).isShown() ? "1" : "0";
        return shown;
    }

    @Test
    public void detailShowsTheReviewTakesAReplyCollectsAndReportsBack() throws Exception {
        BaseApplication.getInstance().login("1");
        Activity detail = Robolectric.buildActivity(EvaluatePersonalActivity.class,
                new Intent().putExtra("ident_review", 1).putExtra("pos", 0)).setup().get();
        // The detail starts with one reply loaded.
        waitFor(() -> rows(detail, rv_cabin_reply) == 1);
        assertEquals("蔚蓝星辰号|美食很满意", text(page(detail), tv_dv_evaluation_information_cruise)
                + "|" + text(page(detail), item_evaluation_dish_content));
        // Only the first panel shows at start. Checking tab 3 shows only the third.
        assertEquals("1000", panelsShown(detail));
        ((RadioGroup) detail.findViewById(reviewPersonal_tabs)).check(reviewPersonal_tab3);
        assertEquals("0010", panelsShown(detail));
        // A photo in the third tab's list opens the pager at the first of four.
        row(detail, user_space_discuss_rv, 0).performClick();
        Activity pager = Robolectric.buildActivity(AlbumsPagerActivity.class, started(detail, AlbumsPagerActivity.class)).setup().get();
        assertEquals("1/4", text(page(pager), photo_pager_counter));
        // The share button opens a dialog. Item 0 starts a chooser whose EXTRA_INTENT carries the
        // text.
        detail.findViewById(button_right_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("浪花给蔚蓝星辰号评分5分"));

        detail.findViewById(btn_bottom_comment).performClick();
        Intent write = started(detail, ReplyActivity.class);
        Activity reply = Robolectric.buildActivity(ReplyActivity.class, write).setup().get();
        ((EditText) reply.findViewById(review_details_content)).setText("同感");
        reply.findViewById(button_right).performClick();
        waitFor(reply::isFinishing);
        // The reply screen's result is copied back, after which the reply list grows to two and
        // the count label follows.
        shadowOf(detail).receiveResult(write, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        waitFor(() -> rows(detail, rv_cabin_reply) == 2);
        assertEquals("共2条评论", text(page(detail), tv_rbutton_evaluation));

        View collect = detail.findViewById(btn_is_collection_charts_check);
        collect.performClick();
        // Tapping collect uncollects the review, and its label shows the count 0.
        waitFor(() -> !collect.isSelected());
        assertEquals("0", text(page(detail), btn_is_collection_charts_check));
        // Going back always sets RESULT_OK. The result carries the current collection flag, false
        // here.
        detail.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("collection", true));
    }

    @Test
    public void myAndCollectedReviewsToggleAndFollowTheDetail() throws Exception {
        // On tab_order, the me fragment is the fifth the manager holds.
        MainActivity main = main("1", tab_order);
        View me = main.getSupportFragmentManager().getFragments().get(4).getView();
        Activity saved = open(main, me.findViewById(rl_layout_review_collect), ReviewCollectActivity.class, ui_recycler_list, 1);
        assertEquals("第一次坐邮轮", text(row(saved, ui_recycler_list, 0), review_title_text_view));
        assertTrue(collected(saved, ui_recycler_list, 0));
        row(saved, ui_recycler_list, 0).findViewById(date_text_view).performClick();
        waitFor(() -> !collected(saved, ui_recycler_list, 0));
        row(saved, ui_recycler_list, 0).performClick();
        shadowOf(saved).receiveResult(started(saved, EvaluatePersonalActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("pos", 0).putExtra("collection", true));
        assertTrue(collected(saved, ui_recycler_list, 0));

        // Switching to user 3 without rebuilding main, so my reviews lists that user's two.
        BaseApplication.getInstance().login("3");
        Activity mine = open(main, me.findViewById(rl_layout_review), ReviewSelfActivity.class, ui_recycler_list, 2);
        assertEquals("和朋友出海", text(row(mine, ui_recycler_list, 0), review_title_text_view));
    }
}
