/*
 * Binds album comment records to list rows and keeps one growing list to which each fetched page
 * is appended. Each row tap is routed to a CommentClickListener together with the tapped record.
 * The row position is stored as the tag of contentView in bindComment and read back by the click
 * handler that createCommentViewHolder attaches once per holder.
 */
package com.garvaza.cruise.pro.album.comments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.album.AlbumCommentsModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AlbumCommentsAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until the first addComments or getComments call; getItemCount treats null as zero
     * rows.
     */
    List<AlbumCommentsModel.DataBean> comments;
    CommentClickListener listener;

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
    }

    public CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_album_comments_pro, parent, false);
        CommentViewHolder viewHolder = new CommentViewHolder(this, view);
        // The handler is attached once per holder, and holders are reused for different rows, so
        // it reads the current position from the view tag rather than capturing one.
        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    int position = (int) v.getTag();
                    AlbumCommentsModel.DataBean comment = comments.get(position);
                    listener.onReplyClick(comment, position);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((CommentViewHolder) holder, position);
    }

    public void setOnItemClickListener(CommentClickListener listener) {
        this.listener = listener;
    }

    public void bindComment(CommentViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(comments.get(position).getOwner_face(),
                holder.avatarView);
        holder.ownerNameView.setText(comments.get(position).getOwner_name());
        holder.talkRemarkView.setText(comments.get(position).getTalk_remark());
        holder.timeoutView.setText(comments.get(position).getTalk_timeout());

        // the click listener reads the position back from the tag
        holder.contentView.setTag(position);

        // the quoted reply is shown only when the comment answers another user
        String identTaker = comments.get(position).getIdent_taker();
        // A null or "0" taker hides the quoted block. Otherwise the block shows the owner name,
        // the taker name and the taker's remark after a full-width colon.
        if(identTaker == null || "0".equals(identTaker))
            holder.takerLayout.setVisibility(View.GONE);
        else {
            holder.takerLayout.setVisibility(View.VISIBLE);
            holder.replyOwnerView.setText(comments.get(position).getOwner_name());
            holder.takerNameView.setText(comments.get(position).getTaker_name());
            holder.takerRemarkView.setText("："+comments.get(position).getTaker_remark());
        }
    }

    /**
     * Appends without notifying; the caller must call notifyDataSetChanged, as loadComments does.
     */
    public void addComments(List<AlbumCommentsModel.DataBean> comments) {
        if (this.comments == null)
            this.comments = new ArrayList<>();
        this.comments.addAll(comments);
    }

    /**
     * Returns the live backing list, so clearing it empties the adapter; it is created on demand,
     * so this works before any page has loaded.
     */
    public List<AlbumCommentsModel.DataBean> getComments() {
        if (this.comments == null)
            this.comments = new ArrayList<>();
        return this.comments;
    }
}
