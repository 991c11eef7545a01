/*
 * Shows the topics the current user takes part in, in a list that supports pull to refresh and
 * load more. onCreate sets the layout before finding views, then creates the adapter and listeners
 * and starts the first load. Each load asks the service for the user's topics and replaces the
 * adapter's model with the reply. A tapped topic opens its posts screen with the topic id and a
 * formatted title.
 */
package com.garvaza.cruise.pro.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.TopicAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.dynamic.DynamiTopicModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;

public class TopicListActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;

    /**
     * Set to 1 on the first load and on refresh, and increased on each load more; loadTopics reads
     * it to decide how to handle a failed request.
     */
    int page;

    LinearLayout emptyView;
    XRecyclerView topicList;
    TopicAdapter adapter;

    final void loadTopics() {
        // page at the time of the request, used when the result arrives
        final int requestPage = page;
        // The request is built from the user id alone, so refresh and load more both fetch the
        // same topics, and each success replaces the whole adapter model.
        new RequestTask<>(DynamiTopicModel.class, SoapApi.buildActiveTopicsRequest(BaseApplication.getInstance().getUserId()), new ResultCallback<DynamiTopicModel>() {
            @Override
            public void onResult(DynamiTopicModel result) {
                if (result.isSuccess()) {
                    // A null or empty data list shows the empty view; any data hides it.
                    if (result.getData() == null || result.getData().size() == 0)
                        emptyView.setVisibility(View.VISIBLE);
                    else
                        emptyView.setVisibility(View.GONE);
                    adapter.setModel(result);
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the empty view is shown only when the request was for a page
                    // after the first; a failed first load leaves it as it was.
                    if (requestPage != 1)
                        emptyView.setVisibility(View.VISIBLE);
                }
                // Runs on both success and failure, so the loading dialog and the list's refresh
                // and load-more spinners always stop.
                dismissLoading();
                topicList.loadMoreComplete();
                topicList.refreshComplete();
            }
        }).start();
    }

    @Override
    protected void initData() {
        super.initData();
        titleView = (TextView) findViewById(R.id.top_text);
        emptyView = (LinearLayout) findViewById(R.id.dynamicmes_empty);
        topicList = (XRecyclerView) findViewById(R.id.topic_list);
        // the layout is shared with the topic's posts screen, whose list this screen leaves unused
        findViewById(R.id.xrv_topic).setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();

        titleView.setOnClickListener(this);
        titleView.setText("我参与的话题");

        // The adapter starts with no model; one is set when the first reply arrives.
        adapter = new TopicAdapter(null);
        topicList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        topicList.setAdapter(adapter);
        topicList.setLoadingMoreEnabled(true);
        topicList.setPullRefreshEnabled(true);
        topicList.setLoadingListener(new XRecyclerView.LoadingListener() {
            // pull to refresh: start again from the first page
            @Override
            public void onRefresh() {
                page = 1;
                loadTopics();
            }

            // load more: request the next page
            @Override
            public void onLoadMore() {
                page += 1;
                loadTopics();
            }
        });

        adapter.setItemClickListener(new OnViewActionListener<DynamiTopicModel>() {
            @Override
            public void onViewAction(View view, int position, DynamiTopicModel model) {
                DynamiTopicModel.DataBean activeModel=model.getData().get(position);
                Intent intent = new Intent(getActivityContext(), DynamicTopicListActivity.class);
                intent.putExtra("ident",activeModel.getIdent());
                // The topic's lotted text is split on spaces and only its first token is kept.
                // Example: ship "S1" and lotted "A B" give the extra "#S1 A#".
                String[] last=activeModel.getTopics_routes_lotted().split(" ");
                intent.putExtra("ship","#"+activeModel.getTopics_routes_ship()+" "+last[0]+"#");
                startActivity(intent);
            }
        });

        // Set to 1 before the first load, so a failure on this load does not show the empty view.
        page = 1;
        showLoading();
        loadTopics();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 only calls initListener again.
        if (requestCode == 1) {
            initListener();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_text:
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initData, because initData finds the views in this
        // layout.
        setContentView(R.layout.activity_topic_list);
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
