/*
 * Lists the rows of one filter category. Each row has a checkbox, a progress bar showing its count
 * against the category total, and its label. A tap on a row or its label selects that row alone
 * and reports it to the listener. Item lists are swapped in through updateItems, and the selection
 * is stored in the items themselves.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder>
        implements View.OnClickListener {

    List<FilterItem> items;
    private FilterListener listener;
    /**
     * Section colours that each FilterViewHolder reads as it is built, so they are set in the
     * constructor before any holder exists.
     */
    int[] colors;

    public FilterAdapter(List<FilterItem> items) {
        this.items = items;
        int[] color = new int[]{
                Color.rgb(0xaa, 0xd5, 0xff),
                Color.rgb(0xaa, 0xd5, 0xff),
                Color.rgb(0xaa, 0xd5, 0xff)};
        this.colors = color;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.filter_item_thumb, viewGroup, false);
        FilterViewHolder holder = new FilterViewHolder(this, itemView);
        // The bar and checkbox take no clicks, which leaves the label and the row itself as the
        // click targets; onClick handles both.
        holder.progressView.setEnabled(false);
        holder.checkBox.setClickable(false);
        holder.labelText.setClickable(true);
        holder.labelText.setOnClickListener(this);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int i) {
        float total = items.get(i).total;
        float count = items.get(i).count;
        holder.checkBox.setChecked(items.get(i).selected);
        // The bar's maximum is the category total and its value is the row's count. With counts 3,
        // 5 and 2 the total is 10, so the middle row fills half the bar.
        holder.progressView.setMaxCount(items.get(i).total);
        holder.progressView.setCurrentCount(items.get(i).count);
        holder.countText.setText("(" + items.get(i).count + ")");
        holder.labelText.setText(items.get(i).label);

        // The position tag is how onClick finds the item, so it is reset on every bind.
        holder.labelText.setTag(i);
        holder.progressView.setTag(i);
        holder.itemView.setTag(i);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<FilterItem> items) {
        // Because selected lives in each FilterItem, a list shown earlier keeps its highlighted
        // row when it is swapped back in.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        // Tapping the row that is already selected does nothing. The listener is told before the
        // flags change, so it sees the item still unselected. Then only this row is marked and all
        // others are cleared.
        if (!items.get(index).selected) {
            if (listener != null) {
                listener.onFilterSelected(items.get(index));
            }
            for (int i = 0; i < items.size(); i++) {
                if (i == index) {
                    items.get(i).selected = true;
                } else {
                    items.get(i).selected = false;
                }
            }
            notifyDataSetChanged();
        }
    }
}
