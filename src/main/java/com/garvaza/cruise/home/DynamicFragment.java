/*
 * Loads the dynamics list page by page. The request's callback fills both the dynamics list and
 * the adapter. pageIndex is shared by refresh, load-more and the callback, and the callback rolls
 * it back when a later page fails. handleResult edits the dynamics list by position and then
 * pushes the change to the adapter. onCreateView runs initView, initData and initListener in that
 * order, because each step uses what the step before it set up.
 */
package com.garvaza.cruise.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.dynamic.CompanionDetail;
import com.garvaza.cruise.pro.dynamic.CompanionPost;
import com.garvaza.cruise.pro.dynamic.DynamicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 结伴动态: everyone's dynamics, 16 per page, newest first, with pull-refresh and load-more.
 * Screens opened from here are started by the activity, so their results (20 after a post, 21 from
 * a detail) reach MainActivity, which calls refresh() or handleResult(data).
 */
public class DynamicFragment extends BaseFragment {
    XRecyclerView dynamicList;
    private Button postButton;
    DynamicAdapter adapter;
    /**
     * This is the last page requested. It is 1 after a refresh, load-more raises it by one, and it
     * is rolled back when a later page fails.
     */
    int pageIndex;
    /**
     * Every row loaded so far, the same beans the adapter shows.
     */
    final List<DynamicModel.DataBean> dynamics = new ArrayList<DynamicModel.DataBean>();

    /**
     * Requests the page held in pageIndex; page 1 replaces the list.
     */
    final void loadDynamics() {
        // The page is copied so that the callback knows which page it answers, even if pageIndex
        // changes before the response arrives.
        final int page = pageIndex;
        new RequestTask<DynamicModel>(DynamicModel.class,
                SoapApi.buildActiveListByLikerRequest(BaseApplication.getInstance().getUserId(),
                        0, "", "30", "120", page, 16),
                new ResultCallback<DynamicModel>() {
                    @Override
                    public void onResult(DynamicModel result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // A first page replaces both the bean list and the adapter data, so a
                            // refresh does not append to the old rows.
                            if (page == 1) {
                                dynamics.clear();
                                adapter.clearData();
                            }
                            dynamics.addAll(result.getData());
                            adapter.addData(result.getData(), true);
                            adapter.notifyDataSetChanged();
                        } else if (page > 1 && pageIndex == page) {
                            pageIndex = page - 1;
                        }
                        // The refresh or load-more indicator is stopped on success and on failure
                        // alike.
                        if (page == 1) {
                            dynamicList.refreshComplete();
                        } else {
                            dynamicList.loadMoreComplete();
                        }
                    }
                }).start(new Void[0]);
    }

    /**
     * Reloads from the first page, as after a new post.
     */
    public void refresh() {
        pageIndex = 1;
        loadDynamics();
    }

    /**
     * Applies a detail screen's result to the row at "pos": "delete" drops it, otherwise the
     * support state and the support and comment counts are updated.
     */
    public void handleResult(Intent data) {
        int position = data.getIntExtra("pos", 0);
        // A position outside the current list, for example after a refresh returned fewer rows, is
        // ignored.
        if (position < 0 || position >= dynamics.size()) {
            return;
        }
        if (data.getBooleanExtra("delete", false)) {
            dynamics.remove(position);
            // The adapter is rebuilt from the bean list, so its rows stay aligned with the
            // positions used here.
            adapter.clearData();
            adapter.addData(dynamics, true);
        } else {
            DynamicModel.DataBean bean = dynamics.get(position);
            // The key "beBupport" must match the key the detail screen puts, or the value read
            // falls back to false.
            bean.setBeSupported(data.getBooleanExtra("beBupport", false));
            bean.setSupportCount(data.getIntExtra("supportCount", 0));
            bean.setTalkCount(data.getStringExtra("commentCount"));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        dynamicList = (XRecyclerView) view.findViewById(R.id.dynamic_list);
        postButton = (Button) view.findViewById(R.id.btn_post);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter must exist before refresh runs, because the callback writes into it, and
        // before initListener, which sets its listener.
        adapter = new DynamicAdapter();
        dynamicList.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamicList.setAdapter(adapter);
        dynamicList.setPullRefreshEnabled(true);
        dynamicList.setLoadingMoreEnabled(true);
        refresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        dynamicList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the load, and the callback lowers it again if that
                // page fails.
                pageIndex++;
                loadDynamics();
            }
        });

        adapter.setListener(new OnViewActionListener<List<DynamicModel.DataBean>>() {
            @Override
            public void onViewAction(View view, int position, List<DynamicModel.DataBean> rows) {
                Intent intent = new Intent(getActivity(), CompanionDetail.class);
                // The position indexes the adapter's rows and comes back as "pos", where
                // handleResult uses it on the bean list, so both lists must stay in the same
                // order.
                intent.putExtra("ident", rows.get(position).getIdent());
                intent.putExtra("pos", position);
                // The activity starts the screen, so the result goes to MainActivity and not to
                // this fragment.
                getActivity().startActivityForResult(intent, 2);
            }
        });

        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user id of 0 means nobody is logged in, so the login page opens with request
                // code 1 instead of the post screen.
                if (BaseApplication.getInstance().getUserId() == 0) {
                    BaseApplication.getInstance().startLogin(getActivity(), 1);
                } else {
                    getActivity().startActivityForResult(new Intent(getActivity(), CompanionPost.class), 2);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_dynamic, container, false);
        // The views must be found before initData uses dynamicList, and the adapter must exist
        // before initListener sets its listener.
        initView(view);
        initData();
        initListener();
        return view;
    }
}
