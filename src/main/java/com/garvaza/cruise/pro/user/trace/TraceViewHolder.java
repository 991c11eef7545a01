/*
 * Caches the views of one item_collection row so TraceAdapter.onBindViewHolder can fill them
 * without repeated lookups. All lookups happen once, in the constructor, and the fields are
 * package-private so that adapter can reach them.
 */
package com.garvaza.cruise.pro.user.trace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class TraceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter, kept for the holder's lifetime.
     */
    final TraceAdapter adapter;
    ImageView thumbnail;
    TextView titleView;
    TextView merchantView;
    TextView labelOne;
    TextView labelTwo;
    TextView labelThree;
    TextView priceView;
    TextView scoreView;
    RatingBar ratingBar;
    LinearLayout extraLayout;

    public TraceViewHolder(TraceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
        titleView = (TextView)itemView.findViewById(R.id.view_name);
        merchantView = (TextView)itemView.findViewById(R.id.view_merchant);
        labelOne = (TextView)itemView.findViewById(R.id.label_1);
        labelTwo = (TextView)itemView.findViewById(R.id.label_2);
        labelThree = (TextView)itemView.findViewById(R.id.label_3);
        priceView = (TextView)itemView.findViewById(R.id.view_price);
        scoreView = (TextView)itemView.findViewById(R.id.view_score);
        ratingBar = (RatingBar)itemView.findViewById(R.id.rating_bar);
        extraLayout = (LinearLayout)itemView.findViewById(R.id.item_extra_view);
        // The extra section is hidden only here, and TraceAdapter never touches it, so it stays
        // hidden after recycling.
        extraLayout.setVisibility(View.GONE);
    }
}
