/*
 * Drives the route screens end to end under Robolectric against the data behind the TestBackend
 * rule. Each test builds an activity from an Intent and uses waitFor until the views show loaded
 * values. It then clicks views through the Screens helpers and asserts on the text shown or on the
 * Intent a click started. Private helpers open common screens (route detail, the full route list,
 * search, favourites) and wrap multi-step gestures such as sorting or picking a filter. Started
 * activities come off Robolectric's shadow queue, and each read consumes one entry, so reads
 * follow the clicks in order.
 */
package com.garvaza.cruise.jobs;

import static com.garvaza.cruise.TestBackend.waitFor;
import static com.garvaza.cruise.jobs.Screens.click;
import static com.garvaza.cruise.jobs.Screens.laidOut;
import static com.garvaza.cruise.jobs.Screens.rows;
import static com.garvaza.cruise.jobs.Screens.startedForResult;
import static com.garvaza.cruise.jobs.Screens.text;
import static com.garvaza.cruise.jobs.Screens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.activity.OrderFormActivity;
import com.garvaza.cruise.activity.UserCollectionActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.pro.home.route.RouteBetween;
import com.garvaza.cruise.pro.home.route.SearchActivity;
import com.garvaza.cruise.pro.home.route.ZoneSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab, route detail, the route list, search, comparing two routes, favourite routes. */
@RunWith(RobolectricTestRunner.class)
public class RoutesJobsTest {

