/*
 * Keeps the CalendarAdapter that created it and looks up the day text (text1) and container views
 * once per inflated row, so bindItem can set them without searching again.
 */
package com.garvaza.cruise.pro.matches;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class CalendarViewHolder extends RecyclerView.ViewHolder {
    final CalendarAdapter adapter;
    TextView dayText;
    RelativeLayout container;

    public CalendarViewHolder(CalendarAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        dayText = (TextView) itemView.findViewById(R.id.text1);
        container = (RelativeLayout) itemView.findViewById(R.id.container);
    }
}
