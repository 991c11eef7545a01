/*
 * Holds the child views of one review row, looked up once by id in the constructor, so an adapter
 * can bind each row without repeated searches. The fields are package-private and meant to be set
 * by an adapter in this package.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;

/**
 * 点评 ViewHolder
 */
public class ShipReviewViewHolder extends RecyclerView.ViewHolder {

    ImageView shipImage;
    TextView scoreText;

    TextView titleText;
    TextView dateText;
    TextView tagText;
    ImageView avatarImage;


    TextView countText;
    TextView descText;

    RatingBar ratingBar;
    TextView priceText;


    public ShipReviewViewHolder(View v) {
        super(v);

        shipImage = (ImageView) v.findViewById(R.id.item_image);
        scoreText = (TextView) v.findViewById(R.id.item_score_text);
        titleText = (TextView) v.findViewById(R.id.item_title_text);
        countText = (TextView) v.findViewById(R.id.item_count_text);

        dateText = (TextView) v.findViewById(R.id.item_date_text);

        tagText = (TextView) v.findViewById(R.id.item_tag_text);
        descText = (TextView) v.findViewById(R.id.item_desc_text);
        // These ids lack the item_ prefix; if the row layout has no such view, findViewById
        // returns null and the field stays null.
        priceText = (TextView) v.findViewById(R.id.cabin_price_text);
        ratingBar = (RatingBar) v.findViewById(R.id.rating_bar);
        avatarImage = (ImageView) v.findViewById(R.id.user_avatar_img);
    }
}
