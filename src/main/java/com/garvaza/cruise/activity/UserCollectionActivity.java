/*
 * Lists the current user's favourited goods in a paged list with pull-to-refresh and load-more,
 * and opens the route detail screen for a tapped item. initView sets page to 1 and calls
 * loadRoutes. onRefresh resets page to 1 and onLoadMore increments it before each call, so page
 * holds the page most recently asked for. loadRoutes records that page, replaces the adapter data
 * for page 1 or appends for later pages, and after a failed later page rolls page back so the next
 * load-more asks for it again.
 */
package com.garvaza.cruise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.adapter.RouteGroupAdapter;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;

public class UserCollectionActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout emptyView;
    private TextView titleView;

    RouteGroupAdapter adapter;
    XRecyclerView recyclerView;

    /**
     * The page number starts at 1, shared between the loading listener and the request callback.
     */
    int page;

    /* 分页加载收藏列表*/
    final void loadRoutes() {
        // Recording the page lets the callback know which page it answered, even if a refresh or
        // load-more changes page in the meantime.
        int requestPage = page;
        // The user id comes from the application object, and requestPage is passed as the third
        // argument.
        RequestParams params = SoapApi.buildFavoritesGoodsListRequest(BaseApplication.getInstance().getUserId(), 0, requestPage, 16);

        new RequestTask<>(RouteGroupModel.class, params, new ResultCallback<RouteGroupModel>() {
            @Override
            public void onResult(RouteGroupModel result) {
                if(result.isSuccess()) {

                    // The empty view appears only for an empty first page; an empty later page
                    // hides it and appends nothing new.
                    if(requestPage == 1 && (result.getData()==null || result.getData().size()==0)) {
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }

                    // Page 1 replaces the list, and later pages append, so after pages 1, 2 and 3
                    // the adapter holds all three.
                    if (requestPage == 1) adapter.setRouteGroup(result);
                    else adapter.appendData(result);
                    adapter.notifyDataSetChanged();
                }
                else if(requestPage == 1) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                else if(page == requestPage) {
                    page = requestPage - 1;
                }
                // The loading indicator and both list states are cleared after every response,
                // success or failure.
                dismissLoading();
                /*结束下拉刷新和上拉加载状态*/
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        }).start();
    }

    @Override
    protected void initData() {
        super.initData();
        titleView = (TextView) findViewById(R.id.lefttext_view);
        emptyView = (LinearLayout) findViewById(R.id.lecture_empty_view);
        recyclerView = (XRecyclerView) findViewById(R.id.mongov);
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setOnClickListener(this);
        titleView.setText("我的收藏");

        /*数据控件适配器*/
        adapter = new RouteGroupAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                /*刷新，下拉刷新功能*/
                page = 1;
                loadRoutes();
            }

            @Override
            public void onLoadMore() {
                /*上拉加载更多*/
                page++;
                loadRoutes();
            }
        });

        adapter.setItemClickListener(new OnViewActionListener<RouteGroupModel>() {
            @Override
            public void onViewAction(View view, int pos, RouteGroupModel data) {
                // pos indexes into the list held by the model the adapter passes back.
                RouteGroupModel.DataBean bean = data.getData().get(pos);

                Intent intent = new Intent(getActivityContext(), RouteDetailActivity.class);
                intent.putExtra("TAG_IDENT_GOODS", bean.getIdent());
                intent.putExtra("tagIndexDate", bean.getGoods_stock_lotted_date());
                startActivity(intent);
            }
        });

        page = 1;
        showLoading();
        loadRoutes();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 re-runs initListener, which here only calls the base version.
        if(requestCode == 1) {
            initListener();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefttext_view:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_item_comment_list);

        initData();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
