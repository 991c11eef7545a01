package com.garvaza.cruise.pro.evaluate.watch.ship;

import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.net.ResultCallback;

/**
 * On success, the activity's controller reloads the reviews. On failure, the server's error text
 * is shown.
 */
class EvaluateCollectErrorCallback implements ResultCallback<CollectModel> {
    final EvaluateDisplayActivity activity;

    EvaluateCollectErrorCallback(EvaluateDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CollectModel result) {
        if (result.isSuccess()) {
            activity.controller.load(activity);
        } else {
            activity.showMessage((result.getError()));
        }
    }
}
