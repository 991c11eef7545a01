/*
 * Receives the reply list for a review and, only on success, has the activity's header show it,
 * with the host activity acting as the reply click listener; failed replies are ignored.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.app.Activity;

import com.garvaza.cruise.model.review.ReplyModel;
import com.garvaza.cruise.net.ResultCallback;

class ReplyCallback implements ResultCallback<ReplyModel> {

    final EvaluatePersonalActivity host;
    Activity activity;

    public ReplyCallback(EvaluatePersonalActivity host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onResult(ReplyModel model) {
        if (model.isSuccess()) {
            host.header.showReplies(activity, model, host);
        }
    }
}
