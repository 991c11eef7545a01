/*
 * Holds the views of one score row and styles its progress bar when the holder is created. The
 * section colors come from the owning adapter's sectionColors array; the layer and background use
 * one fixed light color.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.widget.Progress.SpringProgressView;

public class ScoreViewHolder extends RecyclerView.ViewHolder {

    final SelectableScoreAdapter adapter;

    public CheckBox checkBox;

    public SpringProgressView progressView;

    public TextView countText;

    public TextView titleText;

    public View topDivider;

    public View bottomDivider;

    public ScoreViewHolder(SelectableScoreAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        checkBox = (CheckBox) view.findViewById(R.id.cb_checkselect);
        progressView = (SpringProgressView) view.findViewById(R.id.progress_item_search);
        countText = (TextView) view.findViewById(R.id.tv_searchadd_right);
        titleText = (TextView) view.findViewById(R.id.tv_checkSelect_title);
        topDivider = view.findViewById(R.id.top_divider);
        bottomDivider = view.findViewById(R.id.bottom_divider);

        // The adapter must have filled sectionColors before any holder is built;
        // SelectableScoreAdapter does this in its constructor.
        progressView.setSectionColors(adapter.sectionColors);
        progressView.setColorLayer(0xfff0f8fd);
        progressView.setColorBg(0xfff0f8fd);
    }
}
