package com.garvaza.cruise.pro.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.user.reviewcollect.ReviewCollectActivity;
import com.garvaza.cruise.pro.user.reviewself.ReviewSelfActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MyReviewsTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    /** Opens the "me" tab entry and waits for the list it opens. */
    static Activity open(MainActivity main, int entry, Class<? extends Activity> screen, int rows) throws Exception {
        Fragment me = main.getSupportFragmentManager().getFragments().get(4);
        me.getView().findViewById(entry).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(screen, started).setup().get();
        final RecyclerView rows_ = (RecyclerView) list.findViewById(R.id.ui_recycler_list);
        TestBackend.waitFor(() -> rows_.getAdapter() != null && rows_.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static View row(Activity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.ui_recycler_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myAndCollectedReviewsToggleAndFollowTheDetail() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_order).performClick();

        Activity collected = open(main, R.id.rl_layout_review_collect, ReviewCollectActivity.class, 1);
        assertEquals("第一次坐邮轮", ((TextView) row(collected, 0).findViewById(R.id.review_title_text_view)).getText().toString());
        final TextView star = (TextView) row(collected, 0).findViewById(R.id.date_text_view);
        star.performClick();
        TestBackend.waitFor(() -> !((TextView) row(collected, 0).findViewById(R.id.date_text_view)).isSelected());
        row(collected, 0).performClick();
        Intent detail = shadowOf(collected).getNextStartedActivity();
        assertEquals(EvaluatePersonalActivity.class.getName(), detail.getComponent().getClassName());
        shadowOf(collected).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("pos", 0).putExtra("collection", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) row(collected, 0).findViewById(R.id.date_text_view)).isSelected());

        BaseApplication.getInstance().login("3");
        Activity mine = open(main, R.id.rl_layout_review, ReviewSelfActivity.class, 2);
        assertEquals("和朋友出海", ((TextView) row(mine, 0).findViewById(R.id.review_title_text_view)).getText().toString());
        assertFalse(((TextView) row(mine, 0).findViewById(R.id.date_text_view)).isSelected());
        row(mine, 0).findViewById(R.id.date_text_view).performClick();
        TestBackend.waitFor(() -> ((TextView) row(mine, 0).findViewById(R.id.date_text_view)).isSelected());
    }
}
