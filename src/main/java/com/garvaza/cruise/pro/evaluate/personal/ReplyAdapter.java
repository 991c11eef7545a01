/*
 * Shows a review's replies in a RecyclerView, binding the avatar, name, text and time for each
 * row. The row header switches between a plain author name and a reply label with the addressed
 * user's name. Each reply button carries its row position as a tag, which the shared click handler
 * uses to pass the matching reply to the ReplyClickListener.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.ReplyModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter {

    /**
     * Set through setReplyListener; while it is null, taps on reply buttons do nothing.
     */
    ReplyClickListener replyListener;
    List<ReplyModel.DataBean> replies;

    public ReplyAdapter(List<ReplyModel.DataBean> replies) {
        this.replies = replies;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ReplyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    /**
     * One click handler is installed per created view, and it looks up the listener and position
     * at tap time, so a listener set later or a recycled row still works.
     */
    public ReplyViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_cabin_reply_item, parent, false);
        ReplyViewHolder holder = new ReplyViewHolder(view);
        holder.replyButton.setClickable(true);
        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (replyListener != null) {
                    int tag = (Integer) view.getTag();
                    replyListener.onReplyClick(view, replies.get(tag));
                }
            }
        });
        return holder;
    }

    public void bindHolder(ReplyViewHolder holder, int position) {
        ReplyModel.DataBean reply = replies.get(position);

        String avatarPath = reply.getUser_face();
        // The else branch resets the image to the default avatar, so a recycled row never keeps
        // the previous reply's picture.
        if (!StringUtils.isEmpty(avatarPath)) {
            ImageLoader.getInstance().displayImage(
                    avatarPath, holder.avatarImage,
                    ImageConstants.OPTIONS_LOADING_ICON_ALT,
                    new ScaleTypeListener(ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP)
            );
        } else {
            holder.avatarImage.setImageResource(R.drawable.user_default);
        }

        holder.nameText.setText(reply.getUser_name());
        holder.remarkText.setText(StringUtils.htmlToText(reply.getTalk_remark()));
        holder.timeText.setText(reply.getTalk_timeout());
        // Setting the tag on every bind keeps the click handler pointing at the row's current
        // reply.
        holder.replyButton.setTag(position);

        // "0" means the reply is not addressed to another user
        if ("0".equals(reply.getIdent_taker())) {
            // Both branches set all three visibilities, because a recycled row may arrive with the
            // other layout still showing.
            holder.replyLabel.setVisibility(View.GONE);
            holder.takerNameText.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
        } else {
            holder.replyLabel.setVisibility(View.VISIBLE);
            holder.takerNameText.setVisibility(View.VISIBLE);
            holder.replyLabel.setText("回复：");
            holder.takerNameText.setText(reply.getTaker_name());
            holder.nameText.setVisibility(View.GONE);
        }
    }

    public void setReplyListener(ReplyClickListener listener) {
        this.replyListener = listener;
    }
}
