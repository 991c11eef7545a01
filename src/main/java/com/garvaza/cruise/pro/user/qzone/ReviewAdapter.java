/*
 * Shows a growing list of reviews in a RecyclerView, with each row sized from the width given to
 * setData. setData appends a page and sets the row size. inflateViewHolder picks the normal or the
 * empty layout. bindViewHolder fills each row and tags it with its position, and the row click
 * listener passes that position and the whole list to the listener set by setItemClickListener.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.review.ReviewDetailModel;
import com.garvaza.cruise.util.ImageConstants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter {

    OnViewActionListener<List<ReviewDetailModel.DataBean>> itemClickListener;
    List<ReviewDetailModel.DataBean> reviews;
    /**
     * Shared by every filled row; null until setData is first called.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    public void setItemClickListener(OnViewActionListener<List<ReviewDetailModel.DataBean>> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero until setData runs, since reviews starts out null.
        return reviews == null ? 0 : reviews.size();
    }

    /**
     * The layout is chosen from the list contents when the holder is created, not per position, so
     * that choice stays with the holder while it is reused.
     */
    public ReviewViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // a single entry with ident 0 stands for "no reviews yet"
        if (reviews != null && reviews.size() == 1 && reviews.get(0).getIdent() == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qzone_review_empty_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qzone_review_item, parent, false);
        }
        final ReviewViewHolder holder = new ReviewViewHolder(this, itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a tag are skipped; the tag is the position set during binding.
                if (itemClickListener != null && v.getTag() != null) {
                    itemClickListener.onViewAction(v, (Integer) (v.getTag()), reviews);
                }
            }
        });
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ReviewViewHolder) holder, position);
    }

    /**
     * Rows with ident 0 or less are cleared and left untagged, so clicks on them do nothing.
     */
    public void bindViewHolder(ReviewViewHolder holder, int position) {
        ReviewDetailModel.DataBean review = reviews.get(position);
        if (review.getIdent() > 0) {
            holder.itemView.setTag(position);

            ImageLoader.getInstance().displayImage(review.getReview_photo(), holder.photoView, ImageConstants.OPTIONS_LOADING_ICON);
            holder.themeView.setText(review.getReview_theme());
            holder.photoCountView.setText(String.valueOf(review.getPhotoCount()));
            holder.shipInfoView.setText("邮轮:" + review.getReview_ship() + " " + review.getReview_lotted());
            holder.routeView.setText("航线:" + review.getReview_routes());

            holder.layoutContainer.setLayoutParams(itemLayoutParams);
        } else {
            holder.itemView.setTag(null);
            if (holder.photoView != null) {
                ImageLoader.getInstance().displayImage(null, holder.photoView, ImageConstants.OPTIONS_LOADING_ICON);
                holder.themeView.setText("");
                holder.photoCountView.setText("");
                holder.shipInfoView.setText("");
                holder.routeView.setText("");
            }
        }
    }

    public void setData(List<ReviewDetailModel.DataBean> reviews, int screenWidth) {
        // Pages are appended to the same list and never replaced, so getData grows across
        // load-more calls and is non-null after the first call.
        this.reviews = (this.reviews == null ? new ArrayList<ReviewDetailModel.DataBean>() : this.reviews);

        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.width = screenWidth;
        // Row height keeps a 315:694 ratio to the width. For a width of 1020 px, 1020 * 315 / 694
        // gives 462 after integer division.
        itemLayoutParams.height = screenWidth * 315 / 694;
        itemLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        this.reviews.addAll(reviews);
    }

    public List<ReviewDetailModel.DataBean> getData() {
        return this.reviews;
    }

}
