/*
 * Caches the child views of one match row: title, logo image, date, rating bar, score and member
 * count. Each is looked up by id once when the holder is created, so LottedAdapter.bindItem can
 * fill them directly on every bind. It also keeps the adapter that created it.
 */
package com.garvaza.cruise.pro.matches;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class LottedViewHolder extends RecyclerView.ViewHolder {
    final LottedAdapter adapter;

    TextView titleText;
    TextView dateText;
    TextView scoreText;
    TextView memberCountText;
    RatingBar ratingBar;
    ImageView image;

    public LottedViewHolder(LottedAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        titleText = (TextView) itemView.findViewById(R.id.title);
        image = (ImageView) itemView.findViewById(R.id.image);
        dateText = (TextView) itemView.findViewById(R.id.date);
        ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
        scoreText = (TextView) itemView.findViewById(R.id.score);
        memberCountText = (TextView) itemView.findViewById(R.id.memberCount);
    }
}
