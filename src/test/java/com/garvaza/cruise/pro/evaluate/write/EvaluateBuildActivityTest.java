/*
 * Exercises review writing and the parts it rests on. One test fills EvaluateBuildActivity from
 * start to finish, using ReviewJobsTest's pick for choices and answer for the screens the form
 * starts. It then finishes the form, reopens it from the saved draft, submits, and follows the
 * EvaluatePersonalActivity that opens. The other tests call the parts directly with Gson-built
 * models: PhotoUploader, EvaluateJsonBuilder, DraftStorage, the form's PortAdapter and
 * PortViewHolder, and the hot-list and sight adapters. The 4000dp-tall qualifier gives the form's
 * RecyclerViews room to lay out every row the tests count.
 */
package com.garvaza.cruise.pro.evaluate.write;

import static com.garvaza.cruise.home.ReviewJobsTest.pick;
import static com.garvaza.cruise.home.ReviewJobsTest.row;
import static com.garvaza.cruise.home.ReviewJobsTest.started;
import static com.garvaza.cruise.home.ReviewJobsTest.text;
import static com.garvaza.cruise.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.adapter.VspotAdapter;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.EvaluateHolder;
import com.garvaza.cruise.model.review.HotPortModel;
import com.garvaza.cruise.model.review.HotShipModel;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.model.review.PortDockedModel;
import com.garvaza.cruise.model.review.PortHolder;
import com.garvaza.cruise.model.review.PortReviewModel;
import com.garvaza.cruise.pro.evaluate.hot.ShipAdapter;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Writing a review, and the rules the review pages rest on: the review JSON, refusals, the draft, the summaries' rates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class EvaluateBuildActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    /**
     * One shared Gson builds every model from compact JSON written with single quotes and unquoted
     * names, which fromJson reads leniently.
     */
    static final Gson gson = new Gson();

    /** Answers the screen the row opens as that screen answers (its text, photo list, cabin extras). */
    static void answer(Activity host, int row, Intent data) {
        // getNextStartedActivity consumes the intent the click started, so each call answers
        // exactly that click.
        host.findViewById(row).performClick();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    static ArrayList<PhotoHolder> photo(Activity host, String name) throws Exception {
        // Writes a real 8 x 8 JPEG into the cache directory so the upload has a file it can read.
        File file = new File(host.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns a mutable ArrayList holding one PhotoHolder whose data is the file path. Callers
        // may add to it, as the upload test does.
        return new ArrayList<>(Arrays.asList(gson.fromJson("[{data:'" + file.getPath() + "',displayName:'" + name
                + "',displayTag:'风景',time:'2026-10-02'}]", PhotoHolder[].class)));
    }

    @Test
    public void writeKeepTheDraftAndSubmit() throws Exception {
        BaseApplication.getInstance().login("1");
        EvaluateBuildActivity form = Robolectric.buildActivity(EvaluateBuildActivity.class).setup().get();
        // Choices go in the order cruise line, ship, sailing month, route. Choosing the route
        // fills the port list, which the test waits on as three rows.
        pick(form, form.findViewById(evaluate_cruises), "蔚蓝邮轮");
        pick(form, form.findViewById(evaluate_ship), "蔚蓝星辰号");
        pick(form, form.findViewById(evaluate_lotted), "2026年10月");
        pick(form, form.findViewById(evaluate_route), "2026-10-01 上海-福冈-济州-上海 5天4晚");
        final RecyclerView ports = (RecyclerView) form.findViewById(evaluate_port_list);
        TestBackend.waitFor(() -> ports.getChildCount() == 3);
        // Submitting before any score is refused with a toast naming the first port, 上海.
        form.findViewById(evaluate_submit).performClick();
        assertEquals("港口-上海-未评分", ShadowToast.getTextOfLatestToast());
        answer(form, evaluate_title, new Intent().putExtra("result", "A+B 100%好"));
        ((RatingBar) form.findViewById(evaluate_star)).setRating(4);
        for (int group : new int[] {evaluate_delicacy_score, evaluate_utility_score, evaluate_activity_score,
                travel_score, evaluate_quality_score, evaluate_capability_score, evaluate_cabin_score}) {
            RadioGroup scores = (RadioGroup) form.findViewById(group);
            // Every form-level group gets its second button.
            scores.check(scores.getChildAt(1).getId());
        }
        for (int k = 0; k < 3; k++) {
            RadioGroup scores = (RadioGroup) ports.getChildAt(k).findViewById(score_radio_group);
            // Port row k gets button k, so rows 0, 1 and 2 take buttons 0, 1 and 2. Per the
            // adapter test below, these store the scores 3, 2 and 1.
            scores.check(scores.getChildAt(k).getId());
        }
        pick(form, form.findViewById(evaluate_times), "1次");
        pick(form, form.findViewById(evaluate_together), "全家");
        // The remark and the cabin each bring one photo, which is why the submitted review shows
        // two.
        answer(form, evaluate_remark, new Intent().putExtra("result", "好玩").putExtra("photoList", photo(form, "sea")));
        answer(form, evaluate_cabin_type, new Intent().putExtra("cabinType", "阳台房").putExtra("cabinNum", "8008"));
        answer(form, evaluate_cabin, new Intent().putExtra("result", "宽敞").putExtra("photoList", photo(form, "cabin")));

        // Finishing keeps a draft. The new instance must restore the theme, the cabin type joined
        // as type-number, and each port's choice.
        form.finish();
        final EvaluateBuildActivity again = Robolectric.buildActivity(EvaluateBuildActivity.class).setup().get();
        final View page = again.findViewById(android.R.id.content);
        final RecyclerView restored = (RecyclerView) again.findViewById(evaluate_port_list);
        TestBackend.waitFor(() -> restored.getChildCount() == 3);
        assertEquals("A+B 100%好|阳台房-8008", text(page, evaluate_title_text) + "|" + text(page, evaluate_cabin_type_text));
        RadioGroup second = (RadioGroup) restored.getChildAt(1).findViewById(score_radio_group);
        assertEquals(second.getChildAt(1).getId(), second.getCheckedRadioButtonId());

        // Submission runs in the background. The wait holds until an activity start is queued, and
        // started takes the EvaluatePersonalActivity one, whose intent carries review ident 4.
        again.findViewById(evaluate_submit).performClick();
        TestBackend.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent opened = started(again, EvaluatePersonalActivity.class);
        assertEquals(4, opened.getIntExtra("ident_review", 0));
        final EvaluatePersonalActivity review = Robolectric.buildActivity(EvaluatePersonalActivity.class, opened).setup().get();
        final RecyclerView photos = (RecyclerView) review.findViewById(user_space_discuss_rv);
        TestBackend.waitFor(() -> photos.getAdapter() != null);
        assertEquals("A+B 100%好|好玩", text(review.findViewById(android.R.id.content), item_evaluation_style_content)
                + "|" + text(review.findViewById(android.R.id.content), item_evaluation_brif_content));
        assertEquals(2, photos.getAdapter().getItemCount());
        // The history list shows one row per scored port, three in all.
        assertEquals(3, ((RecyclerView) review.findViewById(rv_items_history_view)).getAdapter().getItemCount());
        // Reads from the first, finished form's port row 2. Its checked label must be 好, and row 2
        // of the personal page must show the good icon.
        RadioGroup third = (RadioGroup) ports.getChildAt(2).findViewById(score_radio_group);
        ((RadioGroup) review.findViewById(reviewPersonal_tabs)).check(reviewPersonal_tab2);
        assertEquals("好 " + R.drawable.icon_review_normal_good, text(third, third.getCheckedRadioButtonId()) + " "
                + shadowOf(((ImageView) row(review, rv_items_history_view, 2).findViewById(iv_voyage_normal)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDraftWithoutARouteIsRefusedOnSubmit() {
        // There is no login and no route, so the draft saved on finish holds only the star rating,
        // and the reopened form refuses on submit for the lost route.
        EvaluateBuildActivity form = Robolectric.buildActivity(EvaluateBuildActivity.class).setup().get();
        ((RatingBar) form.findViewById(evaluate_star)).setRating(4);
        form.finish();
        EvaluateBuildActivity again = Robolectric.buildActivity(EvaluateBuildActivity.class).setup().get();
        again.findViewById(evaluate_submit).performClick();
        assertEquals("航线信息丢失，请重新选择航线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoThatCannotBeReadCountsAsFailedAndTheRestUpload() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<PhotoHolder> photos = photo(host, "sea");
        // An entry pointing at a file that was never written goes first, so a failed read must not
        // stop the readable photo after it.
        photos.add(0, gson.fromJson("{data:'" + new File(host.getCacheDir(), "gone.jpg").getPath() + "'}", PhotoHolder.class));
        // A one-element array lets the anonymous callback hand its final message back to the test.
        final String[] done = {null};
        // showMessage receives the summary once the uploads end, and progress is ignored; the
        // expected result is one of the two photos succeeding.
        new PhotoUploader(host).uploadPhotos(1, "storeReview_ReviewPhotoUploadAndAddnew", photos, new UploadCallback() {
            @Override
            public void onProgress(String message, int total, int current) {
            }

            @Override
            public void showMessage(String message) {
                done[0] = message;
            }
        });
        TestBackend.waitFor(() -> done[0] != null);
        assertEquals("成功上传1张\n失败1张", done[0]);
    }

    static EvaluateHolder fullReview() {
        // Every field is filled and every score lies between 1 and 3, so the builder accepts it as
        // it is.
        return gson.fromJson("{review_cruises:'蔚蓝邮轮',review_ship:'蔚蓝星辰号',review_lotted:'2026-10-01',review_routes:'上海-济州',"
                + "review_star:4,review_theme:'A+B 100%',review_remark:'好玩',review_frequency:'1次',review_partner:'全家',review_cabin_catalog:'阳台房',"
                + "review_cabin_number:'8008',review_cabin_content:'宽敞',review_delicacy_score:3,review_utility_score:2,review_activity_score:1,"
                + "review_travel_score:3,review_quality_score:2,review_capability_score:1}", EvaluateHolder.class);
    }

    static List<PortHolder> ports(int first, int second) {
        // Two ports, with codes 2 and 3, whose scores the caller chooses; a score of 0 leaves that
        // port unscored.
        return Arrays.asList(gson.fromJson("[{travel_city:'福冈',travel_code:2,travel_score:" + first
                + "},{travel_city:'济州',travel_code:3,travel_score:" + second + "}]", PortHolder[].class));
    }

    @Test
    public void reviewJsonCarriesTheFormAndAnIncompleteReviewIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateJsonBuilder builder = new EvaluateJsonBuilder();
        JsonObject review = new JsonParser().parse(builder.buildEvaluateJson(activity, fullReview())).getAsJsonArray().get(0).getAsJsonObject();
        // The star and capability values are joined through get() without getAsString, so they
        // must be JSON numbers; a string would print with quotes and the match would fail.
        assertEquals("A+B 100%|4|1", review.get("review_theme").getAsString() + "|" + review.get("review_star") + "|" + review.get("review_capability_score"));
        // The ports JSON keeps list order: element 1 is 济州, with the score 1 passed second.
        JsonObject port = new JsonParser().parse(builder.buildPortsJson(activity, ports(3, 1))).getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("济州|1", port.get("travel_city").getAsString() + "|" + port.get("travel_score"));

        EvaluateHolder unscored = fullReview();
        // A score of 0 counts as missing, so the builder returns null and toasts which part is
        // unscored. The ports check works the same way for each port.
        unscored.setReview_quality_score(0);
        assertNull(builder.buildEvaluateJson(activity, unscored));
        assertEquals("服务品质未评分", ShadowToast.getTextOfLatestToast());
        assertNull(builder.buildPortsJson(activity, ports(2, 0)));
        assertEquals("港口-济州-未评分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftRoundTripKeepsTheFormAndPortsOfTheRouteAndClearingDropsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each new DraftStorage reads what an earlier one saved through the same activity, so
        // drafts live in storage reached through the context and not in the instance.
        DraftStorage store = new DraftStorage();
        store.saveEvaluate(activity, fullReview());
        store.saveRouteId(activity, 5);
        store.savePorts(activity, ports(3, 2));
        DraftStorage reopened = new DraftStorage();
        assertEquals("A+B 100%", reopened.loadEvaluate(activity).getReview_theme());
        assertEquals(5, reopened.loadRouteId(activity));
        assertEquals(2, reopened.loadPorts(activity).get(1).getTravel_score());

        reopened.clearDrafts(activity);
        assertNull(reopened.loadEvaluate(activity));
        assertEquals(0, reopened.loadRouteId(activity));
        // Saving route 5 again does not bring the ports back, so clearing removed the ports
        // themselves and not only the route id.
        reopened.saveRouteId(activity, 5);
        assertNull(reopened.loadPorts(activity));
    }

    @Test
    public void aPortScoreLandsOnItsOwnRowWhenAHolderIsReused() {
        PortAdapter adapter = new PortAdapter(gson.fromJson("{data:[{daily_city:'福冈',daily_code:'2',daily_order:'2'},"
                + "{daily_city:'济州',daily_code:'3',daily_order:'3'}]}", PortDockedModel.class), null);
        // One holder is bound to row 0 and then rebound to row 1, as a RecyclerView does when it
        // reuses a view.
        PortViewHolder holder = adapter.createHolder(new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get()), 0);
        adapter.bindPortHolder(holder, 0);
        // Button index i stores score 3 - i: button 0 gives port 0 a 3, and button 2 later gives
        // port 1 a 1.
        holder.scoreGroup.check(holder.scoreGroup.getChildAt(0).getId());
        adapter.getPorts().get(1).setTravel_score(2);
        // Rebinding shows port 1's stored 2 as button 1 without writing that check back into port
        // 0, which keeps its 3.
        adapter.bindPortHolder(holder, 1);
        assertEquals(holder.scoreGroup.getChildAt(1).getId(), holder.scoreGroup.getCheckedRadioButtonId());
        holder.scoreGroup.check(holder.scoreGroup.getChildAt(2).getId());
        assertEquals("3 1", adapter.getPorts().get(0).getTravel_score() + " " + adapter.getPorts().get(1).getTravel_score());
    }

    static String shown(RecyclerView.Adapter adapter, FrameLayout parent) {
        // Builds and binds the first row outside any RecyclerView and returns its rating text.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return text(holder.itemView, rating_percent);
    }

    @Test
    public void hotListsTruncateAndSightsRoundTheirRatesAndKeepTheirOwnVote() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        com.garvaza.cruise.pro.evaluate.hot.PortAdapter ports = new com.garvaza.cruise.pro.evaluate.hot.PortAdapter();
        ports.setPorts(Arrays.asList(gson.fromJson("[{port_travel_number:3,port_travel_degree:2}]", HotPortModel.DataBean[].class)));
        // The port rate is degree / number, cut to one decimal, so 2 / 3 gives 66.6 and not 66.7.
        assertEquals("66.6%", shown(ports, parent));
        ShipAdapter ships = new ShipAdapter();
        ships.setShips(Arrays.asList(gson.fromJson("[{ship_review_score:'4.56'}]", HotShipModel.DataBean[].class)));
        // A ship score of 4.56 is cut, not rounded, to 4.5.
        assertEquals("4.5", shown(ships, parent));

        VspotAdapter sights = new VspotAdapter(activity, Arrays.asList(gson.fromJson("[{ident:'1',ident_port:'2',vspot_deserved:2,"
                + "vspot_undeserved:1},{ident:'9',ident_port:'2',vspot_undeserved:4}]", PortReviewModel.DataBean.TravelVspotBean[].class)), 1);
        View row = sights.getView(0, null, parent);
        // Sights round to two decimals, so 2 deserved votes out of 3 give 66.67%.
        assertEquals("满意度 66.67%", text(row, satisfactionTextView));
        RadioGroup vote = (RadioGroup) row.findViewById(choiceGroup);
        vote.check(radioYes);
        // Reusing the row for item 1, which has no deserved votes and four undeserved, shows the
        // fixed text and clears the vote. Binding item 0 again brings back radioYes, so the
        // adapter keeps each item's vote and not the view's.
        sights.getView(1, row, parent);
        assertEquals("还没有人推荐", text(row, satisfactionTextView));
        assertEquals(-1, vote.getCheckedRadioButtonId());
        sights.getView(0, row, parent);
        assertEquals(radioYes, vote.getCheckedRadioButtonId());
    }
}
