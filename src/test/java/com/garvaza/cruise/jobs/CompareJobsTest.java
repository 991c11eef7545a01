package com.garvaza.cruise.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.pro.home.route.RouteBetween;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CompareJobsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static String text(RouteBetween screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void compareShowsBothRoutesPicksDateAndOrders() throws Exception {
        final RouteBetween compare = Robolectric.buildActivity(RouteBetween.class,
                new Intent().putExtra("ident_route1", 1).putExtra("ident_route2", 2)).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(compare, R.id.txt_price_1st1).length() > 0 && text(compare, R.id.txt_price_1st2).length() > 0;
            }
        });
        assertEquals("蔚蓝星辰号", text(compare, R.id.txt_ship_name1));
        assertEquals("北辰之光号", text(compare, R.id.txt_ship_name2));
        assertEquals("4", text(compare, R.id.txt_dock_days1));
        assertEquals("2027-03-15", text(compare, R.id.txt_lot_date1));
        // price per day: the cabin price over the route's own day count (route 1: 5 days, route 2: 4 days)
        assertEquals("(" + 5999 / 5, text(compare, R.id.txt_ratio_1st1));
        assertEquals("(" + 3599 / 4, text(compare, R.id.txt_ratio_1st2));

        compare.findViewById(R.id.txt_lot_date1).performClick();
        ListView lots = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        assertEquals(2, lots.getAdapter().getCount());
        lots.performItemClick(null, 1, 0);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !text(compare, R.id.txt_lot_date1).equals("2027-03-15") && text(compare, R.id.txt_price_1st1).length() > 0;
            }
        });
        String picked = text(compare, R.id.txt_lot_date1);
        compare.findViewById(R.id.btn_order1).performClick();
        Intent detail = shadowOf(compare).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("TAG_IDENT_GOODS", 0));
        assertEquals(picked, detail.getStringExtra("tagIndexDate"));
    }
}
