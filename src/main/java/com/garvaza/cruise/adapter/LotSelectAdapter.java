/*
 * Lists lot dates for the first goods entry of a StoreGoodsMasterModel, with a check icon marking
 * one selected row. The selected index is set at construction and changed through
 * setSelectedIndex, which redraws the list; getView compares each position against it to pick the
 * selected or unselected icon.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.StoreGoodsMasterModel;

public class LotSelectAdapter extends BaseAdapter {
    private StoreGoodsMasterModel model;
    private Context context;
    private int selectedIndex = 0;

    public LotSelectAdapter(Context context, StoreGoodsMasterModel model, int selectedIndex) {
        this.context = context;
        this.model = model;
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes from the lotted count field, not the details list's size, so that
        // count must not exceed the list's size or getView's get(position) throws. Both need
        // getData to hold at least one entry.
        return model.getData().get(0).getLottedCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotSelectHolder holder = null;
        if (convertView == null) {
            holder = new LotSelectHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lot_select, null);
            holder.dateText = (TextView)convertView.findViewById(R.id.date_text);
            holder.checkIcon = (ImageView)convertView.findViewById(R.id.icon);

            convertView.setTag(holder);
        }
        else {
            holder = (LotSelectHolder)convertView.getTag();
        }

        StoreGoodsMasterModel.DataBean.LottedDetailsBean lotted = model.getData().get(0).getLottedDetails().get(position);
        holder.dateText.setText(lotted.getStock_lot_date());
        // A selected index that matches no position, such as -1, shows every row unselected.
        if (this.selectedIndex == position) {
            holder.checkIcon.setImageResource(R.drawable.select_icon);
        }
        else {
            holder.checkIcon.setImageResource(R.drawable.un_select_icon);
        }

        return convertView;
    }
}
