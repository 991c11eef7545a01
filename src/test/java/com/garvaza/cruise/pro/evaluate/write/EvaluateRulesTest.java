package com.garvaza.cruise.pro.evaluate.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.adapter.VspotAdapter;
import com.garvaza.cruise.model.review.EvaluateHolder;
import com.garvaza.cruise.model.review.HotPortModel;
import com.garvaza.cruise.model.review.HotShipModel;
import com.garvaza.cruise.model.review.PortReviewModel;
import com.garvaza.cruise.pro.evaluate.hot.ShipAdapter;
import com.garvaza.cruise.model.review.PortDockedModel;
import com.garvaza.cruise.model.review.PortHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EvaluateRulesTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    static EvaluateHolder fullReview() {
        return new Gson().fromJson("{review_cruises:'蔚蓝邮轮',review_ship:'蔚蓝星辰号',review_lotted:'2026-10-01',review_routes:'上海-济州',"
                + "review_star:4,review_theme:'A+B 100%',review_remark:'好玩',review_frequency:'1次',review_partner:'全家',review_cabin_catalog:'阳台房',"
                + "review_cabin_number:'8008',review_cabin_content:'宽敞',review_delicacy_score:3,review_utility_score:2,review_activity_score:1,"
                + "review_travel_score:3,review_quality_score:2,review_capability_score:1}", EvaluateHolder.class);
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

    static String shown(RecyclerView.Adapter adapter, FrameLayout parent) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.rating_percent)).getText().toString();
    }

    /** The scores and rates the summaries show, computed from the counts the service sends. */
    @Test
    public void hotListsTruncateAndSightsRoundTheirRatesAndKeepTheirOwnVote() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        Gson gson = new Gson();
        com.garvaza.cruise.pro.evaluate.hot.PortAdapter ports = new com.garvaza.cruise.pro.evaluate.hot.PortAdapter();
        ports.setPorts(Arrays.asList(gson.fromJson("{port_travel_number:3,port_travel_degree:2}", HotPortModel.DataBean.class)));
        assertEquals("66.6%", shown(ports, parent));
        ports.setPorts(Arrays.asList(gson.fromJson("{port_travel_number:0,port_travel_degree:0}", HotPortModel.DataBean.class)));
        assertEquals("0.0%", shown(ports, parent));
        ShipAdapter ships = new ShipAdapter();
        ships.setShips(Arrays.asList(gson.fromJson("{ship_review_score:'4.56'}", HotShipModel.DataBean.class)));
        assertEquals("4.5", shown(ships, parent));

        VspotAdapter sights = new VspotAdapter(activity, Arrays.asList(
                gson.fromJson("{ident:'1',ident_port:'2',vspot_deserved:2,vspot_undeserved:1}", PortReviewModel.DataBean.TravelVspotBean.class),
                gson.fromJson("{ident:'9',ident_port:'2',vspot_deserved:0,vspot_undeserved:4}", PortReviewModel.DataBean.TravelVspotBean.class)), 1);
        View row = sights.getView(0, null, parent);
        assertEquals("满意度 66.67%", ((TextView) row.findViewById(R.id.satisfactionTextView)).getText().toString());
        RadioGroup vote = (RadioGroup) row.findViewById(R.id.choiceGroup);
        vote.check(R.id.radioYes);
        sights.getView(1, row, parent);
        assertEquals("还没有人推荐", ((TextView) row.findViewById(R.id.satisfactionTextView)).getText().toString());
        assertEquals(-1, vote.getCheckedRadioButtonId());
        sights.getView(0, row, parent);
        assertEquals(R.id.radioYes, vote.getCheckedRadioButtonId());
    }
}
