/*
 * Lists the routes for one tag passed in the "param" extra. The title shows the tag, and the tag
 * is mapped to a search keyword for a route request. A successful reply fills the recycler view,
 * whose rows open the route detail screen. The back button finishes with RESULT_CANCELED.
 */
package com.garvaza.cruise.pro.home.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.pro.adapter.RouteGroupAdapter;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;

public class TagSearchActivity extends BaseActivity {


    /**
     * Creates a new layout manager and adapter from the result, and routes row taps to the detail
     * screen with the ident and lot date of the tapped route.
     */
    private void showTagRoutes(RouteGroupModel result) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        RouteGroupAdapter adapter;
        adapter = new RouteGroupAdapter(result);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new OnViewActionListener<RouteGroupModel>() {
            @Override
            public void onViewAction(View view, int position, RouteGroupModel routeGroupModel) {
                RouteGroupModel.DataBean workItem = routeGroupModel.getData().get(position);

                //点击item打开详情界面
                Intent toMyDetail = new Intent(getActivityContext(),
                        RouteDetailActivity.class);
                toMyDetail.putExtra("TAG_IDENT_GOODS",
                        workItem.getIdent());
                toMyDetail.putExtra("tagIndexDate",
                        workItem.getGoods_stock_lotted_date());

                startActivity(toMyDetail);
            }
        });
    }

    private void loadTagRoutes(String keyword) {

        // The keyword goes in the sixth argument slot, not the third that the free-text search
        // uses, and the last argument is Integer.MAX_VALUE.
        RequestParams params = SoapApi.buildStoreGoodsByRouteRequest("",
                "", "", "", "", keyword, 0, 0, 0, 0, 0,
                1, Integer.MAX_VALUE);

        new RequestTask<>(RouteGroupModel.class,
                params, new ResultCallback<RouteGroupModel>() {
            @Override
            public void onResult(RouteGroupModel result) {
                // A failed result leaves the list empty; this screen shows no loading indicator,
                // so there is nothing to dismiss.
                if (result.isSuccess()) {

                    showTagRoutes(result);
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        TextView titleView = (TextView) findViewById(R.id.titleText);
        // Placeholder text that is replaced by the tag from the intent a few lines below.
        titleView.setText("tag");
        ImageButton backButton = (ImageButton) findViewById(R.id.titleBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        Intent intent = getIntent();
        String tag = intent.getStringExtra("param");
        titleView.setText(tag);
        // Two tags are sent unchanged, "奢华" is requested as "六星", and any other tag, including a
        // missing extra, sends no request, so the list stays empty.
        if ("特惠".equals(tag)) {
            loadTagRoutes("特惠");
        } else if ("奢华".equals(tag)) {
            loadTagRoutes("六星");
        } else if ("新船".equals(tag)) {
            loadTagRoutes("新船");
        }
    }
}
