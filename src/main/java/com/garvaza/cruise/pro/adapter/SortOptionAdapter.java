/*
 * Backs the sort panel's list with a replaceable list of ParamEntry rows, one text row per entry
 * showing its name. setItems swaps the whole list and asks the view to redraw; getView inflates
 * each row once and reuses it through a holder kept in the view tag.
 */
package com.garvaza.cruise.pro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvaza.cruise.R;

import java.util.List;

/**
 * Sort panel list: one ParamEntry name per row. getItem gives the ParamEntry, whose args[0] is
 * the sort code.
 */
public class SortOptionAdapter extends BaseAdapter
{
	List<ParamEntry> items;

	public void setItems(List<ParamEntry> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, before setItems first runs, counts as zero rows, so the list shows empty
		// instead of reading a missing list.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.simple_list_item, parent, false);
			holder = new LabelHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.item_title_text);
			convertView.setTag(holder);
		} else {
			holder = (LabelHolder) convertView.getTag();
		}
		holder.label.setText(items.get(position).name);
		return convertView;
	}
}
