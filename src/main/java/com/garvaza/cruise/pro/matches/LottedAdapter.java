/*
 * Lists MatchesLottedModel entries in a RecyclerView using layout_item_matches_hot rows. Each row
 * shows the ship name, cruise logo, date with route name, review score with a rating bar, and
 * member count. MatchesFragment appends pages through addItems and then notifies; the adapter does
 * not notify on its own. Clicks pass the row position read from the view tag and the full list, so
 * the listener looks up the tapped entry itself.
 */
package com.garvaza.cruise.pro.matches;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.matches.MatchesLottedModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LottedAdapter extends RecyclerView.Adapter {

    List<MatchesLottedModel.DataBean> items;
    /**
     * Raw listener type; it is called with the clicked view, the tagged position and the items
     * list.
     */
    OnViewActionListener itemClickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public LottedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_matches_hot, parent, false);

        final LottedViewHolder holder = new LottedViewHolder(this, view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    int posion = (int) view.getTag();
                    itemClickListener.onViewAction(view, posion, items);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((LottedViewHolder) holder, i);
    }

    public void setOnItemClickListener(OnViewActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindItem(LottedViewHolder holder, int posion) {
        MatchesLottedModel.DataBean item = items.get(posion);

        holder.titleText.setText(item.getRoute_ship());
        String cruises = item.getRoute_cruises_logo();
        // Loads the cruise logo asynchronously into the row image with the alt loading-icon
        // options, handing CENTER_INSIDE and FIT_XY to ScaleTypeListener.
        ImageLoader.getInstance().displayImage(cruises,
                holder.image,
                ImageConstants.OPTIONS_LOADING_ICON_ALT,
                new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY));

        // Date and route name are joined with two spaces.
        holder.dateText.setText(item.getStock_lot_date() + "  " + item.getRoute_name());

        String score = item.getReview_score();
        holder.scoreText.setText(score);
        // The score string is parsed and scaled by 10 against a max of 50, so a five-point score
        // fills the bar: "4.3" gives progress 43 of 50, and the int cast truncates 4.35 to 43.
        float value = StringUtils.parseFloat(score);
        holder.ratingBar.setMax(50);
        holder.ratingBar.setIsIndicator(true);// 用户不能点击修改
        int progress = (int) (value * 10);
        holder.ratingBar.setProgress(progress);

        // The click listener reads this tag, so a recycled row reports its current position.
        holder.itemView.setTag(posion);

        holder.memberCountText.setText(item.getTopics_memberCount());
    }

    public void addItems(List<MatchesLottedModel.DataBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.addAll(list);
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }
}
