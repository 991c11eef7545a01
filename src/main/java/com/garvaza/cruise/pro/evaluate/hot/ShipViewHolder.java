/*
 * Holds the widgets of one ship row for ShipAdapter, looked up once by id in the constructor, and
 * keeps a reference to its owning adapter. The score text is found under rating_percent and the
 * photo under ports_image, the same ids the port rows use, so item_ship must define them under
 * those names.
 */
package com.garvaza.cruise.pro.evaluate.hot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class ShipViewHolder extends RecyclerView.ViewHolder {
    final ShipAdapter adapter;
    TextView nameText;
    TextView hotBadge;
    TextView ratingScoreText;
    TextView reviewCount;
    RatingBar ratingBar;
    ImageView photo;

    public ShipViewHolder(final ShipAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameText = (TextView) view.findViewById(R.id.name);
        this.hotBadge = (TextView) view.findViewById(R.id.hot_badge);
        this.ratingScoreText = (TextView) view.findViewById(R.id.rating_percent);
        this.reviewCount = (TextView) view.findViewById(R.id.reviews);
        this.ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
        this.photo = (ImageView) view.findViewById(R.id.ports_image);
    }
}
