/*
 * Lists each lot of the first goods entry in a StoreGoodsMasterModel with its date and price, one
 * row per entry of the lotted details list. Every method reaches the list through
 * getData().get(0), so the model must carry at least one data entry.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.StoreGoodsMasterModel;

public class LottedDetailsAdapter extends BaseAdapter {
    private Context context;
    private StoreGoodsMasterModel model;
    public LottedDetailsAdapter(Context context, StoreGoodsMasterModel model) {
        this.context = context;
        this.model = model;
    }
    @Override
    public int getCount() {
        return model.getData().get(0).getLottedDetails().size();
    }

    @Override
    public Object getItem(int position) {
        return model.getData().get(0).getLottedDetails().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LottedDetailsHolder holder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_lotted_details, null);
            holder = new LottedDetailsHolder(this);
            holder.date = (TextView)convertView.findViewById(R.id.date);
            holder.price = (TextView)convertView.findViewById(R.id.price);

            convertView.setTag(holder);
        }
        else {
            holder = (LottedDetailsHolder)convertView.getTag();
        }

        StoreGoodsMasterModel.DataBean.LottedDetailsBean lotted = model.getData().get(0).getLottedDetails().get(position);

        holder.date.setText(lotted.getStock_lot_date());
        // The price text is parsed as a float and cast to int, dropping the fraction toward zero:
        // "1299.90" shows as 1299. Non-numeric text throws NumberFormatException and null throws
        // NullPointerException.
        holder.price.setText("" + (int) Float.valueOf(lotted.getStock_prices()).floatValue());

        return convertView;
    }
}
