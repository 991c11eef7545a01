/*
 * Caches the views of one review list row so that binding does not search the layout again. The
 * constructor looks up every child view by id once. It also keeps the adapter that created it, so
 * the row's code can reach shared list state. Each field stays null if the inflated layout has no
 * view with that id.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class ReviewViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor and final, so the holder stays tied to the adapter that created
     * it.
     */
    final ReviewListAdapter adapter;
    ImageView thumbnailView;
    TextView titleView;
    TextView nameView;
    TextView countView;
    TextView scoreView;
    TextView priceView;
    TextView dateView;
    TextView remarkView;
    RatingBar ratingBar;
    ImageView avatarView;
    LinearLayout container;

    public ReviewViewHolder(ReviewListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail_image_view);
        titleView = (TextView) itemView.findViewById(R.id.review_title_text_view);
        nameView = (TextView) itemView.findViewById(R.id.ship_name_text_view);
        countView = (TextView) itemView.findViewById(R.id.review_family_text_view);
        scoreView = (TextView) itemView.findViewById(R.id.score_text_view);
        priceView = (TextView) itemView.findViewById(R.id.price_text_view);
        dateView = (TextView) itemView.findViewById(R.id.date_text_view);
        remarkView = (TextView) itemView.findViewById(R.id.review_remark_text_view);
        ratingBar = (RatingBar) itemView.findViewById(R.id.single_ratingbar);
        avatarView = (ImageView) itemView.findViewById(R.id.avatar_image_view);
        container = (LinearLayout) itemView.findViewById(R.id.thumbnail_container);
    }
}
