/*
 * Holds the views of one reply row, found once by id when the row is created so ReplyAdapter can
 * bind them directly.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class ReplyViewHolder extends RecyclerView.ViewHolder {

    TextView replyButton;
    TextView remarkText;
    TextView nameText;
    TextView timeText;
    TextView replyLabel;
    TextView takerNameText;
    ImageView avatarImage;

    public ReplyViewHolder(View itemView) {
        super(itemView);
        // Fields map by layout id rather than by field name: the time text is the view with id
        // tv_username, and the remark is the view with id item_evaluation_brif_content.
        nameText = (TextView) itemView.findViewById(R.id.cabin_reply_userName);
        remarkText = (TextView) itemView.findViewById(R.id.item_evaluation_brif_content);
        timeText = (TextView) itemView.findViewById(R.id.tv_username);
        replyButton = (TextView) itemView.findViewById(R.id.tv_cabin_talk_reply);
        avatarImage = (ImageView) itemView.findViewById(R.id.iv_gridview_evaluation_space_img);

        replyLabel = (TextView) itemView.findViewById(R.id.cabin_post_reply);
        takerNameText = (TextView) itemView.findViewById(R.id.cabin_taker_userName);
    }
}
