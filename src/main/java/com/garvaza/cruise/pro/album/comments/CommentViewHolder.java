/*
 * Holds references to one comment row's subviews, looked up once from the inflated row, so
 * bindComment can fill them on each reuse without searching the view tree again. It also keeps the
 * adapter that created it. The quoted-reply views sit inside takerLayout, which bindComment shows
 * or hides as a whole.
 */
package com.garvaza.cruise.pro.album.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    final AlbumCommentsAdapter adapter;
    public ImageView avatarView;
    public TextView ownerNameView;
    public TextView talkRemarkView;
    public TextView timeoutView;
    public TextView contentView;
    public LinearLayout takerLayout;
    public TextView replyOwnerView;
    public TextView takerNameView;
    public TextView takerRemarkView;

    public CommentViewHolder(AlbumCommentsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        ownerNameView = (TextView) itemView.findViewById(R.id.owner_name);
        talkRemarkView = (TextView) itemView.findViewById(R.id.talk_remark);
        // Tap target of the row; bindComment stores the row position as its tag for the click
        // handler.
        contentView = (TextView) itemView.findViewById(R.id.comment_content);
        // Looked up under the id "from" and filled with the comment's talk_timeout value.
        timeoutView = (TextView) itemView.findViewById(R.id.from);
        takerLayout = (LinearLayout) itemView.findViewById(R.id.taker_layout);
        replyOwnerView = (TextView) itemView.findViewById(R.id.reply_owner);
        takerNameView = (TextView) itemView.findViewById(R.id.taker_name);
        takerRemarkView = (TextView) itemView.findViewById(R.id.taker_remark);
    }
}
