/*
 * Receives the tapped reply button's view and the reply of that row.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.view.View;

import com.garvaza.cruise.model.review.ReplyModel;

public interface ReplyClickListener {

    void onReplyClick(View view, ReplyModel.DataBean replyData);
}
