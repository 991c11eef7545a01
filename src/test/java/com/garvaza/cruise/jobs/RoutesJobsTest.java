package com.garvaza.cruise.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.activity.OrderFormActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.pro.home.route.RouteBetween;
import com.garvaza.cruise.pro.home.route.ZoneSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RoutesJobsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void homeTabOpensZoneListPortReviewsAndFlashSale() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.base_content_detail).getVisibility() == View.VISIBLE
                        && main.findViewById(R.id.base_content_ports).getVisibility() == View.VISIBLE;
            }
        });
        GridView grid = (GridView) main.findViewById(R.id.base_content_banner_func_gridpager);
        grid.performItemClick(null, 0, 0);
        Intent zone = shadowOf(main).getNextStartedActivity();
        assertEquals(ZoneSearchActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("zone", zone.getStringExtra("action"));
        assertEquals("日韩", zone.getStringExtra("param"));

        assertEquals("3999", ((TextView) main.findViewById(R.id.base_content_detail_price)).getText().toString());
        main.findViewById(R.id.base_content_detail_book_button).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("TAG_IDENT_GOODS", 0));

        main.findViewById(R.id.base_content_port_card1).performClick();
        Intent port = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayForReviewActivity.class.getName(), port.getComponent().getClassName());
        assertEquals("port", port.getStringExtra("action"));

        main.findViewById(R.id.base_content_ship_review_count).performClick();
        Intent ship = shadowOf(main).getNextStartedActivity();
        assertEquals("ship", ship.getStringExtra("action"));
        assertEquals("蔚蓝星辰号", ship.getStringExtra("ship"));

        RecyclerView hottest = (RecyclerView) main.findViewById(R.id.routeList);
        hottest.measure(0, 0);
        hottest.layout(0, 0, 1000, 1000);
        hottest.getChildAt(0).performClick();
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("TAG_IDENT_GOODS", 0));
    }

    private static RouteDetailActivity openDetail(Intent intent) throws Exception {
        final RouteDetailActivity detail = Robolectric.buildActivity(RouteDetailActivity.class, intent).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.shipNameView)).length() > 0
                        && ((TextView) detail.findViewById(R.id.cruise_txt_route_port_city)).length() > 0;
            }
        });
        return detail;
    }

    @Test
    public void routeDetailPicksSailingDateCollectsAndOrders() throws Exception {
        BaseApplication.getInstance().login("1");
        final RouteDetailActivity detail = openDetail(new Intent().putExtra("TAG_IDENT_GOODS", 3));
        assertEquals("北辰远航号", text(detail, R.id.shipname_text));
        assertEquals("12999", text(detail, R.id.price_text));

        detail.findViewById(R.id.date_text).performClick();
        ListView lots = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lot_list);
        lots.performItemClick(null, 1, 0);
        assertEquals("2027年06月10日", text(detail, R.id.date_text));
        assertEquals("11999", text(detail, R.id.price_text));

        detail.findViewById(R.id.toolbar_favorite).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "on".equals(detail.findViewById(R.id.toolbar_favorite).getContentDescription());
            }
        });
        final RouteDetailActivity again = openDetail(new Intent().putExtra("TAG_IDENT_GOODS", 3));
        assertEquals("on", again.findViewById(R.id.toolbar_favorite).getContentDescription());

        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.ivEnvironmentAlbum).hasOnClickListeners();
            }
        });
        detail.findViewById(R.id.ivEnvironmentAlbum).performClick();
        assertEquals("舱房环境", shadowOf(detail).getNextStartedActivity().getStringExtra("tag"));

        detail.findViewById(R.id.goods_order).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderFormActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("L302", order.getStringExtra("tag_code"));
        assertEquals("2027-06-10", order.getStringExtra("tag_date"));
    }

    /** A sailing date that no lot has (and no price sent with it) shows the first lot. */
    @Test
    public void routeDetailFallsBackToFirstLotForUnknownDate() throws Exception {
        RouteDetailActivity detail = openDetail(new Intent().putExtra("TAG_IDENT_GOODS", 3)
                .putExtra("tagIndexDate", "2027-01-01"));
        assertEquals("2027年05月02日", text(detail, R.id.date_text));
        assertEquals("12999", text(detail, R.id.price_text));
    }

    private static ZoneSearchActivity openRouteList(String action, String param, int rowCount) throws Exception {
        ZoneSearchActivity list = Robolectric.buildActivity(ZoneSearchActivity.class,
                new Intent().putExtra("action", action).putExtra("param", param)).setup().get();
        waitRows(list, rowCount);
        return list;
    }

    /** The route rows on screen, top to bottom. */
    private static List<View> rows(Activity list) {
        RecyclerView routes = (RecyclerView) list.findViewById(R.id.route_list);
        routes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        routes.layout(0, 0, 1000, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < routes.getChildCount(); i++)
            if (routes.getChildAt(i).findViewById(R.id.title) != null) rows.add(routes.getChildAt(i));
        return rows;
    }

    private static List<String> titles(Activity list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        return titles;
    }

    private static void waitRows(final Activity list, final int count) throws Exception {
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(list).size() == count;
            }
        });
    }

    /** Sorts, then checks each row shows as many date slots as it has sailing dates (goods 2 has one, the others two). */
    private static void sortBy(Activity list, int position) throws Exception {
        list.findViewById(R.id.btn_sort).performClick();
        ((ListView) list.findViewById(R.id.sort_list)).performItemClick(null, position, 0);
        waitRows(list, 3);
        for (View row : rows(list)) {
            boolean twoDates = !((TextView) row.findViewById(R.id.title)).getText().toString().startsWith("北辰之光号");
            assertEquals(twoDates ? View.VISIBLE : View.GONE, row.findViewById(R.id.date_2).getVisibility());
        }
    }

    @Test
    public void routeListSortsFiltersComparesAndOpensRoute() throws Exception {
        ZoneSearchActivity list = openRouteList("zone", "更多", 3);

        sortBy(list, 2);
        View first = rows(list).get(0);
        assertEquals("北辰远航号 地中海8天", ((TextView) first.findViewById(R.id.title)).getText().toString());

        rows(list).get(0).findViewById(R.id.select_btn).performClick();
        rows(list).get(1).findViewById(R.id.select_btn).performClick();
        list.findViewById(R.id.btn_compare).performClick();
        Intent compare = shadowOf(list).getNextStartedActivity();
        assertEquals(RouteBetween.class.getName(), compare.getComponent().getClassName());
        assertEquals(3, compare.getIntExtra("ident_route1", 0));
        assertEquals(1, compare.getIntExtra("ident_route2", 0));

        rows(list).get(1).performClick();
        assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("TAG_IDENT_GOODS", 0));
    }

    /** Lays out a list and returns its row views. */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Opens the filter panel's group and picks the option whose label starts with label. */
    private static void pickFilter(final Activity list, int group, final String label) throws Exception {
        list.findViewById(R.id.more_filter).performClick();
        laidOut(list, R.id.choice_list).getChildAt(group).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView options = laidOut(list, R.id.list);
                for (int i = 0; i < options.getChildCount(); i++) {
                    TextView option = (TextView) options.getChildAt(i).findViewById(R.id.item_title_text);
                    if (option.getText().toString().startsWith(label)) {
                        options.getChildAt(i).performClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** The sort orders (price up/down, days up/down), and filters picked in the panel (a brand, then a port too). */
    @Test
    public void routeListSortOrdersAndFilters() throws Exception {
        ZoneSearchActivity list = openRouteList("zone", "更多", 3);
        String cheap = "北辰之光号 东南亚4天", mid = "蔚蓝星辰号 日韩5天", dear = "北辰远航号 地中海8天";
        sortBy(list, 1);
        assertEquals(java.util.Arrays.asList(cheap, mid, dear), titles(list));
        sortBy(list, 2);
        assertEquals(java.util.Arrays.asList(dear, mid, cheap), titles(list));
        sortBy(list, 3);
        assertEquals(cheap, titles(list).get(0));
        sortBy(list, 4);
        assertEquals(cheap, titles(list).get(2));

        pickFilter(list, 5, "北辰邮轮");
        list.findViewById(R.id.sf_ok).performClick();
        waitRows(list, 2);
        pickFilter(list, 2, "新加坡");
        list.findViewById(R.id.sf_ok).performClick();
        waitRows(list, 1);
        assertEquals(java.util.Arrays.asList(cheap), titles(list));

    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
