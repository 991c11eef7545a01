package com.garvaza.cruise.pro.evaluate.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.garvaza.cruise.model.review.EvaluateHolder;
import com.garvaza.cruise.model.review.PortDockedModel;
import com.garvaza.cruise.model.review.PortHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EvaluateRulesTest {

    static EvaluateHolder fullReview() {
        EvaluateHolder h = new EvaluateHolder();
        h.setReview_cruises("蔚蓝邮轮");
        h.setReview_ship("蔚蓝星辰号");
        h.setReview_lotted("2026-10-01");
        h.setReview_routes("上海-福冈-济州-上海 5天4晚");
        h.setReview_star(4);
        h.setReview_theme("A+B 100%");
        h.setReview_remark("好玩");
        h.setReview_frequency("1次");
        h.setReview_partner("全家");
        h.setReview_cabin_catalog("阳台房");
        h.setReview_cabin_number("8008");
        h.setReview_cabin_content("宽敞");
        h.setReview_delicacy_score(3);
        h.setReview_utility_score(2);
        h.setReview_activity_score(1);
        h.setReview_travel_score(3);
        h.setReview_quality_score(2);
        h.setReview_capability_score(1);
        return h;
    }

    static List<PortHolder> ports(int... scores) {
        List<PortHolder> list = new ArrayList<>();
        for (int k = 0; k < scores.length; k++) {
            PortHolder p = new PortHolder();
            p.setTravel_city(k == 0 ? "福冈" : "济州");
            p.setTravel_code(k + 2);
            p.setTravel_score(scores[k]);
            list.add(p);
        }
        return list;
    }

    @Test
    public void reviewJsonCarriesTheFormAndAnIncompleteReviewIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateJsonBuilder builder = new EvaluateJsonBuilder();
        JsonObject review = new JsonParser().parse(builder.buildEvaluateJson(activity, fullReview())).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("A+B 100%", review.get("review_theme").getAsString());
        assertEquals(4, review.get("review_star").getAsInt());
        assertEquals(1, review.get("review_capability_score").getAsInt());
        JsonObject port = new JsonParser().parse(builder.buildPortsJson(activity, ports(3, 1))).getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("济州", port.get("travel_city").getAsString());
        assertEquals(1, port.get("travel_score").getAsInt());

        EvaluateHolder noCabinNumber = fullReview();
        noCabinNumber.setReview_cabin_number("");
        assertNull(builder.buildEvaluateJson(activity, noCabinNumber));
        assertEquals("舱房房号未确定", ShadowToast.getTextOfLatestToast());
        EvaluateHolder unscored = fullReview();
        unscored.setReview_quality_score(0);
        assertNull(builder.buildEvaluateJson(activity, unscored));
        assertEquals("服务品质未评分", ShadowToast.getTextOfLatestToast());
        assertNull(builder.buildPortsJson(activity, ports(2, 0)));
        assertEquals("港口-济州-未评分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftRoundTripKeepsTheFormAndPortsOfTheRouteAndClearingDropsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
        reopened.saveRouteId(activity, 5);
        assertNull(reopened.loadPorts(activity));
    }

    @Test
    public void aPortScoreLandsOnItsOwnRowWhenAHolderIsReused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PortDockedModel model = new PortDockedModel();
        List<PortDockedModel.DataBean> days = new ArrayList<>();
        for (int k = 2; k <= 3; k++) {
            PortDockedModel.DataBean day = new PortDockedModel.DataBean();
            day.setDaily_city(k == 2 ? "福冈" : "济州");
            day.setDaily_code(String.valueOf(k));
            day.setDaily_order(String.valueOf(k));
            days.add(day);
        }
        model.setData(days);
        PortAdapter adapter = new PortAdapter(model, null);
        PortViewHolder holder = adapter.createHolder(new android.widget.FrameLayout(activity), 0);
        adapter.bindPortHolder(holder, 0);
        holder.scoreGroup.check(holder.scoreGroup.getChildAt(0).getId());
        adapter.getPorts().get(1).setTravel_score(2);
        adapter.bindPortHolder(holder, 1);
        assertEquals(3, adapter.getPorts().get(0).getTravel_score());
        assertEquals(holder.scoreGroup.getChildAt(1).getId(), holder.scoreGroup.getCheckedRadioButtonId());
        holder.scoreGroup.check(holder.scoreGroup.getChildAt(2).getId());
        assertEquals(1, adapter.getPorts().get(1).getTravel_score());
        assertEquals(3, adapter.getPorts().get(0).getTravel_score());
    }
}
