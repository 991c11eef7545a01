/*
 * Handles the reply to a remove-from-collection request. On success the adapter marks the row at
 * position uncollected; on failure nothing happens, so the row keeps its state.
 */
package com.garvaza.cruise.home;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

class CollectRemoveCallback implements ResultCallback<CollectModel> {
    final ReviewFragment fragment;
    private int position = 0;
    public CollectRemoveCallback(ReviewFragment f, int pos) {
        fragment = f;
        position = pos;
    }
    @Override
    public void onResult(CollectModel result) {
        if (result.isSuccess()) {
            fragment.adapter.markUncollected(position);
        }
    }
}
