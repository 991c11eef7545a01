/*
 * Shows a ranked list of popular cruise ships fetched from the server, and opens the review screen
 * for a tapped ship. onCreate inflates the shared ship-and-port list layout, sets the title bar
 * and starts a ship-ranking request with an empty argument. The callback calls showShips only when
 * the response reports success and carries a non-empty data list, so a failed or empty answer
 * leaves the list with no adapter. showShips attaches a ShipAdapter to the RecyclerView, along
 * with a click handler that checks login state before it navigates.
 */
package com.garvaza.cruise.pro.evaluate.hot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.review.HotShipModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.util.ListUtils;

import java.util.List;

public class HotShipActivity  extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_ship_and_port_list);
        setTitleBarWithButton("热门邮轮",null,null);
        RequestParams requestParams = SoapApi.buildRouteShipRankingRequest("");
        new RequestTask<HotShipModel>(HotShipModel.class, requestParams, new ResultCallback<HotShipModel>() {
            @Override
            public void onResult(HotShipModel model) {
                if (model.isSuccess() && ListUtils.isNotEmpty(model.getData())) {
                    showShips(model);
                }
            }
        }).start(new Void[0]);
    }

    private void showShips(HotShipModel model) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        ShipAdapter adapter = new ShipAdapter();
        adapter.setShips(model.getData());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnViewActionListener<List<HotShipModel.DataBean>>() {
            @Override
            public void onViewAction(View view, int position, List<HotShipModel.DataBean> data) {
                if (BaseApplication.getInstance().isUserLoggedIn()) {
                    // Puts the review screen in ship mode and passes the tapped ship's name under
                    // the "ship" key. The position comes from the adapter's row tag, and the
                    // adapter shows at most ten rows of this same list, so the index stays inside
                    // data.
                    Intent intent = new Intent(getActivityContext(), DisplayForReviewActivity.class)
                            .putExtra("action", "ship")
                            .putExtra("ship", data.get(position).getShip_name());
                    startActivity(intent);
                } else {
                    BaseApplication.getInstance().startLogin(getHostActivity(), 1);
                }
            }
        });
    }
}
