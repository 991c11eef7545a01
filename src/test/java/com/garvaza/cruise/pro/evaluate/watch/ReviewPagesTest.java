package com.garvaza.cruise.pro.evaluate.watch;

import static com.garvaza.cruise.pro.evaluate.Steps.row;
import static com.garvaza.cruise.pro.evaluate.Steps.started;
import static com.garvaza.cruise.pro.evaluate.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps2d.MapView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.personal.AlbumsPagerActivity;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.evaluate.personal.ReplyActivity;
import com.garvaza.cruise.pro.evaluate.watch.port.PortDockedInfo;
import com.garvaza.cruise.pro.evaluate.watch.port.VspotActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The review list of a ship, port or cabin with its summary, the port guide and sights, and a review's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ReviewPagesTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    static DisplayForReviewActivity open(String action, String key, String value) throws Exception {
        BaseApplication.getInstance().login("1");
        final DisplayForReviewActivity screen = Robolectric.buildActivity(DisplayForReviewActivity.class,
                new Intent().putExtra("action", action).putExtra(key, value)).setup().get();
        TestBackend.waitFor(() -> screen.adapter != null);
        return screen;
    }

    /** Taps a filter and waits for the list it reloads. */
    static View filter(final DisplayForReviewActivity screen, int list, int item, int rows) throws Exception {
        final ReviewListAdapter before = screen.adapter;
        ((RecyclerView) screen.findViewById(list)).getChildAt(item).performClick();
        TestBackend.waitFor(() -> screen.adapter != before);
        assertEquals(rows, screen.adapter.getItemCount());
        return row(screen.findViewById(R.id.review_list), R.id.review_list, 0);
    }

    @Test
    public void shipReviewsFilterCollectAndFollowTheDetail() throws Exception {
        final DisplayForReviewActivity screen = open("ship", "ship", "蔚蓝星辰号");
        final View header = screen.findViewById(R.id.tab_ui_container);
        TestBackend.waitFor(() -> text(header, R.id.rating_count_text).equals("2条点评"));
        assertEquals("4.0", text(header, R.id.score_text));
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("第一次坐邮轮", text(filter(screen, R.id.recycler_view, 0, 1), R.id.review_title_text_view));

        row(screen.findViewById(R.id.review_list), R.id.review_list, 0).findViewById(R.id.date_text_view).performClick();
        TestBackend.waitFor(() -> !row(screen.findViewById(R.id.review_list), R.id.review_list, 0).findViewById(R.id.date_text_view).isSelected());
        row(screen.findViewById(R.id.review_list), R.id.review_list, 0).performClick();
        Intent detail = started(screen, EvaluatePersonalActivity.class);
        assertEquals(1, detail.getIntExtra("ident_review", 0));
        shadowOf(screen).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("pos", 0).putExtra("collection", true));
        assertTrue(row(screen.findViewById(R.id.review_list), R.id.review_list, 0).findViewById(R.id.date_text_view).isSelected());
        screen.findViewById(R.id.btn_review_next).performClick();
        assertEquals("当前已是第最后一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void portAndCabinSummariesAndFilters() throws Exception {
        final DisplayForReviewActivity port = open("port", "port", "济州");
        final View header = port.findViewById(R.id.tab_ui_container);
        TestBackend.waitFor(() -> text(header, R.id.travels).equals("2条点评"));
        assertEquals("50%", text(header, R.id.rate));
        assertEquals(2, port.adapter.getItemCount());
        assertEquals("1", text(((RecyclerView) port.findViewById(R.id.score_list)).getChildAt(1), R.id.tv_checkSelect_title));
        assertEquals("和朋友出海", text(filter(port, R.id.score_list, 1, 1), R.id.review_title_text_view));

        DisplayForReviewActivity cabin = open("cabin", "ship", "蔚蓝星辰号");
        final View cabinHeader = cabin.findViewById(R.id.tab_ui_container);
        TestBackend.waitFor(() -> text(cabinHeader, R.id.ship_score_text_view).equals("1条点评"));
        assertEquals("0%", text(cabinHeader, R.id.cabin_rate_text_view));
        assertEquals("和朋友出海", text(filter(cabin, R.id.score_recycler_view, 0, 1), R.id.review_title_text_view));
    }

    @Test
    public void portGuideShowsDocksAndMapAndSightsTakeVotes() throws Exception {
        DisplayForReviewActivity reviews = open("port", "port", "福冈");
        reviews.findViewById(R.id.docked).performClick();
        final Activity guide = Robolectric.buildActivity(PortDockedInfo.class, started(reviews, PortDockedInfo.class)).setup().get();
        TestBackend.waitFor(() -> "福冈国际邮轮码头".equals(text(guide.findViewById(android.R.id.content), R.id.name)));
        assertEquals("福冈游玩贴士", text(guide.findViewById(android.R.id.content), R.id.tips).trim());
        Bundle map = new Bundle();
        ((MapView) guide.findViewById(R.id.map)).onSaveInstanceState(map);
        assertEquals("33.6,130.4", map.getDouble("map_lat") + "," + map.getDouble("map_lng"));

        reviews.findViewById(R.id.take_vspot).performClick();
        Activity sights = Robolectric.buildActivity(VspotActivity.class, started(reviews, VspotActivity.class)).setup().get();
        final ListView list = (ListView) sights.findViewById(R.id.vspot_list);
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("满意度 83.33%", text(list.getChildAt(0), R.id.satisfactionTextView));
        list.getChildAt(0).findViewById(R.id.radioNo).performClick();
        TestBackend.waitFor(() -> "满意度 71.43%".equals(text(list.getChildAt(0), R.id.satisfactionTextView)));
    }

    @Test
    public void detailShowsTheReviewTakesAReplyCollectsAndReportsBack() throws Exception {
        BaseApplication.getInstance().login("1");
        EvaluatePersonalActivity detail = Robolectric.buildActivity(EvaluatePersonalActivity.class,
                new Intent().putExtra("ident_review", 1).putExtra("pos", 0)).setup().get();
        final View page = detail.findViewById(android.R.id.content);
        final RecyclerView replies = (RecyclerView) detail.findViewById(R.id.rv_cabin_reply);
        TestBackend.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        assertEquals("蔚蓝星辰号", text(page, R.id.tv_dv_evaluation_information_cruise));
        assertEquals("美食很满意", text(page, R.id.item_evaluation_dish_content));
        row(page, R.id.user_space_discuss_rv, 0).performClick();
        Activity pager = Robolectric.buildActivity(AlbumsPagerActivity.class, started(detail, AlbumsPagerActivity.class)).setup().get();
        assertEquals("1/1", text(pager.findViewById(android.R.id.content), R.id.photo_pager_counter));

        detail.findViewById(R.id.btn_bottom_comment).performClick();
        Intent write = started(detail, ReplyActivity.class);
        final Activity reply = Robolectric.buildActivity(ReplyActivity.class, write).setup().get();
        ((EditText) reply.findViewById(R.id.review_details_content)).setText("同感");
        reply.findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(reply::isFinishing);
        shadowOf(detail).receiveResult(write, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        TestBackend.waitFor(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("共2条评论", text(page, R.id.tv_rbutton_evaluation));

        final View collect = detail.findViewById(R.id.btn_is_collection_charts_check);
        collect.performClick();
        TestBackend.waitFor(() -> !collect.isSelected());
        assertEquals("0", text(page, R.id.btn_is_collection_charts_check));
        detail.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("collection", true));
    }
}
