package com.garvaza.cruise.pro.album.detail;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.pro.album.comments.AlbumCommentsActivity;

class PhotoCommentClickListener implements View.OnClickListener {
    final AlbumPhotoFragment fragment;

    PhotoCommentClickListener(AlbumPhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Started with startActivity, so no result returns and this screen does not trigger
     * onActivityResult. The "ident_sources" extra carries getIdent().
     */
    @Override
    public void onClick(View v) {
        if (fragment.currentBean != null) {
            Intent intent = new Intent(fragment.getContext(), AlbumCommentsActivity.class);
            intent.putExtra("ident_sources", fragment.currentBean.getIdent());
            fragment.startActivity(intent);
        }
    }
}
