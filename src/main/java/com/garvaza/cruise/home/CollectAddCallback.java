/*
 * Handles the reply to an add-to-collection request for the row at position. On success the
 * adapter marks that row collected; otherwise the server's error text is shown as a toast.
 */
package com.garvaza.cruise.home;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

class CollectAddCallback implements ResultCallback<CollectModel> {
    final ReviewFragment reviewFragment;
    public int position;
    public CollectAddCallback(ReviewFragment f, int pos) {
        reviewFragment = f;
        position = pos;
    }
    @Override
    public void onResult(CollectModel result) {
        if (result.isSuccess()) {
            reviewFragment.adapter.markCollected(position);
        } else {
            reviewFragment.showToast(result.getError());
        }
    }
}
