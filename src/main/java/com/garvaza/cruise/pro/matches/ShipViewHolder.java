/*
 * Keeps the ShipAdapter that created it and finds the text1 name view once per inflated row, which
 * ShipAdapter.bindItem then fills with the ship name.
 */
package com.garvaza.cruise.pro.matches;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class ShipViewHolder extends RecyclerView.ViewHolder {
    final ShipAdapter adapter;
    TextView nameText;

    public ShipViewHolder(ShipAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        nameText = (TextView) itemView.findViewById(R.id.text1);
    }
}
