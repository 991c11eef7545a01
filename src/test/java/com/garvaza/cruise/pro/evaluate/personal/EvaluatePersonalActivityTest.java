package com.garvaza.cruise.pro.evaluate.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class EvaluatePersonalActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void detailShowsScoresRepliesAndCollectsAndReportsBack() throws Exception {
        BaseApplication.getInstance().login("1");
        final EvaluatePersonalActivity detail = Robolectric.buildActivity(EvaluatePersonalActivity.class,
                new Intent().putExtra("ident_review", 1).putExtra("pos", 0)).setup().get();
        final RecyclerView replies = (RecyclerView) detail.findViewById(R.id.rv_cabin_reply);
        TestBackend.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        assertEquals("蔚蓝星辰号", ((TextView) detail.findViewById(R.id.tv_dv_evaluation_information_cruise)).getText().toString());
        assertEquals("美食很满意", ((TextView) detail.findViewById(R.id.item_evaluation_dish_content)).getText().toString());

        ((RecyclerView) detail.findViewById(R.id.user_space_discuss_rv)).getChildAt(0).performClick();
        AlbumsPagerActivity pager = Robolectric.buildActivity(AlbumsPagerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("1/4", ((TextView) pager.findViewById(R.id.photo_pager_counter)).getText().toString());

        detail.findViewById(R.id.btn_bottom_comment).performClick();
        Intent write = shadowOf(detail).getNextStartedActivity();
        final ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, write).setup().get();
        ((EditText) reply.findViewById(R.id.review_details_content)).setText("同感");
        reply.findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(reply::isFinishing);
        shadowOf(detail).receiveResult(write, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        TestBackend.waitFor(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("共2条评论", ((TextView) detail.findViewById(R.id.tv_rbutton_evaluation)).getText().toString());

        final TextView collect = (TextView) detail.findViewById(R.id.btn_is_collection_charts_check);
        assertTrue(collect.isSelected());
        collect.performClick();
        TestBackend.waitFor(() -> !collect.isSelected());
        assertEquals("0", collect.getText().toString());
        detail.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("collection", true));
    }
}
