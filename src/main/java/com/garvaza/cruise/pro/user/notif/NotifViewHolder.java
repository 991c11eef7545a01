/*
 * Keeps a row's three text views, looked up once when the holder is built. NotifListAdapter can
 * then fill them on each bind without searching the layout again.
 */
package com.garvaza.cruise.pro.user.notif;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class NotifViewHolder extends RecyclerView.ViewHolder {

    final NotifListAdapter adapter;
    TextView               themeView;
    TextView               summaryView;
    TextView               timeoutView;

    public NotifViewHolder(NotifListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        themeView = (TextView) itemView.findViewById(R.id.notif_theme);
        summaryView = (TextView) itemView.findViewById(R.id.notif_summary);
        timeoutView = (TextView) itemView.findViewById(R.id.notif_timeout);
    }

}
