package com.garvaza.cruise.pro.evaluate.hot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.adapter.VspotAdapter;
import com.garvaza.cruise.model.review.HotPortModel;
import com.garvaza.cruise.model.review.HotShipModel;
import com.garvaza.cruise.model.review.PortReviewModel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The scores and rates the review summaries show, computed from the counts the service sends. */
@RunWith(RobolectricTestRunner.class)
public class SummaryRulesTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    static String shown(RecyclerView.Adapter adapter, FrameLayout parent) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.rating_percent)).getText().toString();
    }

    static String satisfaction(View row) {
        return ((TextView) row.findViewById(R.id.satisfactionTextView)).getText().toString();
    }

    @Test
    public void hotListsTruncateAndSightsRoundTheirRates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        HotPortModel.DataBean port = new HotPortModel.DataBean();
        port.setPort_city("济州");
        port.setPort_travel_number(3);
        port.setPort_travel_degree(2);
        PortAdapter ports = new PortAdapter();
        ports.setPorts(Collections.singletonList(port));
        assertEquals("66.6%", shown(ports, parent));
        port.setPort_travel_number(0);
        assertEquals("0.0%", shown(ports, parent));

        HotShipModel.DataBean ship = new HotShipModel.DataBean();
        ship.setShip_review_score("4.56");
        ShipAdapter ships = new ShipAdapter();
        ships.setShips(Collections.singletonList(ship));
        assertEquals("4.5", shown(ships, parent));

        Gson gson = new Gson();
        VspotAdapter sights = new VspotAdapter(activity, Arrays.asList(
                gson.fromJson("{ident:'1',ident_port:'2',vspot_deserved:2,vspot_undeserved:1}", PortReviewModel.DataBean.TravelVspotBean.class),
                gson.fromJson("{ident:'9',ident_port:'2',vspot_deserved:0,vspot_undeserved:4}", PortReviewModel.DataBean.TravelVspotBean.class)), 1);
        View row = sights.getView(0, null, parent);
        assertEquals("满意度 66.67%", satisfaction(row));
        RadioGroup vote = (RadioGroup) row.findViewById(R.id.choiceGroup);
        vote.check(R.id.radioYes);
        // the same view recycled for the second sight shows no vote, then the first sight's vote again
        assertEquals("还没有人推荐", satisfaction(sights.getView(1, row, parent)));
        assertEquals(-1, vote.getCheckedRadioButtonId());
        sights.getView(0, row, parent);
        assertEquals(R.id.radioYes, vote.getCheckedRadioButtonId());
    }
}
