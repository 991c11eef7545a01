/*
 * Shows a user's activity feed page by page, with an all/comments filter when viewing someone
 * else. initData decides whose feed to load and sets up the list. loadDynamics requests the page
 * in pageIndex and appends it through applyModel, and TabClickListener changes filter and restarts
 * from page 1. listGeneration counts restarts from page 1, and a reply is kept only if no restart
 * happened since its request. Load-more steps pageIndex up, and a failed later page steps it back.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.garvaza.cruise.pro.dynamic.DynamicAdapter;
import com.garvaza.cruise.util.DensityUtil;

import java.util.List;

public class UserQzoneFragment extends BaseFragment {
    XRecyclerView recyclerView;
    /**
     * 1-based page number. loadDynamics reads it, while load-more and TabClickListener change it.
     */
    int pageIndex;
    DynamicAdapter adapter;

    private LinearLayout tabLayout;
    Button allButton;
    Button commentButton;
    /**
     * Zero when viewing one's own feed, otherwise the viewed user's id, sent as the request's
     * target.
     */
    private int userId = 0;
    private int likerId;
    /**
     * Starts null and is set only by a tab tap, so the first request carries a null filter.
     */
    String filter;
    /**
     * Bumped on each page-1 load, as described in loadDynamics.
     */
    private int listGeneration;
    private List<DynamicModel.DataBean> dataList;

    private  View.OnClickListener tabClickListener = new TabClickListener(this);

    private void applyModel(DynamicModel model) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int space = DensityUtil.dip2px(getActivity(), 5);
        int itemWidth =(metrics.widthPixels - space * 19) / 3;

        // The page's rows are appended. The adapter is cleared only by TabClickListener, never
        // here.
        dataList = model.getData();
        adapter.addData(dataList, false);

        adapter.notifyDataSetChanged();
    }

    final void loadDynamics() {
        // Captured along with the generation so the reply can be matched to its own request.
        final int page = pageIndex;
        if (page == 1) {
            // For example, a page-2 request goes out under generation 3, then a tab tap loads page
            // 1 as generation 4. When the page-2 reply arrives, 3 does not equal 4, so it is
            // dropped.
            listGeneration++;
        }
        final int generation = listGeneration;
        new RequestTask<DynamicModel>(DynamicModel.class,
                SoapApi.buildActiveListByLikerRequest(BaseApplication.getInstance().getUserId(),
                        userId, filter, "30", "120", pageIndex, 16),
                new ResultCallback<DynamicModel>() {
                    @Override
                    public void onResult(DynamicModel dynamicModel) {
                        boolean current = generation == listGeneration;
                        if (current && dynamicModel.isSuccess()) {
                            applyModel(dynamicModel);
                        } else if (current && page > 1) {
                            pageIndex = page - 1;
                        }
                        adapter.notifyDataSetChanged();

                        // The load-more spinner is stopped only for later pages, because page 1
                        // comes from initData or a tab tap, not from load-more.
                        if (page > 1) {
                            recyclerView.loadMoreComplete();
                        }
                    }
                }).start();
    }

    @Override
    protected void initData() {
        super.initData();

        try{
            likerId = getArguments().getInt("ident_liker");
        }catch(Exception ex){  } //默认为0

        // Viewing one's own id hides the tabs and sends 0 as the target, while any other id shows
        // the tabs and targets that user. A missing argument leaves likerId at 0, which matches a
        // logged-out user id of 0.
        if(likerId == BaseApplication.getInstance().getUserId()) {
            tabLayout.setVisibility(View.GONE);
            userId = 0;
        } else {
            userId = likerId;
            tabLayout.setVisibility(View.VISIBLE);
            allButton.setOnClickListener(tabClickListener);
            commentButton.setOnClickListener(tabClickListener);
        }
        adapter = new DynamicAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        // With pull refresh off, onRefresh below only closes the header.
        recyclerView.setPullRefreshEnabled(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadDynamics();
            }
        });

        adapter.setListener(new OnViewActionListener<List<DynamicModel.DataBean>>() {
            @Override
            public void onViewAction(View view, int position, List<DynamicModel.DataBean> item) {
                DynamicModel.DataBean itemData = item.get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), CompanionDetail.class);
                intent.putExtra("ident",itemData.getIdent());
                intent.putExtra("pos",position);
                // Opens the tapped item's detail with its id and position, expecting a result
                // under request code 2.
                startActivityForResult(intent,2);
            }
        });


        // Loads the first page once the list and listeners are ready.
        pageIndex = 1;
        loadDynamics();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView =(XRecyclerView) view.findViewById(R.id.recyclerView);

        tabLayout = (LinearLayout) view.findViewById(R.id.tab_layout);
        allButton = (Button) view.findViewById(R.id.all_button);
        commentButton = (Button) view.findViewById(R.id.comment_button);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_qzone, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }
}
