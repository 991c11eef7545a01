/*
 * Makes a tap on a comment in the detail screen start or cancel a reply to that comment's author,
 * writing the reply state into DynamicTopicDetailActivity.
 */
package com.garvaza.cruise.pro.dynamic;

import android.view.View;
import android.widget.AdapterView;

class CommentClickListener implements AdapterView.OnItemClickListener {

    final LoadCommentsTask outer;

    CommentClickListener(LoadCommentsTask task){
        this.outer = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The item id l is used as the index into comments. A second tap on the same comment calls
        // resetReply. For a new comment by user A, the input becomes "回复A:" with the cursor after
        // the colon, and replyIndex is set to that index.
        if (outer.activity.replyIndex != l) {
            // PostCommentTask sends replyTakerId as "ident_taker".
            outer.activity.replyTakerId = outer.activity.comments.get(
                    (int) l).getUserID();
            outer.activity.previousText = "回复"
                    + outer.activity.comments.get((int) l).getName()
                    + ":";
            outer.activity.commentInput.setText(outer.activity.previousText);
            outer.activity.commentInput.setSelection(outer.activity.previousText
                    .length());
            outer.activity.commentInput.requestFocus();
            outer.activity.commentInput.setFocusable(true);
            outer.activity.replyIndex = (int) l;
        } else {
            outer.activity.resetReply();
        }
    }
}
