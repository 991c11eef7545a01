/*
 * Lists a review's per-stop travel ratings. Each row shows the city, the content converted from
 * HTML, and a good, regular or bad icon picked from the score, and row backgrounds alternate
 * between two colors.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.TravelDetailsBean;
import com.garvaza.cruise.util.StringUtils;

import java.util.List;

class TravelAdapter extends RecyclerView.Adapter {

    private List<TravelDetailsBean> travels;

    public TravelAdapter(List<TravelDetailsBean> travels) {
        this.travels = travels;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TravelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return travels.size();
    }

    public TravelViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_dv_evaluation_history_voyage_element, parent, false);
        TravelViewHolder holder = new TravelViewHolder(view);
        return holder;
    }

    public void bindHolder(TravelViewHolder holder, int position) {
        TravelDetailsBean travel = travels.get(position);
        holder.cityText.setText(travel.getTravel_city());
        holder.contentText.setText(StringUtils.htmlToText(travel.getTravel_content()));

        // A missing score counts as the middle rating
        int value = travel.getTravel_score() == null ? 2 : Integer.valueOf(travel.getTravel_score());
        int[] drawables = {
                R.drawable.icon_review_normal_good,
                R.drawable.icon_review_normal_regular,
                R.drawable.icon_review_normal_bad
        };
        // Scores of 0 or below also fall back to the regular icon, while a score above 3 would
        // index past the array and throw. Example: "3" gives index 2, the bad icon; "0" gives the
        // regular icon.
        if (value - 1 >= 0) {
            holder.scoreImage.setImageResource(drawables[value - 1]);
        } else {
            holder.scoreImage.setImageResource(drawables[1]);
        }
        // Both branches set a color, so a recycled row never keeps its old background: rows 0, 2
        // and 4 use background_normal, and rows 1, 3 and 5 use white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.background_normal));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
