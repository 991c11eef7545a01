/*
 * Delivers the review list reply to ReviewFragment. On success the rows are replaced through
 * bindReviewModel; on failure the header's error text is made visible instead.
 */
package com.garvaza.cruise.home;

import android.view.View;

import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.ResultCallback;

class ReviewLoadCallback implements ResultCallback<ReviewModel> {
    final ReviewFragment fragment;
    ReviewLoadCallback(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onResult(ReviewModel result) {
        if (result.isSuccess()) {
            fragment.bindReviewModel(result);
        } else {
            fragment.errorView.setVisibility(View.VISIBLE);
        }
    }
}
