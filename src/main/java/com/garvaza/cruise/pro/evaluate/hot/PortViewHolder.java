/*
 * Caches the widgets of one port row so that PortAdapter can fill them in without repeated
 * lookups. The constructor looks them up once by id, so both port item layouts must define all
 * five ids, or the missing field is null.
 */
package com.garvaza.cruise.pro.evaluate.hot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

class PortViewHolder extends RecyclerView.ViewHolder {
    final PortAdapter adapter;
    ImageView photo;
    TextView cityName;
    TextView ratingPercent;
    TextView reviewCount;
    TextView hotBadge;

    public PortViewHolder(final PortAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.photo = (ImageView) view.findViewById(R.id.ports_image);
        this.cityName = (TextView) view.findViewById(R.id.city_name);
        this.ratingPercent = (TextView) view.findViewById(R.id.rating_percent);
        this.reviewCount = (TextView) view.findViewById(R.id.reviews);
        this.hotBadge = (TextView) view.findViewById(R.id.hot_badge);
    }
}
