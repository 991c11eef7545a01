package com.garvaza.cruise.pro.user.qzone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;

/**
 * Holds the views of one review row. If the empty-state layout lacks these ids, the lookups return
 * null. bindViewHolder fills them for rows with ident above 0 and clears them for other rows.
 */
public class ReviewViewHolder extends RecyclerView.ViewHolder {

    final ReviewAdapter adapter;
    ImageView photoView;
    TextView themeView, photoCountView, shipInfoView, routeView;
    private TextView subtitleView;
    RelativeLayout layoutContainer;

    public ReviewViewHolder(ReviewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shipInfoView = (TextView) itemView.findViewById(R.id.txtShipName);
        photoView = (ImageView) itemView.findViewById(R.id.imgReviewThumb);
        themeView = (TextView) itemView.findViewById(R.id.txtName);
        photoCountView = (TextView) itemView.findViewById(R.id.txtReviewPhotoCount);
        subtitleView = (TextView) itemView.findViewById(R.id.txtSubtitle);
        routeView = (TextView) itemView.findViewById(R.id.txtReviewRoute);
        layoutContainer = (RelativeLayout) itemView.findViewById(R.id.layoutReviewItemContainer);
    }

}
