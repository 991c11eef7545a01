/*
 * Lists score items as single-choice rows. Tapping a row that is not yet selected notifies the
 * listener, makes that row the only selected item and redraws the list. Each row shows the item's
 * selected flag in a checkbox, currentCount against maxCount in a progress bar, and the count and
 * description as text.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;

import java.util.List;

public class SelectableScoreAdapter extends RecyclerView.Adapter<ScoreViewHolder> {

    /**
     * Every ScoreViewHolder reads this array when it is created; it holds three entries of the
     * same color.
     */
    int[] sectionColors;

    List<ScoreItem> items;

    private OnItemSelectListener itemListener;

    public SelectableScoreAdapter(List<ScoreItem> items) {
        this.items = items;
        this.sectionColors = new int[] {
                Color.rgb(170, 213, 255),
                Color.rgb(170, 213, 255),
                Color.rgb(170, 213, 255),
        };
    }

    private void onItemClicked(View source) {
        final int position = (Integer) source.getTag();
        // Tapping the row that is already selected does nothing and does not notify the listener.
        if (this.items.get(position).selected) {
            return;
        }

        if (itemListener != null) {
            // The listener runs before the flags change, so it still sees the previous selection
            // in items.
            itemListener.onItemSelected(this.items.get(position));
        }

        //只保留当前项为选中状态
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                this.items.get(i).selected = true;
            } else {
                this.items.get(i).selected = false;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_searchadd_title, parent, false);
        final ScoreViewHolder holder = new ScoreViewHolder(this, view);

        holder.progressView.setEnabled(false);
        // The checkbox and title do not take clicks, so taps fall through to the row's own
        // listener; the checkbox only mirrors the selected flag.
        holder.checkBox.setClickable(false);
        holder.titleText.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {

        final float total = items.get(position).maxCount;
        final float used = items.get(position).currentCount;

        holder.checkBox.setChecked(items.get(position).selected);
        //进度条显示
        holder.progressView.setMaxCount(items.get(position).maxCount);
        holder.progressView.setCurrentCount(items.get(position).currentCount);
        holder.countText.setText("(" + items.get(position).currentCount + ")");
        holder.titleText.setText(items.get(position).description);

        holder.titleText.setTag(position);
        holder.progressView.setTag(position);
        // onItemClicked reads this itemView tag to find the tapped item.
        holder.itemView.setTag(position);

    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        itemListener = listener;
    }

    /**
     * Replaces the list by reference and redraws it; the selection state comes from the new items'
     * flags.
     */
    public void setItems(List<ScoreItem> data) {
        items = data;
        notifyDataSetChanged();
    }
}
