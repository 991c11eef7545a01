package com.garvaza.cruise.home;

import static com.garvaza.cruise.pro.evaluate.Steps.pick;
import static com.garvaza.cruise.pro.evaluate.Steps.row;
import static com.garvaza.cruise.pro.evaluate.Steps.started;
import static com.garvaza.cruise.pro.evaluate.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.LoginActivity;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.hot.HotPortActivity;
import com.garvaza.cruise.pro.evaluate.hot.HotShipActivity;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.user.reviewcollect.ReviewCollectActivity;
import com.garvaza.cruise.pro.user.reviewself.ReviewSelfActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reviews tab, the hot lists it opens, and the "me" tab's review lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ReviewFragmentTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    static MainActivity main(String user, int tab) {
        BaseApplication.getInstance().login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        return main;
    }

    static ReviewFragment reviewsTab(MainActivity main) throws Exception {
        final ReviewFragment tab = (ReviewFragment) main.getSupportFragmentManager().getFragments().get(1);
        TestBackend.waitFor(() -> tab.adapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Opens the screen behind a tap and waits until its review list holds this many rows. */
    static Activity list(Activity host, View tap, Class<? extends Activity> screen, int id, final int rows) throws Exception {
        tap.performClick();
        Activity opened = Robolectric.buildActivity(screen, started(host, screen)).setup().get();
        final RecyclerView list = (RecyclerView) opened.findViewById(id);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return opened;
    }

    @Test
    public void reviewsTabCollectsOpensAReviewAndSearchesAShip() throws Exception {
        MainActivity main = main("1", R.id.tab_ota);
        final ReviewFragment tab = reviewsTab(main);
        View header = tab.getView(), row = row(header, R.id.listview_reviews, 2);
        assertEquals("第一次坐邮轮", text(row, R.id.review_title_text_view));
        final View collect = row.findViewById(R.id.date_text_view);
        assertTrue(collect.isSelected());
        collect.performClick();
        TestBackend.waitFor(() -> !collect.isSelected());
        assertEquals("0", text(row, R.id.date_text_view));
        row.performClick();
        assertEquals(1, started(main, EvaluatePersonalActivity.class).getIntExtra("ident_review", 0));

        pick(main, header.findViewById(R.id.select_cruise), "北辰邮轮");
        pick(main, header.findViewById(R.id.select_ship), "北辰之光号");
        header.findViewById(R.id.button_search).performClick();
        TestBackend.waitFor(() -> tab.adapter.getItemCount() == 2);
        header.findViewById(R.id.button_display).performClick();
        assertEquals("北辰之光号", started(main, DisplayForReviewActivity.class).getStringExtra("ship"));
        BaseApplication.getInstance().logout();
        header.findViewById(R.id.button_display).performClick();
        started(main, LoginActivity.class);
    }

    @Test
    public void hotShipsAndPortsOpenTheirReviews() throws Exception {
        MainActivity main = main("1", R.id.tab_ota);
        View header = reviewsTab(main).getView();
        Activity ships = list(main, header.findViewById(R.id.layout_ship), HotShipActivity.class, R.id.listView, 3);
        assertEquals("4.0", text(row(ships.findViewById(android.R.id.content), R.id.listView, 0), R.id.rating_percent));
        row(ships.findViewById(android.R.id.content), R.id.listView, 0).performClick();
        Intent ship = started(ships, DisplayForReviewActivity.class);
        assertEquals("ship蔚蓝星辰号", ship.getStringExtra("action") + ship.getStringExtra("ship"));
        Activity ports = list(main, header.findViewById(R.id.layout_port), HotPortActivity.class, R.id.listView, 7);
        assertEquals("50.0%", text(row(ports.findViewById(android.R.id.content), R.id.listView, 0), R.id.rating_percent));
        row(ports.findViewById(android.R.id.content), R.id.listView, 0).performClick();
        Intent port = started(ports, DisplayForReviewActivity.class);
        assertEquals("port济州", port.getStringExtra("action") + port.getStringExtra("port"));
    }

    @Test
    public void myAndCollectedReviewsToggleAndFollowTheDetail() throws Exception {
        MainActivity main = main("1", R.id.tab_order);
        View me = main.getSupportFragmentManager().getFragments().get(4).getView();
        Activity host = list(main, me.findViewById(R.id.rl_layout_review_collect), ReviewCollectActivity.class, R.id.ui_recycler_list, 1);
        final View collected = host.findViewById(android.R.id.content);
        assertEquals("第一次坐邮轮", text(row(collected, R.id.ui_recycler_list, 0), R.id.review_title_text_view));
        row(collected, R.id.ui_recycler_list, 0).findViewById(R.id.date_text_view).performClick();
        TestBackend.waitFor(() -> !row(collected, R.id.ui_recycler_list, 0).findViewById(R.id.date_text_view).isSelected());
        row(collected, R.id.ui_recycler_list, 0).performClick();
        shadowOf(host).receiveResult(started(host, EvaluatePersonalActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("pos", 0).putExtra("collection", true));
        assertTrue(row(collected, R.id.ui_recycler_list, 0).findViewById(R.id.date_text_view).isSelected());

        BaseApplication.getInstance().login("3");
        final View mine = list(main, me.findViewById(R.id.rl_layout_review), ReviewSelfActivity.class, R.id.ui_recycler_list, 2)
                .findViewById(android.R.id.content);
        assertEquals("和朋友出海", text(row(mine, R.id.ui_recycler_list, 0), R.id.review_title_text_view));
        row(mine, R.id.ui_recycler_list, 0).findViewById(R.id.date_text_view).performClick();
        TestBackend.waitFor(() -> row(mine, R.id.ui_recycler_list, 0).findViewById(R.id.date_text_view).isSelected());
    }
}
