/*
 * Holds the views of one filter row. When created, it styles the row's progress bar with the
 * owning adapter's section colours and with fixed layer and background colours.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.widget.Progress.SpringProgressView;

public class FilterViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;
    public SpringProgressView progressView;
    public TextView countText;
    public TextView labelText;
    public View barView;
    public View dividerView;

    /**
     * Adapter that created this holder, kept as a final reference for its colours.
     */
    final FilterAdapter owner;

    public FilterViewHolder(FilterAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        checkBox = (CheckBox) itemView.findViewById(R.id.filter_check_box);
        progressView = (SpringProgressView) itemView.findViewById(R.id.filter_progress);
        countText = (TextView) itemView.findViewById(R.id.detail_count_text);
        labelText = (TextView) itemView.findViewById(R.id.filter_label_text);
        barView = itemView.findViewById(R.id.filter_progress_bar);
        dividerView = itemView.findViewById(R.id.filter_divider);

        // Reads the adapter's colors array, which FilterAdapter fills in its constructor before
        // any holder is made.
        progressView.setSectionColors(owner.colors);
        progressView.setColorLayer(0xfff0f8fd);
        progressView.setColorBg(0xfff0f8fd);
    }
}
