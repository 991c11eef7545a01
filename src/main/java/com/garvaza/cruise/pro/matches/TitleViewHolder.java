/*
 * Keeps a reference to the BrandsAdapter that creates it and looks up the row's text1 TextView
 * once, so binding code can set its text directly.
 */
package com.garvaza.cruise.pro.matches;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    final BrandsAdapter adapter;
    TextView text;

    public TitleViewHolder(BrandsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        text = (TextView) itemView.findViewById(R.id.text1);
    }
}