    /**
     * JUnit makes a new test object for each method, so each test gets its own rule instance;
     * waitFor is a static helper of the same class.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * Takes the oldest started Intent not yet read and fails unless its component is expected,
     * comparing fully qualified class names. It returns the Intent so callers can check extras. If
     * nothing was started, getNextStartedActivity returns null and getComponent throws, which also
     * fails the test.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeTabOpensZoneListPortReviewsAndFlashSale() throws Exception {
        // setup() runs create, start, post-create, resume and visible, so the views exist before
        // the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three conditions must hold before any click: both sections visible and a listener
        // set on the review count.
        waitFor(() -> main.findViewById(R.id.base_content_detail).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.base_content_ports).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.base_content_ship_review_count).hasOnClickListeners());
        ((GridView) main.findViewById(R.id.base_content_banner_func_gridpager)).performItemClick(null, 0, 0);
        // The first banner tile opens the zone list; action and param are joined so one assertion
        // checks both, "zone" + "日韩".
        Intent zone = next(main, ZoneSearchActivity.class);
        assertEquals("zone日韩", zone.getStringExtra("action") + zone.getStringExtra("param"));

        // The featured route shows 3999 and its book button opens detail with goods 1; 0 is the
        // default, so a missing extra fails.
        assertEquals("3999", text(main, R.id.base_content_detail_price));
        click(main, R.id.base_content_detail_book_button);
        assertEquals(1, next(main, RouteDetailActivity.class).getIntExtra("TAG_IDENT_GOODS", 0));
        click(main, R.id.base_content_port_card1);
        assertEquals("port", next(main, DisplayForReviewActivity.class).getStringExtra("action"));
        click(main, R.id.base_content_ship_review_count);
        assertEquals("蔚蓝星辰号", next(main, DisplayForReviewActivity.class).getStringExtra("ship"));
        // laidOut must run first: an unlaid RecyclerView has no children and getChildAt(0) would
        // be null. Its first row opens goods 3.
        laidOut(main, R.id.routeList).getChildAt(0).performClick();
        assertEquals(3, next(main, RouteDetailActivity.class).getIntExtra("TAG_IDENT_GOODS", 0));
    }

    /**
     * Returns only once both the ship name and the port city are non-empty, so callers can read
     * the loaded detail at once.
     */
    private static RouteDetailActivity openDetail(Intent intent) throws Exception {
        RouteDetailActivity detail = Robolectric.buildActivity(RouteDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.shipNameView).length() > 0 && text(detail, R.id.cruise_txt_route_port_city).length() > 0);
        return detail;
    }

    @Test
    public void routeDetailPicksSailingDateCollectsAndOrders() throws Exception {
        // Logs in as user "1" before opening, so the favourite and order steps below run as that
        // user.
        BaseApplication.getInstance().login("1");
        RouteDetailActivity detail = openDetail(new Intent().putExtra("TAG_IDENT_GOODS", 3));
        assertEquals("北辰远航号12999", text(detail, R.id.shipname_text) + text(detail, R.id.price_text));
        // The date opens a dialog; item 1 of lot_list is the second sailing, changing the date and
        // the price from 12999 to 11999.
        click(detail, R.id.date_text);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lot_list)).performItemClick(null, 1, 0);
        assertEquals("2027年06月10日11999", text(detail, R.id.date_text) + text(detail, R.id.price_text));

        click(detail, R.id.toolbar_favorite);
        // The favourite state is read from the view's content description, which must become "on"
        // after the click.
        waitFor(() -> "on".equals(detail.findViewById(R.id.toolbar_favorite).getContentDescription()));

        // The album image gets its listener apart from the texts openDetail waits on, so it is
        // awaited separately.
        waitFor(() -> detail.findViewById(R.id.ivEnvironmentAlbum).hasOnClickListeners());
        click(detail, R.id.ivEnvironmentAlbum);
        // No class check here, only the tag extra of whatever activity was started.
        assertEquals("舱房环境", shadowOf(detail).getNextStartedActivity().getStringExtra("tag"));
        click(detail, R.id.goods_order);
        Intent order = next(detail, OrderFormActivity.class);
        // The order gets the lot code and the ISO form of the sailing picked above, shown on
        // screen as 2027年06月10日.
        assertEquals("L302 2027-06-10", order.getStringExtra("tag_code") + " " + order.getStringExtra("tag_date"));
    }

    /** A sailing date that no lot has (and no price sent with it) shows the first lot. */
    @Test
    public void routeDetailFallsBackToFirstLotForUnknownDate() throws Exception {
        RouteDetailActivity detail = openDetail(new Intent().putExtra("TAG_IDENT_GOODS", 3).putExtra("tagIndexDate", "2027-01-01"));
        // 12999 is the same price goods 3 shows on first open, before any lot is picked.
        assertEquals("2027年05月02日12999", text(detail, R.id.date_text) + text(detail, R.id.price_text));
    }

    /**
     * Param 更多 lists all three routes; returning after three rows lets callers index rows 0 to 2.
     */
    private static ZoneSearchActivity openAllRoutes() throws Exception {
        ZoneSearchActivity list = Robolectric.buildActivity(ZoneSearchActivity.class,
                new Intent().putExtra("action", "zone").putExtra("param", "更多")).setup().get();
        waitRows(list, 3);
        return list;
    }

    private static void waitRows(Activity list, int count) throws Exception {
        // rows lays out route_list on every poll, so rows added by an adapter update are counted.
        waitFor(() -> rows(list, R.id.route_list).size() == count);
    }

    /** Sorts, then checks each row shows as many date slots as it has sailing dates (goods 2 has one, the others two). */
    private static void sortBy(Activity list, int position) throws Exception {
        // Positions 1 to 4 of sort_list are price up, price down, days up and days down, as the
        // test's assertions show; position 0 is not used. Waiting for 3 rows again keeps the
        // checks on the reloaded list.
        click(list, R.id.btn_sort);
        ((ListView) list.findViewById(R.id.sort_list)).performItemClick(null, position, 0);
        waitRows(list, 3);
        for (View row : rows(list, R.id.route_list)) {
            // Rows are told apart by title prefix: the 北辰之光号 route has one date, so its second
            // slot must be GONE.
            boolean twoDates = !((TextView) row.findViewById(R.id.title)).getText().toString().startsWith("北辰之光号");
            assertEquals(twoDates ? View.VISIBLE : View.GONE, row.findViewById(R.id.date_2).getVisibility());
        }
    }

    @Test
    public void routeListComparesTwoAndOpensRoute() throws Exception {
        ZoneSearchActivity list = openAllRoutes();
        // Row 2 is selected before row 0, and the compare Intent keeps that order: ident 3 first,
        // then 1, giving "3,1".
        rows(list, R.id.route_list).get(2).findViewById(R.id.select_btn).performClick();
        rows(list, R.id.route_list).get(0).findViewById(R.id.select_btn).performClick();
        click(list, R.id.btn_compare);
        Intent compare = next(list, RouteBetween.class);
        assertEquals("3,1", compare.getIntExtra("ident_route1", 0) + "," + compare.getIntExtra("ident_route2", 0));
        // Clicking the row body rather than its select button opens route detail.
        rows(list, R.id.route_list).get(0).performClick();
        assertEquals(1, next(list, RouteDetailActivity.class).getIntExtra("TAG_IDENT_GOODS", 0));
    }

    /**
     * Opens the filter panel and shows the options of group, by its index in choice_list. It then
     * clicks the first option whose title starts with label. The search runs inside waitFor
     * because options may fill in later. The lambda returns false until a match is there, and true
     * right after clicking it, so the option is clicked once.
     */
    private static void pickFilter(Activity list, int group, String label) throws Exception {
        click(list, R.id.more_filter);
        laidOut(list, R.id.choice_list).getChildAt(group).performClick();
        waitFor(() -> {
            RecyclerView options = laidOut(list, R.id.list);
            for (int i = 0; i < options.getChildCount(); i++)
                if (((TextView) options.getChildAt(i).findViewById(R.id.item_title_text)).getText().toString().startsWith(label)) {
                    options.getChildAt(i).performClick();
                    return true;
                }
            return false;
        });
    }

    /** Whether the panel's group lists the option with this label ticked. */
    private static boolean ticked(Activity list, int group, String label) {
        // Clicking the group refills list with its options; the first title starting with label
        // decides through its check image's selected state, and no match gives false.
        laidOut(list, R.id.choice_list).getChildAt(group).performClick();
        RecyclerView options = laidOut(list, R.id.list);
        for (int i = 0; i < options.getChildCount(); i++)
            if (((TextView) options.getChildAt(i).findViewById(R.id.item_title_text)).getText().toString().startsWith(label))
                return options.getChildAt(i).findViewById(R.id.item_check_image).isSelected();
        return false;
    }

    /** Picks then 取消 filter nothing; the sort orders (price up/down, days up/down), and filters picked in the panel (a brand, then a port too, then a zone that stays ticked when the brand is picked again). */
    @Test
    public void routeListSortOrdersAndFilters() throws Exception {
        ZoneSearchActivity list = openAllRoutes();
        // The three titles in price order, which is also their day order: 4, 5 and 8 days.
        String cheap = "北辰之光号 东南亚4天", mid = "蔚蓝星辰号 日韩5天", dear = "北辰远航号 地中海8天";
        // Two options are picked and then sf_cancel drops them, so the sorts below still find all
        // three rows that sortBy expects.
        pickFilter(list, 2, "新加坡");
        pickFilter(list, 4, "不限时");
        click(list, R.id.sf_cancel);
        sortBy(list, 1);
        assertEquals(Arrays.asList(cheap, mid, dear), titles(list, R.id.route_list));
        sortBy(list, 2);
        assertEquals(Arrays.asList(dear, mid, cheap), titles(list, R.id.route_list));
        // Days ascending puts the 4-day route first and descending puts it last; only those ends
        // are checked.
        sortBy(list, 3);
        assertEquals(cheap, titles(list, R.id.route_list).get(0));
        sortBy(list, 4);
        assertEquals(cheap, titles(list, R.id.route_list).get(2));

        // sf_clear resets the panel. Brand 北辰邮轮 leaves two routes, and adding port 新加坡 narrows
        // them to the 4-day one.
        click(list, R.id.sf_clear);
        pickFilter(list, 5, "北辰邮轮");
        click(list, R.id.sf_ok);
        waitRows(list, 2);
        pickFilter(list, 2, "新加坡");
        click(list, R.id.sf_ok);
        waitRows(list, 1);
        assertEquals(Arrays.asList(cheap), titles(list, R.id.route_list));
        // Zone 东南亚 is picked and the brand clicked again; one row stays, and reopening the panel
        // must show the zone ticked.
        pickFilter(list, 1, "东南亚");
        pickFilter(list, 5, "北辰邮轮");
        click(list, R.id.sf_ok);
        waitRows(list, 1);
        click(list, R.id.more_filter);
        assertTrue(ticked(list, 1, "东南亚"));
    }

    /** A sort picked while another is still loading is the one shown; leaving while a sort loads closes quietly. */
    @Test
    public void routeListSortPickedWhileLoadingAndLeftBeforeReply() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<ZoneSearchActivity> screen = Robolectric.buildActivity(ZoneSearchActivity.class,
                new Intent().putExtra("action", "zone").putExtra("param", "更多")).setup();
        ZoneSearchActivity list = screen.get();
        waitRows(list, 3);
        // Price up is picked without waiting and sortBy then picks price down at once. The list
        // must end price descending, so a later reply for the first pick must not replace the
        // second.
        click(list, R.id.btn_sort);
        ((ListView) list.findViewById(R.id.sort_list)).performItemClick(null, 1, 0);
        sortBy(list, 2);
        assertEquals(Arrays.asList("北辰远航号 地中海8天", "蔚蓝星辰号 日韩5天", "北辰之光号 东南亚4天"), titles(list, R.id.route_list));
        // Another sort starts and the screen is torn down before its reply; the test then waits
        // until the latest dialog is not showing.
        click(list, R.id.btn_sort);
        ((ListView) list.findViewById(R.id.sort_list)).performItemClick(null, 1, 0);
        screen.pause().stop().destroy();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A tag (as the home tiles and the 热门标签 picks send it) lists its routes; 6-9天 finds the 8-day route, whose port tab shows each day's port and times. */
    @Test
    public void tagAndDayCountFindRoutesAndPortTabShowsDays() throws Exception {
        ZoneSearchActivity list = Robolectric.buildActivity(ZoneSearchActivity.class,
                new Intent().putExtra("action", "tag").putExtra("param", "春节")).setup().get();
        // Tag 春节 starts with the 日韩 route alone.
        waitFor(() -> titles(list, R.id.route_list).equals(Arrays.asList("蔚蓝星辰号 日韩5天")));
        // Group 4 is the day count; 6-9天 leaves only the 8-day route.
        pickFilter(list, 4, "6-9天");
        click(list, R.id.sf_ok);
        waitFor(() -> titles(list, R.id.route_list).equals(Arrays.asList("北辰远航号 地中海8天")));
        rows(list, R.id.route_list).get(0).performClick();
        // The day list has one row per day, 8 in all. Position 2, the third day, is built straight
        // from the adapter with getView, so no layout is needed.
        ListView days = (ListView) openDetail(next(list, RouteDetailActivity.class)).findViewById(R.id.cruise_ilv_route);
        View rome = days.getAdapter().getView(2, null, days);
        // The count and four fields are joined so one assertion checks them all.
        StringBuilder shown = new StringBuilder().append(days.getAdapter().getCount());
        for (int id : new int[] {R.id.info_code, R.id.info_name, R.id.arrival_time, R.id.departure_time})
            shown.append(' ').append(((TextView) rome.findViewById(id)).getText());
        assertEquals("8 第3天 罗马 08:00 18:00", shown.toString());
    }

    private static SearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.search);
        // SearchActivity is built from the Intent the home screen started, so whatever extras
        // MainActivity set reach it.
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Typing then clicking follows the user's path; each call adds the keyword to the history
     * checked below.
     */
    private static void type(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.searchInput)).setText(keyword);
        click(search, R.id.searchButton);
    }

    @Test
    public void keywordSearchFindsRouteAndOpensIt() throws Exception {
        SearchActivity search = openSearch();
        type(search, "日韩");
        // 日韩 must match exactly one row, with the empty view hidden.
        waitFor(() -> rows(search, R.id.xrecyclerview).size() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.emptyViewLayout).getVisibility());
        rows(search, R.id.xrecyclerview).get(0).performClick();
        assertEquals(1, shadowOf(search).getNextStartedActivity().getIntExtra("TAG_IDENT_GOODS", 0));
    }

    /** History shows with its panel and keeps the last five keywords, newest first, across screens; clearing empties it; the clear button empties the input. */
    @Test
    public void historyKeepsLastFiveAndClears() throws Exception {
        SearchActivity search = openSearch();
        // Six keywords are searched, so the oldest, 日韩, must drop out of a five-entry history.
        for (String keyword : new String[] {"日韩", "东南亚", "地中海", "北辰", "蔚蓝", "邮轮"}) type(search, keyword);
        // Built without an Intent, this second instance must still show the history the first one
        // stored.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(again, R.id.searchInput);
        ListView history = (ListView) again.findViewById(R.id.suggestionList);
        assertTrue(history.isShown());
        List<Object> shown = new ArrayList<>();
        // Items are read straight from the adapter in its order, newest first.
        for (int i = 0; i < history.getAdapter().getCount(); i++) shown.add(history.getAdapter().getItem(i));
        assertEquals(Arrays.asList("邮轮", "蔚蓝", "北辰", "地中海", "东南亚"), shown);
        click(again, R.id.clearHistoryText);
        // Tapping the input again after clearing must rebuild the list with zero items.
        click(again, R.id.searchInput);
        assertEquals(0, ((ListView) again.findViewById(R.id.suggestionList)).getAdapter().getCount());
        click(again, R.id.clearButton);
        assertEquals("", text(again, R.id.searchInput));
    }

    /** Both sides, with the price per day over each route's own day count (route 1: 5 days, route 2: 4), a sailing date picked per side, ordering. */
    @Test
    public void compareShowsBothRoutesPicksDateAndOrders() throws Exception {
        RouteBetween compare = Robolectric.buildActivity(RouteBetween.class,
                new Intent().putExtra("ident_route1", 1).putExtra("ident_route2", 2)).setup().get();
        // Both first prices must be filled before reading either side.
        waitFor(() -> text(compare, R.id.txt_price_1st1).length() > 0 && text(compare, R.id.txt_price_1st2).length() > 0);
        // Route 1 (蔚蓝星辰号) is on the left with dock days 4 and first lot 2027-03-15; route 2
        // (北辰之光号) is on the right.
        assertEquals("蔚蓝星辰号 北辰之光号 4 2027-03-15", text(compare, R.id.txt_ship_name1) + " " + text(compare, R.id.txt_ship_name2)
                + " " + text(compare, R.id.txt_dock_days1) + " " + text(compare, R.id.txt_lot_date1));
        // Ratio text is "(" plus price over days by integer division, 5999 / 5 = 1199 and 3599 / 4
        // = 899; computing it in Java gives the same truncation.
        assertEquals("(" + 5999 / 5, text(compare, R.id.txt_ratio_1st1));
        assertEquals("(" + 3599 / 4, text(compare, R.id.txt_ratio_1st2));

        click(compare, R.id.txt_lot_date1);
        // The date tap opens a PopupWindow, taken as the application shadow's latest one; item 1
        // is the second lot.
        ListView lots = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        lots.performItemClick(null, 1, 0);
        waitFor(() -> !text(compare, R.id.txt_lot_date1).equals("2027-03-15"));
        // Side 2's popup is closed with ivClose without a pick and must stop showing.
        click(compare, R.id.txt_lot_date2);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ivClose).performClick();
        assertFalse(popup.isShowing());
        // Ordering side 1 opens detail for goods 1 with tagIndexDate set to the date side 1 now
        // shows, the picked lot.
        click(compare, R.id.btn_order1);
        Intent detail = shadowOf(compare).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("TAG_IDENT_GOODS", 0));
        assertEquals(text(compare, R.id.txt_lot_date1), detail.getStringExtra("tagIndexDate"));
    }

    /**
     * Logs in, opens the home screen, clicks rl_layout_wallet and builds the favourites screen
     * from the Intent started for result. It returns once the latest dialog is no longer showing.
     */
    private static UserCollectionActivity openFavourites(String user) throws Exception {
        BaseApplication.getInstance().login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_layout_wallet);
        UserCollectionActivity favourites = Robolectric.buildActivity(UserCollectionActivity.class, startedForResult(main)).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return favourites;
    }

    @Test
    public void favouritesLoadMoreKeepsListAndOpensRoute() throws Exception {
        UserCollectionActivity favourites = openFavourites("1");
        RecyclerView list = laidOut(favourites, R.id.mongov);
        // onScrollStateChanged is called directly with IDLE, as at the end of a scroll. The wait
        // expects the view at the adapter's last position to be laid out and GONE.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> {
            View footer = laidOut(favourites, R.id.mongov).getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
            return footer != null && footer.getVisibility() == View.GONE;
        });
        // The single favourite is still listed after that and the empty view stays hidden; its row
        // opens goods 1.
        assertEquals(1, rows(favourites, R.id.mongov).size());
        assertEquals(View.GONE, favourites.findViewById(R.id.lecture_empty_view).getVisibility());
        rows(favourites, R.id.mongov).get(0).performClick();
        assertEquals(1, shadowOf(favourites).getNextStartedActivity().getIntExtra("TAG_IDENT_GOODS", 0));
    }

    @Test
    public void noFavouritesShowsEmptyView() throws Exception {
        UserCollectionActivity favourites = openFavourites("2");
        // User "2" has no favourites: no route rows and the empty view visible.
        assertEquals(0, rows(favourites, R.id.mongov).size());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.lecture_empty_view).getVisibility());
    }
}
