/*
 * Callback the adapter invokes with the tapped comment and its position.
 */
package com.garvaza.cruise.pro.album.comments;

import com.garvaza.cruise.model.album.AlbumCommentsModel;

public interface CommentClickListener {
    void onReplyClick(AlbumCommentsModel.DataBean comment, int position);
}
