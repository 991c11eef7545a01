/*
 * Turns a row's collect click into a network request. It reads the review id and the current user
 * id, then picks the remove or add request from the row's collected flag. It runs that request
 * with a callback that updates the same row position once the reply arrives.
 */
package com.garvaza.cruise.home;

import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.watch.ReviewSelectListener;

class ReviewCollectHandler implements ReviewSelectListener {
    final ReviewFragment fragment;
    ReviewCollectHandler(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onCollectClick(int pos, ReviewModel.DataBean model) {
        // The id is parsed from text, and a non-numeric value throws NumberFormatException before
        // any request is sent.
        int ident = Integer.valueOf(model.getIdent());
        int userId = BaseApplication.getInstance().getUserId();
        String collected = model.getReview_state_collected();
        // toggles the collected state of the review
        if ("true".equals(collected) || "True".equals(collected)) {
            RequestParams params = SoapApi.buildPopOutCollectedRequest(userId, ident);
            RequestTask<CollectModel> task = new RequestTask<>(CollectModel.class, params, new CollectRemoveCallback(fragment, pos));
            task.start(new Void[0]);
        } else {
            RequestParams params = SoapApi.buildCollectByReviewRequest(userId, ident);
            RequestTask<CollectModel> task = new RequestTask<>(CollectModel.class, params, new CollectAddCallback(fragment, pos));
            task.start(new Void[0]);
        }
    }
}
