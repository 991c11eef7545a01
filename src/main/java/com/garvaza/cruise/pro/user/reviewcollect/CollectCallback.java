/*
 * Handles the server reply to a collect request for one row of the collected-reviews list, marking
 * that row collected on success or showing the returned error otherwise.
 */
package com.garvaza.cruise.pro.user.reviewcollect;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

class CollectCallback implements ResultCallback<CollectModel> {
    /**
     * The position is the adapter row index captured at click time; the reply updates that row.
     */
    final ReviewCollectActivity activity;public int position;

    public CollectCallback(ReviewCollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(CollectModel model) {
        if (model.isSuccess()) {
            //更新当前的item
            activity.adapter.markCollected(position);
        } else {
            activity.showMessage(model.getError());
        }
    }
}
