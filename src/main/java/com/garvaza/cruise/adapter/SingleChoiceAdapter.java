/*
 * Shows a list of strings where at most one row is marked chosen, with a check mark and a
 * background colour. The caller sets the selected position and both colours; getView compares each
 * row's position with the selection to choose its colour and whether the check mark shows.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

import java.util.List;

public class SingleChoiceAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;


    /**
     * -1 means no row is selected, so every row draws in normalColor with its check mark hidden.
     */
    private int selectedPosition = -1;

    private int normalColor = Color.WHITE;
    /**
     * Both colours start white, so until setSelectedColor is called the selected row differs from
     * the others only by its check mark.
     */
    private int selectedColor = Color.WHITE;

    public SingleChoiceAdapter(Context context, List<String> list) {
        this.context = context;
        this.items = list;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not redraw the list; call notifyDataSetChanged afterwards for the change to show.
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing.
        return items == null ? 0 : items.size();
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
        SingleChoiceHolder holder = null;

        if (convertView == null) {
            holder = new SingleChoiceHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_choice, null);
            holder.label = (TextView)convertView.findViewById(R.id.choice_text);
            holder.checkMark = (ImageView)convertView.findViewById(R.id.check_mark);
            convertView.setTag(holder);
        }
        else {
            holder = (SingleChoiceHolder)convertView.getTag();
        }

        holder.label.setText(items.get(position));

        if (position == selectedPosition) {
            convertView.setBackgroundColor(selectedColor);
            holder.checkMark.setVisibility(View.VISIBLE);
        }
        else {
            convertView.setBackgroundColor(normalColor);
            holder.checkMark.setVisibility(View.GONE);
        }
        return convertView;
    }
}
