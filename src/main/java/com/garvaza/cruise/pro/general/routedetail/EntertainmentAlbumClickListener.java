/*
 * Handles taps on the third album thumbnail of the ship detail screen. It opens AlbumsActivity
 * with this album's tag and the ship ident, or shows a toast when the album or its thumbnail is
 * missing.
 */
package com.garvaza.cruise.pro.general.routedetail;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.activity.AlbumsActivity;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ToastUtils;

import java.util.List;

class EntertainmentAlbumClickListener implements View.OnClickListener{
    final ShipDetailFragment fragment;
    final List albums;
    final List<String> thumbUrls;
    final String shipIdent;

    EntertainmentAlbumClickListener(ShipDetailFragment fragment,List albums,List<String> thumbUrls,String shipIdent){
        this.fragment = fragment;
        this.albums = albums;
        this.thumbUrls = thumbUrls;
        this.shipIdent = shipIdent;
    }

    @Override
    public void onClick(View v) {
        // With two albums, 2 < 2 fails and the toast shows. An album that is present but whose
        // first photo has an empty thumb URL also goes to the toast.
        if (albums != null && 2 < albums.size() && !StringUtils.isEmpty(thumbUrls.get(2))) {
            Intent intent = new Intent(fragment.getActivity(), AlbumsActivity.class);
            intent.putExtra("tag", "娱乐设施");
            intent.putExtra("ship_ident", shipIdent);
            fragment.startActivity(intent);
        }else{
            ToastUtils.showToast(fragment.getActivity(),"该相册暂无图片");
        }
    }
}
