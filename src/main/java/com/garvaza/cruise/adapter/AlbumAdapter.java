/*
 * Feeds a grid of route albums in which each cell shows an album's thumbnail, loaded
 * asynchronously by the shared ImageLoader, and its title. getView reuses recycled cells through
 * an AlbumViewHolder stored as the view's tag, so findViewById runs only when a cell is first
 * inflated. The list is held by reference and read on every call, so a list passed to setAlbums is
 * shown on the next refresh.
 */
package com.garvaza.cruise.adapter;

import static com.garvaza.cruise.util.ImageConstants.OPTIONS_LOADING_ICON_ALT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.RouteAlbumsSubModel;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    private Context context;

    private List<RouteAlbumsSubModel.DataBean> albums;

    public AlbumAdapter(Context context, List<RouteAlbumsSubModel.DataBean> albums) {
        this.context = context;
        this.albums = albums;

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Point point = DensityUtil.getScreenSize((Activity) context);
        int padding = DensityUtil.dip2px(context, 12);
        int gridWidth = (point.x - padding - padding) / 3;
    }

    public List<RouteAlbumsSubModel.DataBean> getAlbums() {
        return albums;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the grid to redraw.
     */
    public void setAlbums(List<RouteAlbumsSubModel.DataBean> albums) {
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout root's layout_ attributes, and the
            // grid supplies its own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_album, null);
            holder = new AlbumViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.albumImageView);
            holder.title = (TextView) convertView.findViewById(R.id.albumTextView);
            convertView.setTag(holder);
        } else
            holder = (AlbumViewHolder) convertView.getTag();
        ImageLoader.getInstance().displayImage(albums.get(position).getAlbums_photo_thumb(), holder.image,
                OPTIONS_LOADING_ICON_ALT, new ScaleTypeListener(ScaleType.CENTER_INSIDE, ScaleType.FIT_XY));
        holder.title.setText(albums.get(position).getAlbums_title());
        return convertView;
    }

}
