/*
 * Handles the reply to a request that removes a review from the collection. On success it marks
 * the row at the stored position as uncollected; a failed result changes nothing.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

class CollectRemoveCallback implements ResultCallback<CollectModel> {

    final DisplayForReviewActivity activity;

    private int position = 0;

    public CollectRemoveCallback(DisplayForReviewActivity act, int pos) {
        this.activity = act;
        this.position = pos;
    }

    @Override
    public void onResult(CollectModel result) {
        if (result.isSuccess()) {
            activity.adapter.markUncollected(this.position);
        }

    }

}
