/*
 * On a successful uncollect reply, marks the row at the stored position as uncollected in the
 * activity's adapter; a failed reply leaves the row unchanged and shows nothing.
 */
package com.garvaza.cruise.pro.user.reviewcollect;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

class UncollectCallback implements ResultCallback<CollectModel> {
    final ReviewCollectActivity activity;private int position=0;

    public UncollectCallback(ReviewCollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(CollectModel model) {
        if (model.isSuccess()) {
            //更新当前的item
            activity.adapter.markUncollected(position);
        }
    }
}
