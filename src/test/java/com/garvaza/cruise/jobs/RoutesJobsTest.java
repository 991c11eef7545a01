package com.garvaza.cruise.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.garvaza.cruise.pro.home.route.ZoneSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
