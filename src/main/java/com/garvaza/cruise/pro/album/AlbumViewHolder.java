/*
 * Holds the views of one album row, looked up once by id when the holder is created, so
 * AlbumAdapter.bindItem can fill them without searching the layout again.
 */
package com.garvaza.cruise.pro.album;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;
    ImageView avatar;
    TextView timeText;
    TextView collectCountText;
    TextView talkCountText;
    TextView userNameText;
    TextView routesText;

    /**
     * The adapter that created this holder.
     */
    final AlbumAdapter adapter;


    public AlbumViewHolder(AlbumAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);

        avatar = (ImageView) itemView.findViewById(R.id.avatar);
        timeText = (TextView) itemView.findViewById(R.id.time);
        // Besides the count, this view shows the collected state through its selected flag, which
        // bindItem sets on every bind.
        collectCountText = (TextView) itemView.findViewById(R.id.collection_count);
        talkCountText = (TextView) itemView.findViewById(R.id.text_count);
        userNameText = (TextView) itemView.findViewById(R.id.user_name);
        routesText = (TextView) itemView.findViewById(R.id.routes_name);
    }
}
