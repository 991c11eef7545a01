/*
 * Lists a stock item's spec options, each row showing the spec name and its price truncated to a
 * whole number, with one row highlighted as selected. getView decides the highlight by comparing
 * the row position with selectedPosition, so changing the selection needs notifyDataSetChanged to
 * repaint. Row views are recycled through a StockSpecsViewHolder kept as the view's tag.
 */
package com.garvaza.cruise.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.StockLottedModelV3;

import java.util.List;

public class StockSpecsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    private int selectedPosition;
    private int selectedNameColor;
    private int selectedPriceColor;
    private int defaultColor;

    private List<StockLottedModelV3.DataBean.StockSpecsDetails> specs;

    public StockSpecsAdapter(Context context, List<StockLottedModelV3.DataBean.StockSpecsDetails> list) {
        this.context = context;
        specs = list;
        // The context must be an Activity; the cast on the next line throws ClassCastException for
        // any other Context.
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        defaultColor = context.getResources().getColor(R.color.color_cold_wind);
        selectedNameColor = context.getResources().getColor(R.color.color_theme);
        selectedPriceColor = context.getResources().getColor(R.color.color_cigno);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index only; the grid repaints after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return specs.size();
    }

    @Override
    public Object getItem(int position) {
        return specs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockSpecsViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_stock_specs, null);
            holder = new StockSpecsViewHolder(this);
            holder.priceText = (TextView) convertView.findViewById(R.id.gridItemPriceText);
            holder.nameText = (TextView) convertView.findViewById(R.id.gridItemNameText);
            convertView.setTag(holder);
        } else
            holder = (StockSpecsViewHolder) convertView.getTag();
        holder.nameText.setText(specs.get(position).getSpecs_name());
        String val = specs.get(position).getStock_prices();
        // A missing price is shown as 0; a non-numeric string makes Float.valueOf throw
        // NumberFormatException.
        if (val == null) val = "0";
        float num = Float.valueOf(val);
        // The int cast drops the fraction toward zero, so "129.9" is shown as 129.
        holder.priceText.setText("" + (int) num);
        // Both branches set the text colours and the background, so a recycled row never keeps
        // another row's highlight.
        if (position == selectedPosition) {
            holder.priceText.setTextColor(selectedPriceColor);
            holder.nameText.setTextColor(selectedNameColor);
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            holder.priceText.setTextColor(0xffaeaeae);
            holder.nameText.setTextColor(0xffaeaeae);
            // Alpha 00 makes the background fully transparent.
            convertView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
        return convertView;
    }

}
