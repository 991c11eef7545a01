package com.garvaza.cruise.pro.evaluate.write;

import static com.garvaza.cruise.pro.evaluate.Steps.pick;
import static com.garvaza.cruise.pro.evaluate.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class EvaluateBuildActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    /** Taps the row, types the text into the editor it opens and hands it back. */
    static void write(Activity host, int row, String text) {
        host.findViewById(row).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        ListActivity editor = Robolectric.buildActivity(ListActivity.class, started).setup().get();
        ((EditText) editor.findViewById(R.id.et)).setText(text);
        editor.findViewById(R.id.action_bar_right).performClick();
        shadowOf(host).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Answers the screen the row opens as it answers: its text and a photo list (or the cabin extras). */
    static void answer(Activity host, int row, Intent data) {
        host.findViewById(row).performClick();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    static ArrayList<PhotoHolder> photo(Activity host, String name) throws Exception {
        File file = new File(host.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoHolder holder = new PhotoHolder();
        holder.data = file.getPath();
        holder.displayName = name;
        holder.displayTag = "风景";
        holder.time = "2026-10-02";
        ArrayList<PhotoHolder> list = new ArrayList<>();
        list.add(holder);
        return list;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void writeKeepTheDraftAndSubmit() throws Exception {
        BaseApplication.getInstance().login("1");
        EvaluateBuildActivity form = Robolectric.buildActivity(EvaluateBuildActivity.class).setup().get();
        pick(form, form.findViewById(R.id.evaluate_cruises), "蔚蓝邮轮");
        pick(form, form.findViewById(R.id.evaluate_ship), "蔚蓝星辰号");
        pick(form, form.findViewById(R.id.evaluate_lotted), "2026年10月");
        pick(form, form.findViewById(R.id.evaluate_route), "2026-10-01 上海-福冈-济州-上海 5天4晚");
        final RecyclerView ports = (RecyclerView) form.findViewById(R.id.evaluate_port_list);
        TestBackend.waitFor(() -> ports.getChildCount() == 3);
        form.findViewById(R.id.evaluate_submit).performClick();
        assertEquals("港口-上海-未评分", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);
        write(form, R.id.evaluate_title, "A+B 100%好");
        ((RatingBar) form.findViewById(R.id.evaluate_star)).setRating(4);
        for (int group : new int[] {R.id.evaluate_delicacy_score, R.id.evaluate_utility_score, R.id.evaluate_activity_score,
                R.id.travel_score, R.id.evaluate_quality_score, R.id.evaluate_capability_score, R.id.evaluate_cabin_score}) {
            RadioGroup scores = (RadioGroup) form.findViewById(group);
            scores.check(scores.getChildAt(1).getId());
        }
        for (int k = 0; k < 3; k++) {
            RadioGroup scores = (RadioGroup) ports.getChildAt(k).findViewById(R.id.score_radio_group);
            scores.check(scores.getChildAt(k).getId());
        }
        pick(form, form.findViewById(R.id.evaluate_times), "1次");
        pick(form, form.findViewById(R.id.evaluate_together), "全家");
        answer(form, R.id.evaluate_remark, new Intent().putExtra("result", "好玩").putExtra("photoList", photo(form, "sea")));
        answer(form, R.id.evaluate_cabin_type, new Intent().putExtra("cabinType", "阳台房").putExtra("cabinNum", "8008"));
        answer(form, R.id.evaluate_cabin, new Intent().putExtra("result", "宽敞").putExtra("photoList", photo(form, "cabin")));

        // the draft comes back when the screen is opened again
        form.finish();
        final EvaluateBuildActivity again = Robolectric.buildActivity(EvaluateBuildActivity.class).setup().get();
        final RecyclerView restored = (RecyclerView) again.findViewById(R.id.evaluate_port_list);
        TestBackend.waitFor(() -> restored.getChildCount() == 3);
        assertEquals("A+B 100%好", text(again, R.id.evaluate_title_text));
        assertEquals("阳台房-8008", text(again, R.id.evaluate_cabin_type_text));
        RadioGroup second = (RadioGroup) restored.getChildAt(1).findViewById(R.id.score_radio_group);
        assertEquals(second.getChildAt(1).getId(), second.getCheckedRadioButtonId());

        again.findViewById(R.id.evaluate_submit).performClick();
        TestBackend.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent opened = started(again, EvaluatePersonalActivity.class);
        assertEquals(4, opened.getIntExtra("ident_review", 0));
        final EvaluatePersonalActivity review = Robolectric.buildActivity(EvaluatePersonalActivity.class, opened).setup().get();
        final RecyclerView photos = (RecyclerView) review.findViewById(R.id.user_space_discuss_rv);
        TestBackend.waitFor(() -> photos.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A+B 100%好", text(review, R.id.item_evaluation_style_content));
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) review.findViewById(R.id.rv_items_history_view)).getAdapter().getItemCount());
    }
}
