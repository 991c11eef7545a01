package com.garvaza.cruise.pro.evaluate.watch.ship;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

/**
 * Reloads the reviews through the activity's controller only on success. A failed result is ignored with no
 * message.
 */
class EvaluateCollectSuccessCallback implements ResultCallback<CollectModel> {
    final EvaluateDisplayActivity activity;

    EvaluateCollectSuccessCallback(EvaluateDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CollectModel result) {
        if (result.isSuccess()) {
            activity.controller.load(activity);
        }
    }
}
