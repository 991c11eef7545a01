/*
 * Handles taps on the fourth album thumbnail of the ship detail screen. It opens AlbumsActivity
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

class PublicServiceAlbumClickListener implements View.OnClickListener{
    final ShipDetailFragment fragment;
    final List albums;
    final List<String> thumbUrls;
    final String shipIdent;

    PublicServiceAlbumClickListener(ShipDetailFragment fragment,List albums,List<String> thumbUrls,String shipIdent){
        this.fragment = fragment;
        this.albums = albums;
        this.thumbUrls = thumbUrls;
        this.shipIdent = shipIdent;
    }

    @Override
    public void onClick(View v) {
        // Index 3 needs all four album slots filled. For example, a three-album list fails 3 < 3
        // and shows the toast.
        if (albums != null && 3 < albums.size() && !StringUtils.isEmpty(thumbUrls.get(3))) {
            Intent intent = new Intent(fragment.getActivity(), AlbumsActivity.class);
            intent.putExtra("tag", "公共服务");
            intent.putExtra("ship_ident", shipIdent);
            fragment.startActivity(intent);
        }else{
            ToastUtils.showToast(fragment.getActivity(),"该相册暂无图片");
        }
    }
}
