package com.garvaza.cruise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.hot.HotPortActivity;
import com.garvaza.cruise.pro.evaluate.hot.HotShipActivity;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.evaluate.write.ListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ReviewFragmentTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    /** Taps the picker the view opens, chooses its row, and hands the choice back to the tab. */
    static void pick(MainActivity main, View selector, int row) throws Exception {
        selector.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        final ListActivity picker = Robolectric.buildActivity(ListActivity.class, started).setup().get();
        final ListView list = (ListView) picker.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, row, row);
        shadowOf(main).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the reviews tab and waits for its featured reviews. */
    static ReviewFragment openTab(MainActivity main) throws Exception {
        main.findViewById(R.id.tab_ota).performClick();
        final ReviewFragment tab = (ReviewFragment) main.getSupportFragmentManager().getFragments().get(1);
        TestBackend.waitFor(() -> tab.adapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Opens the hot list behind the tab's entry and taps its first row. */
    static Intent hotFirst(MainActivity main, ReviewFragment tab, int entry, Class<? extends Activity> screen, String expected) throws Exception {
        tab.getView().findViewById(entry).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity hot = Robolectric.buildActivity(screen, started).setup().get();
        final RecyclerView list = (RecyclerView) hot.findViewById(R.id.listView);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals(expected, ((TextView) first.findViewById(R.id.rating_percent)).getText().toString());
        first.performClick();
        return shadowOf(hot).getNextStartedActivity();
    }

    @Test
    public void hotShipsAndPortsOpenTheirReviews() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReviewFragment tab = openTab(main);
        Intent ship = hotFirst(main, tab, R.id.layout_ship, HotShipActivity.class, "4.0");
        assertEquals("ship", ship.getStringExtra("action"));
        assertEquals("蔚蓝星辰号", ship.getStringExtra("ship"));
        Intent port = hotFirst(main, tab, R.id.layout_port, HotPortActivity.class, "50.0%");
        assertEquals("port", port.getStringExtra("action"));
        assertEquals("济州", port.getStringExtra("port"));
    }

    @Test
    public void reviewsTabPicksAShipCollectsAndOpensReviews() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReviewFragment tab = openTab(main);
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.listview_reviews);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("第一次坐邮轮", ((TextView) row.findViewById(R.id.review_title_text_view)).getText().toString());
        final TextView collect = (TextView) row.findViewById(R.id.date_text_view);
        assertTrue(collect.isSelected());
        collect.performClick();
        TestBackend.waitFor(() -> !collect.isSelected());
        assertEquals("0", collect.getText().toString());
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(EvaluatePersonalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("ident_review", 0));

        pick(main, tab.getView().findViewById(R.id.select_cruise), 1);
        assertEquals("北辰邮轮", tab.cruiseText.getText().toString());
        pick(main, tab.getView().findViewById(R.id.select_ship), 0);
        assertEquals("北辰之光号", tab.shipText.getText().toString());
        tab.getView().findViewById(R.id.button_search).performClick();
        TestBackend.waitFor(() -> tab.adapter.getItemCount() == 2);
        tab.getView().findViewById(R.id.button_display).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayForReviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("北辰之光号", open.getStringExtra("ship"));
    }
}
