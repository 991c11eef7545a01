/*
 * Caches the city text, review text and score radio group of one port row, so PortAdapter can bind
 * rows without repeated lookups.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class PortViewHolder extends RecyclerView.ViewHolder {
    TextView cityView;
    TextView contentView;
    RadioGroup scoreGroup;

    public PortViewHolder(View itemView) {
        super(itemView);
        cityView = (TextView) itemView.findViewById(R.id.city);
        contentView = (TextView) itemView.findViewById(R.id.content);
        // PortAdapter reads the first three children of this group as scores 3, 2 and 1.
        scoreGroup = (RadioGroup) itemView.findViewById(R.id.score_radio_group);
    }
}
