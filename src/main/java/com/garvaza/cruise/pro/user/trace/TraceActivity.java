/*
 * Shows the current user's goods-tracking records as a list. onCreate sets the layout and title
 * bar, then loadTrace fetches the records in the background. Only a successful response reaches
 * showTrace, which binds it to a vertical RecyclerView through a new TraceAdapter. Tapping a row
 * opens RouteDetailActivity for that row's goods ident.
 */
package com.garvaza.cruise.pro.user.trace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.user.TraceModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;

public class TraceActivity extends BaseActivity {
    private void showTrace(TraceModel model) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        TraceAdapter adapter = new TraceAdapter(model);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OnViewActionListener<TraceModel>() {
            @Override
            public void onViewAction(View v, int position, TraceModel model) {
                // position comes from the row's view tag, which TraceAdapter.onBindViewHolder sets
                // to the bound position, so it indexes the same data list.
                TraceModel.DataBean bean = model.getData().get(position);
                Intent intent = new Intent(getActivityContext(), RouteDetailActivity.class);
                // The ident string is parsed to an int here, and Integer.parseInt throws
                // NumberFormatException if it is not a decimal integer.
                intent.putExtra("TAG_IDENT_GOODS", Integer.parseInt(bean.getIdent()));
                startActivity(intent);
            }
        });
    }

    private void loadTrace() {
        // The request is built from the user id held by BaseApplication, and the three numeric
        // arguments are fixed for every call.
        RequestParams params = SoapApi.buildStoreGoodsTrackingRequest(BaseApplication.getInstance().getUserId(), 0, 1, Integer.MAX_VALUE);
        RequestTask<TraceModel> requestTask = new RequestTask<TraceModel>(TraceModel.class, params, new ResultCallback<TraceModel>() {
            @Override
            public void onResult(TraceModel model) {
                // On a failed response showTrace is never called, so no adapter is attached and
                // the list stays empty.
                if (model.isSuccess()) {
                    showTrace(model);
                }
            }
        });
        requestTask.start(new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace);
        setTitleBarWithButton("我的足迹", null, null);
        loadTrace();
    }
}
