/*
 * Binds each record of one TraceModel to a recycled item_collection row and forwards row clicks to
 * an optional listener. onBindViewHolder fills the views TraceViewHolder looked up and stores the
 * row position as the item view's tag. The click handler, created once per holder, reads that tag
 * back, so a click reports the position the row was last bound to. The listener field is read at
 * click time, so setListener still takes effect after the adapter is attached.
 */
package com.garvaza.cruise.pro.user.trace;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.user.TraceModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TraceAdapter extends RecyclerView.Adapter<TraceViewHolder> {
    TraceModel model;
    OnViewActionListener<TraceModel> listener;

    public TraceAdapter(TraceModel model) {
        this.model = model;
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty, so the RecyclerView shows no rows.
        return model.getData() == null ? 0 : model.getData().size();
    }

    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
        TraceViewHolder viewHolder = new TraceViewHolder(this, view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The whole model is passed along with the position, so the listener looks up
                    // the record in model.getData() itself.
                    listener.onViewAction(v, (Integer) v.getTag(), model);
                }
            }
        });
        return viewHolder;
    }

    public void setListener(OnViewActionListener<TraceModel> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, int position) {
        TraceModel.DataBean bean = model.getData().get(position);
        ImageLoader.getInstance().displayImage(bean.getGoods_store_photo(), holder.thumbnail, ImageConstants.OPTIONS_LOADING_ICON_ALT,
                new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY));
        holder.titleView.setText(bean.getGoods_theme());
        holder.merchantView.setText(bean.getGoods_store_merchant());
        holder.labelOne.setVisibility(View.GONE);
        holder.labelTwo.setVisibility(View.GONE);
        holder.labelThree.setVisibility(View.GONE);
        // The price string is parsed as a float and truncated toward zero, e.g. "12.9" displays as
        // 12.
        holder.priceView.setText("" + Float.valueOf(bean.getGoods_stock_prices()).intValue());
        // The state score is always parsed first, and a non-null review score then replaces it.
        float deltaScore = Float.valueOf(bean.getGoods_state_score());
        if (bean.getGoods_review_score() != null) {
            deltaScore = Float.valueOf(bean.getGoods_review_score());
        }
        holder.scoreView.setText("" + deltaScore);
        // rating bar progress is counted in tenths of the score
        holder.ratingBar.setMax(50);
        holder.ratingBar.setIsIndicator(true);
        // Worked example: a score of 4.5 gives progress 45 against the max of 50 set above.
        holder.ratingBar.setProgress((int)(deltaScore * 10));
        // The tag is reset on every bind because holders are recycled across positions, and the
        // click listener reads it back.
        holder.itemView.setTag(position);
    }
}
