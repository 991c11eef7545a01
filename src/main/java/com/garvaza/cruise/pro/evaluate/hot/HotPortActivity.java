/*
 * Shows a ranked list of popular ports fetched from the server, and opens the review screen for a
 * tapped port. onCreate inflates the shared ship-and-port list layout, sets the title bar and
 * starts a port-ranking request with an empty argument. The callback calls showPorts only when the
 * response reports success and carries a non-empty data list, so a failed or empty answer leaves
 * the list with no adapter. showPorts attaches a PortAdapter to the RecyclerView, along with a
 * click handler that checks login state before it navigates.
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
import com.garvaza.cruise.model.review.HotPortModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.util.ListUtils;

import java.util.List;

public class HotPortActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_ship_and_port_list);
        setTitleBarWithButton("热门港口",null,null);
        RequestParams requestParams = SoapApi.buildRoutePortRankingRequest("");
        new RequestTask<HotPortModel>(HotPortModel.class, requestParams, new ResultCallback<HotPortModel>() {
            @Override
            public void onResult(HotPortModel model) {
                if (model.isSuccess() && ListUtils.isNotEmpty(model.getData())) {
                    showPorts(model);
                }
            }
        }).start(new Void[0]);
    }

    private void showPorts(HotPortModel model) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        PortAdapter adapter = new PortAdapter();
        adapter.setPorts(model.getData());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnViewActionListener<List<HotPortModel.DataBean>>() {
            @Override
            public void onViewAction(View view, int position, List<HotPortModel.DataBean> data) {
                if (BaseApplication.getInstance().isUserLoggedIn()) {
                    // Puts the review screen in port mode and passes the tapped port's city under
                    // the "port" key. The position comes from the adapter's row tag, and the
                    // adapter shows at most ten rows of this same list, so the index stays inside
                    // data.
                    Intent intent = new Intent(getActivityContext(), DisplayForReviewActivity.class)
                            .putExtra("action", "port")
                            .putExtra("port", data.get(position).getPort_city());
                    startActivity(intent);
                } else {
                    BaseApplication.getInstance().startLogin(getHostActivity(), 1);
                }
            }
        });
    }
}
