package com.garvaza.cruise.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.pro.home.route.ZoneSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
