package com.garvaza.cruise.pro.evaluate.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DisplayForReviewActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    static DisplayForReviewActivity open(String action, String key, String value) throws Exception {
        BaseApplication.getInstance().login("1");
        final DisplayForReviewActivity screen = Robolectric.buildActivity(DisplayForReviewActivity.class,
                new Intent().putExtra("action", action).putExtra(key, value)).setup().get();
        TestBackend.waitFor(() -> screen.adapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(DisplayForReviewActivity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.review_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void shipReviewsFilterCollectAndOpenADetail() throws Exception {
        final DisplayForReviewActivity screen = open("ship", "ship", "蔚蓝星辰号");
        TestBackend.waitFor(() -> text(screen.findViewById(R.id.tab_ui_container), R.id.rating_count_text).equals("2条点评"));
        assertEquals("4.0", text(screen.findViewById(R.id.tab_ui_container), R.id.score_text));
        assertEquals(2, screen.adapter.getItemCount());

        // star filter "5": the first row of the header's star list
        RecyclerView stars = (RecyclerView) screen.findViewById(R.id.recycler_view);
        final ReviewListAdapter before = screen.adapter;
        stars.getChildAt(0).performClick();
        TestBackend.waitFor(() -> screen.adapter != before);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("第一次坐邮轮", text(row(screen, 0), R.id.review_title_text_view));

        final TextView collect = (TextView) row(screen, 0).findViewById(R.id.date_text_view);
        assertTrue(collect.isSelected());
        collect.performClick();
        TestBackend.waitFor(() -> !((TextView) row(screen, 0).findViewById(R.id.date_text_view)).isSelected());

        row(screen, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(EvaluatePersonalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("ident_review", 0));
        shadowOf(screen).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("pos", 0).putExtra("collection", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) row(screen, 0).findViewById(R.id.date_text_view)).isSelected());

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
        RecyclerView scores = (RecyclerView) port.findViewById(R.id.score_list);
        assertEquals("1", text(scores.getChildAt(1), R.id.tv_checkSelect_title));
        final ReviewListAdapter before = port.adapter;
        scores.getChildAt(1).performClick();
        TestBackend.waitFor(() -> port.adapter != before);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, port.adapter.getItemCount());
        assertEquals("和朋友出海", text(row(port, 0), R.id.review_title_text_view));

        final DisplayForReviewActivity cabin = open("cabin", "ship", "蔚蓝星辰号");
        final View cabinHeader = cabin.findViewById(R.id.tab_ui_container);
        TestBackend.waitFor(() -> text(cabinHeader, R.id.ship_score_text_view).equals("1条点评"));
        assertEquals("0%", text(cabinHeader, R.id.cabin_rate_text_view));
        assertEquals(1, cabin.adapter.getItemCount());
        assertEquals("内舱房", ((TextView) cabin.findViewById(R.id.cabin_button)).getText().toString());
        final ReviewListAdapter cabinBefore = cabin.adapter;
        ((RecyclerView) cabin.findViewById(R.id.score_recycler_view)).getChildAt(0).performClick();
        TestBackend.waitFor(() -> cabin.adapter != cabinBefore);
        assertEquals(1, cabin.adapter.getItemCount());
    }
}
