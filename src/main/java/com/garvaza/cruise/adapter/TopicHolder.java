/*
 * Finds a topic row's three labels once, when the holder is created, and keeps the adapter that
 * built it; TopicAdapter's bindHolder writes these package-private fields directly.
 */
package com.garvaza.cruise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class TopicHolder extends RecyclerView.ViewHolder {
    TextView shipName;
    TextView routeText;
    TextView distanceText;

    final TopicAdapter owner;
    public TopicHolder(TopicAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;

        shipName = (TextView)itemView.findViewById(R.id.ship_name);
        routeText = (TextView)itemView.findViewById(R.id.topic_route);
        distanceText = (TextView)itemView.findViewById(R.id.distance);
    }
}
