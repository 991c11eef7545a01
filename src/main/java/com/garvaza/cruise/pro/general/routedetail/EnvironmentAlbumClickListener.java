/*
 * Handles taps on the first album thumbnail of the ship detail screen. It opens AlbumsActivity
 * with this album's tag and the ship ident, or shows a toast when no album or thumbnail is there.
 */
package com.garvaza.cruise.pro.general.routedetail;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.activity.AlbumsActivity;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ToastUtils;

import java.util.List;

class EnvironmentAlbumClickListener implements View.OnClickListener{
    final ShipDetailFragment fragment;
    final List albums;
    final List<String> thumbUrls;
    final String shipIdent;

    EnvironmentAlbumClickListener(ShipDetailFragment fragment, List albums,List<String> thumbUrls,String shipIdent){
        this.fragment = fragment;
        this.albums = albums;
        this.thumbUrls = thumbUrls;
        this.shipIdent = shipIdent;
    }

    @Override
    public void onClick(View v) {
        // A size above zero guarantees that thumbUrls.get(0) exists, since showAlbums fills
        // thumbUrls at the same indexes as albums. An empty list or an empty URL gives the toast.
        if (albums != null && albums.size() > 0 && !StringUtils.isEmpty(thumbUrls.get(0))) {
            Intent intent = new Intent(fragment.getActivity(), AlbumsActivity.class);
            // Only the tag and ship_ident extras are sent; the albums list held here serves just
            // the check above.
            intent.putExtra("tag", "舱房环境");
            intent.putExtra("ship_ident", shipIdent);
            fragment.startActivity(intent);
        }else{
            ToastUtils.showToast(fragment.getActivity(),"该相册暂无图片");
        }
    }
}
