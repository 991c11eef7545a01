/*
 * Lists sightseeing spots for the port named by the host activity's "port" extra. It requests the
 * port record, then either shows an empty-state text or binds the spot list into a ListView
 * through VspotAdapter.
 */
package com.garvaza.cruise.pro.evaluate.watch.port;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.VspotAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.PortReviewModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;

public class VspotActivity extends BaseActivity {

    private ListView vspotList;
    private VspotAdapter vspotAdapter;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_vspots);
        setTitleBarWithButton("港口景点",null,null);
        emptyText = (TextView) findViewById(R.id.empty);
        RequestTask<PortReviewModel> pr = new RequestTask<PortReviewModel>(PortReviewModel.class, SoapApi.buildFamilyByTravelCityRequest(getHostActivity().getIntent().getStringExtra("port")), new ResultCallback<PortReviewModel>() {
            @Override
            public void onResult(PortReviewModel result) {
                if (result.isSuccess()) {
                    // The spot count field, not the list itself, decides between the empty text
                    // and the list.
                    if (result.getData().get(0).getTravel_vspot_count()==0)
                        emptyText.setText("暂无景点数据");
                    else {
                        emptyText.setVisibility(View.GONE);
                        bindVspots(result);
                    }
                }
            }
        });

        pr.start();
    }

    private void bindVspots(PortReviewModel result) {
        // The adapter is given the application context and the current user id along with the
        // first record's spot list.
        vspotAdapter = new VspotAdapter(getApplication(), result.getData().get(0).getTravel_vspot(), BaseApplication.getInstance().getUserId());
        vspotList = (ListView) findViewById(R.id.vspot_list);
        vspotList.setAdapter(vspotAdapter);
    }
}
