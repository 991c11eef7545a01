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
     * Started from the fragment with request code 1, so the return reaches the fragment's
     * onActivityResult, which reloads the counts. The "ident_sources" extra carries getIdent().
     */
    @Override
    public void onClick(View v) {
        if (fragment.currentBean != null) {
            Intent intent = new Intent(fragment.getContext(), AlbumCommentsActivity.class);
            intent.putExtra("ident_sources", fragment.currentBean.getIdent());
            fragment.startActivityForResult(intent, 1);
        }
    }
}
