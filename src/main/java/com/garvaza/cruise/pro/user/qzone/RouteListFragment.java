/*
 * Lists route groups fetched page by page for the user given in the "ident_liker" argument, with
 * pull-to-refresh and load-more, and opens a route's detail on tap. Refresh resets pageIndex to 1,
 * load-more increments it, and loadRoutes requests that page. The callback appends results to
 * RouteGroupAdapter, toggles the empty view, and rolls pageIndex back when a later page fails.
 * Arguments must be set before the view is created.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.adapter.RouteGroupAdapter;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;

public class RouteListFragment extends BaseFragment {
    XRecyclerView recyclerView;
    /**
     * 1-based, and each load reads it when its request is built.
     */
    int pageIndex;
    LinearLayout emptyView;
    RouteGroupAdapter routeAdapter;

    final void loadRoutes() {
        // Captured so the callback knows which page it answers even if pageIndex has moved on by
        // then.
        final int requestedPage = pageIndex;
        // Requests page pageIndex for the id in the "ident_liker" argument, so getArguments must
        // be non-null here.
        new RequestTask<RouteGroupModel>(RouteGroupModel.class,
                SoapApi.buildFavoritesGoodsListRequest(
                        getArguments().getInt("ident_liker"), 0, pageIndex, 16),
                new ResultCallback<RouteGroupModel>() {
                    @Override
                    public void onResult(RouteGroupModel routeGroupModel) {
                        if (routeGroupModel.isSuccess()) {
                            // Page 1 replaces the rows, so a refresh does not show them twice.
                            if (requestedPage == 1) {
                                routeAdapter.setRouteGroup(null);
                            }
                            routeAdapter.appendData(routeGroupModel);
                            // Checked after appending, so the empty view shows only when the whole
                            // list is empty, not just this page.
                            if (routeAdapter.getDataSize() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }

                            routeAdapter.notifyDataSetChanged();
                        } else {
                            // On failure the empty view shows only if nothing is listed, and rows
                            // already shown stay.
                            if (routeAdapter.getDataSize() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            // A failed later page is asked for again by the next load-more.
                            if (requestedPage > 1 && pageIndex == requestedPage) {
                                // For example, if page 3 fails while pageIndex is still 3, it goes
                                // back to 2 and the next load-more asks for 3 again. If a refresh
                                // has reset pageIndex to 1 in the meantime, pageIndex is left
                                // alone.
                                pageIndex--;
                            }
                        }
                        // Both are called for every reply, success or not, so neither spinner is
                        // left running.
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                }).start();
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts empty, and the first page fills it.
        routeAdapter = new RouteGroupAdapter(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(routeAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadRoutes();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadRoutes();
            }
        });

        routeAdapter.setItemClickListener(new OnViewActionListener<RouteGroupModel>() {
            @Override
            public void onViewAction(View view, int position, RouteGroupModel item) {
                // The listener receives the adapter's whole model, so the row is picked out by
                // position.
                RouteGroupModel.DataBean itemData = item.getData().get(position);

                Intent intent = new Intent(getContext(), RouteDetailActivity.class);
                intent.putExtra("TAG_IDENT_GOODS", itemData.getIdent());
                intent.putExtra("tagIndexDate", itemData.getGoods_stock_lotted_date());

                startActivity(intent);
            }
        });

        // The first page loads as soon as the view is built, before initListener runs.
        pageIndex = 1;
        loadRoutes();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_layout);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_list, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }
}
