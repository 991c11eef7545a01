/*
 * Shows a list of strings with one TextView per row, recycling rows through a StringViewHolder
 * kept as the view's tag. The row at selectedIndex gets selectedColor as its background, and every
 * other row gets normalColor.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvaza.cruise.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    /**
     * -1 means no row is selected.
     */
    private int selectedIndex = -1;
    /**
     * Both colours are white, so selected and unselected rows share one background.
     */
    private int normalColor = Color.WHITE;
    private int selectedColor = Color.WHITE;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        StringViewHolder holder = null;
        if (convertView == null) {
            holder = new StringViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_string, null);
            holder.label = (TextView) convertView.findViewById(R.id.list_string_tv);
            // The text colour never varies per row, so it is set once, when the row is inflated.
            holder.label.setTextColor(0xff525252);
            convertView.setTag(holder);
        } else {
            holder = (StringViewHolder) convertView.getTag();
        }
        holder.label.setText(items.get(i));
        // The background is set on every bind so a recycled row never keeps an earlier row's
        // colour.
        if (i == selectedIndex)
            convertView.setBackgroundColor(selectedColor);
        else
            convertView.setBackgroundColor(normalColor);
        return convertView;
    }

}
