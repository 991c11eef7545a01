/*
 * Holds one port-name row for PortNameAdapter, keeping a reference back to that adapter and the
 * TextView found by id name_view.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class PortNameViewHolder extends RecyclerView.ViewHolder {
    final PortNameAdapter adapter;
    TextView nameView;

    public PortNameViewHolder(PortNameAdapter adapter, View itemView){
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView)itemView.findViewById(R.id.name_view);
    }
}
