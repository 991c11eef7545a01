/*
 * Opens AlbumsPagerActivity on a photo tap, passing the row's photo list as the "albums" extra and
 * the tapped index as "index".
 */
package com.garvaza.cruise.pro.dynamic;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.pro.user.qzone.AlbumsPagerActivity;
import com.garvaza.cruise.pro.user.qzone.OnPhotoClickListener;

import java.io.Serializable;
import java.util.List;

class PhotoClickListener implements OnPhotoClickListener {

    final DynamicAdapter adapter;

    PhotoClickListener(DynamicAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onPhotoClick(View v, List<DynamicModel.DataBean.PhotoDetailsBean> photoDetails, int position) {
        Intent intent = new Intent(v.getContext(), AlbumsPagerActivity.class);
        // The cast needs the list object to be Serializable at runtime, or it throws
        // ClassCastException.
        intent.putExtra("albums", (Serializable) photoDetails);
        intent.putExtra("index", position);
        v.getContext().startActivity(intent);
    }
}
