/*
 * Caches an album cell's image and title views, kept as the cell's tag by AlbumAdapter.
 */
package com.garvaza.cruise.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {

    final AlbumAdapter owner;

    AlbumViewHolder(AlbumAdapter owner) {
        this.owner = owner;
    }

    ImageView image;
    TextView title;
}
