/*
 * Shows the current user's collected reviews in a list and lets the user toggle each review's
 * collected state. onCreate wires the back button and title, then loadReviews requests the
 * collected reviews; only a successful reply builds the adapter in showReviews. Tapping a row
 * opens EvaluatePersonalActivity for a result with the review id and row position, and
 * onActivityResult writes the returned collected flag back to that row. Tapping the collect button
 * sends a collect or uncollect request chosen from the row's current state, and the matching
 * callback updates the row when the server answers.
 */
package com.garvaza.cruise.pro.user.reviewcollect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.evaluate.watch.ReviewItemClickListener;
import com.garvaza.cruise.pro.evaluate.watch.ReviewListAdapter;
import com.garvaza.cruise.pro.evaluate.watch.ReviewSelectListener;

/**
 * 点评收藏
 */
public class ReviewCollectActivity extends BaseActivity {


    /**
     * Set only in showReviews after a successful load; the collect callbacks and onActivityResult
     * reach the rows through this field.
     */
    ReviewListAdapter adapter;
    /**
     * 打开点评详情的请求码，返回时同步更新列表中的收藏状态
     */
    final int requestCode=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_fragment);

        findViewById(R.id.ui_button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.ui_txt_indicator_title)).setText("点评收藏");
        loadReviews();
    }

    private void showReviews(ReviewModel model) {
        RecyclerView listReviews = (RecyclerView) findViewById(R.id.ui_recycler_list);
        adapter = new ReviewListAdapter(model.getData());
        listReviews.setLayoutManager(new LinearLayoutManager(this));
        listReviews.setAdapter(adapter);

        //item点击事件
        adapter.setOnItemClickListener(new ReviewItemClickListener() {
            @Override
            public void onItemClick(View view, ReviewModel.DataBean reviewData, int position) {
                // The review id arrives as a string and is parsed to int, so a non-numeric id
                // throws NumberFormatException here.
                int ident_review=Integer.valueOf(reviewData.getIdent());
                //传递 position
                Intent data = new Intent(getHostActivity(), EvaluatePersonalActivity.class)
                        .putExtra("ident_review", ident_review)
                        .putExtra("pos", position);
                // The row position travels in the extra pos so the returned result can name the
                // row to update.
                startActivityForResult(data, requestCode);

            }
        });


        //收藏按钮的点击事件
        adapter.setOnCollectClickListener(new ReviewSelectListener() {
            @Override
            public void onCollectClick(int position, ReviewModel.DataBean model) {
                int ident_review = Integer.valueOf(model.getIdent());
                int userId = BaseApplication.getInstance().getUserId();
                String reviewIsCollected = model.getReview_state_collected();
                // Only the exact strings true or True count as collected; any other value,
                // including null, leads to a collect request.
                boolean reviewIsCol = ("true".equals(reviewIsCollected) || "True".equals(reviewIsCollected));
                if (reviewIsCol) {
                    //已经收藏 取消收藏
                    RequestParams params = SoapApi.buildPopOutCollectedRequest(userId,
                            ident_review);
                    new RequestTask<>(CollectModel.class, params, new UncollectCallback(ReviewCollectActivity.this,
                            position)).start();
                } else {
                    //未收藏  进行收藏
                    RequestParams params = SoapApi.buildCollectByReviewRequest(userId, ident_review);
                    new RequestTask<>(CollectModel.class, params, new CollectCallback(ReviewCollectActivity.this,
                            position)).start();

                }
            }
        });
    }

    /**
     * A failed reply is ignored, so no adapter is created and the list stays empty.
     */
    private void loadReviews() {
        //获取所有的收藏点评
        RequestParams params = SoapApi.buildMyCollectedReviewsRequest(BaseApplication.getInstance().getUserId(), 1, Integer.MAX_VALUE);
        new RequestTask<>(ReviewModel.class, params, new ResultCallback<ReviewModel>() {
            @Override
            public void onResult(ReviewModel model) {
                if (model.isSuccess()) {
                    showReviews(model);
                }
            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks filter out results from other requests; a missing pos extra falls back to
        // row 0 and a missing collection extra to false.
        if (resultCode==RESULT_OK && requestCode==this.requestCode){
            //改变item的收藏按钮属性
            int position = data.getIntExtra("pos", 0);
            boolean collected=data.getBooleanExtra("collection",false);
            adapter.updateCollected(position,collected);
        }
    }
}
