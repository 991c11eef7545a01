/*
 * Handles the server reply to removing a review from the collection: on success it puts the header
 * into the unselected state with the returned count, otherwise it shows the error text.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

class CollectUnselectedCallback implements ResultCallback<CollectModel> {

    final EvaluatePersonalActivity activity;

    CollectUnselectedCallback(EvaluatePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CollectModel model) {
        if (model.isSuccess()) {
            // An empty data list makes get(0) throw, and the count string must be a decimal
            // integer for Integer.valueOf to parse it.
            CollectModel.DataBean data = model.getData().get(0);
            int count = Integer.valueOf(data.getReview_collected());
            activity.header.setCollectState(false, count);
        } else {
            activity.showMessage(model.getError());
        }
    }
}
