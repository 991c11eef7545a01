/*
 * Pages the viewed user's published reviews into an XRecyclerView through ReviewAdapter.
 * onCreateView finds the list and sets up the adapter, the load-more listener and the click
 * handler. requestPage asks for page pageIndex, 16 items, for the ident_liker argument and hands a
 * successful page to the adapter. Each load-more raises pageIndex and requests again, and tapping
 * a review opens its photo page with its ident and theme.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.review.ReviewDetailModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalPhotoActivity;
import com.garvaza.cruise.util.DensityUtil;

import java.util.List;

/**
 * Lists the reviews published by the viewed user, loaded page by page.
 */
public class ReviewListFragment extends BaseFragment {

    private ReviewAdapter reviewAdapter;
    XRecyclerView reviewList;
    /**
     * Holds only the most recent page; the adapter keeps the full list.
     */
    private List<ReviewDetailModel.DataBean> reviews;
    int pageIndex;

    public ReviewListFragment() {
    }

    private void bindReviews(ReviewDetailModel data) {
        // Rows span the screen width minus 20 dp. If that conversion gives 60 px on a 1080 px
        // screen, rows are 1020 px wide.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenWidth -= DensityUtil.dip2px(getActivity(), 20.0F);

        reviews = data.getData();

        reviewAdapter.setData(reviews, screenWidth);
        reviewAdapter.notifyDataSetChanged();
    }

    final void requestPage() {
        // 16 reviews per page, for the user given in the arguments that QzoneActivity sets.
        RequestParams params = SoapApi.buildMyPublishedReviewsRequest(getArguments().getInt("ident_liker"), pageIndex, 16);
        new RequestTask<>(ReviewDetailModel.class, params, new ResultCallback<ReviewDetailModel>() {
            @Override
            public void onResult(ReviewDetailModel data) {
                if (data.isSuccess()) {
                    bindReviews(data);
                } else if (pageIndex > 1) {
                    // A failed later page is asked for again by the next load-more.
                    --pageIndex;
                }
                // Runs after both success and failure, so the load-more footer is reset either
                // way.
                reviewList.loadMoreComplete();
            }
        }).start();
    }

    @Override
    protected void initData() {
        super.initData();

        reviewAdapter = new ReviewAdapter();
        reviewList.setLayoutManager(new LinearLayoutManager(getContext()));
        reviewList.setAdapter(reviewAdapter);
        reviewList.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off; if onRefresh is triggered anyway, it completes at once.
        reviewList.setPullRefreshEnabled(false);
        reviewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reviewList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                ++pageIndex;
                requestPage();
            }
        });

        reviewAdapter.setItemClickListener(new OnViewActionListener<List<ReviewDetailModel.DataBean>>() {
            @Override
            public void onViewAction(View v, int pos, List<ReviewDetailModel.DataBean> data) {
                // pos is the row tag, which indexes the adapter's full list passed in as data.
                ReviewDetailModel.DataBean review = data.get(pos);
                Intent intent = new Intent();
                intent.setClass(getActivity(), EvaluatePersonalPhotoActivity.class);
                intent.putExtra("ident_review", review.getIdent());
                intent.putExtra("title", review.getReview_theme());
                startActivity(intent);
            }
        });

        // Pages start at 1. pageIndex is never reset; only a failed load-more steps it back.
        pageIndex = 1;

    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        reviewList = (XRecyclerView) view.findViewById(R.id.friendList);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Requests the first page only while the adapter has never received data; once any page
        // has arrived, this issues no request.
        if (reviewAdapter.getData() == null) {
            requestPage();
        }
    }

    /**
     * Runs the same check as initListener, so it requests a page only before the first page has
     * loaded.
     */
    public void refresh() {
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_qzone_review_list, container, false);
        // initView must run before initData, because initData uses reviewList.
        initView(rootView);
        initData();

        return rootView;
    }
}
