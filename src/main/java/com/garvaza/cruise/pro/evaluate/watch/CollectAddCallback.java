/*
 * Handles the reply to a request that adds a review to the user's collection. On success it marks
 * the row at the stored position as collected in the activity's adapter; on failure it shows the
 * result's error.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

class CollectAddCallback implements ResultCallback<CollectModel> {

    final DisplayForReviewActivity activity;

    public int position;

    public CollectAddCallback(DisplayForReviewActivity act, int position) {
        this.activity = act;
        this.position = position;
    }

    @Override
    public void onResult(CollectModel result) {
        if (result.isSuccess()) {
            activity.adapter.markCollected(this.position);
        } else {
            activity.showMessage(result.getError());
        }
    }
}
