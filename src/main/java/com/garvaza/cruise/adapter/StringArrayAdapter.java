/*
 * Shows a fixed String array as a list, one label per element, with the array index as the item
 * id. Rows are inflated only when no view is recycled and their label cached in a
 * StringArrayHolder tag, so recycled rows only reset the text.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class StringArrayAdapter extends BaseAdapter {
     private Context context;
     private String[] items;

     public StringArrayAdapter(Context context, String[] items) {
         this.context = context;
         this.items = items;
     }
    @Override
    public int getCount() {
        // The array is read without a null check, so it must be non-null; an empty array gives an
        // empty list.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringArrayHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lot_item, null);
            holder = new StringArrayHolder(this);
            holder.label = (TextView)convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        }
        else {
            holder = (StringArrayHolder)convertView.getTag();
        }

        // The text is set on every bind, so a recycled row never keeps a previous element's label.
        holder.label.setText(items[position]);

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
