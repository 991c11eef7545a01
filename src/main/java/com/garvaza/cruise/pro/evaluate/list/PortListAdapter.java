/*
 * Shows a fixed list of BaseHolder items as platform single-text rows, each displaying the
 * holder's name. The list is set once at construction and is read on every call, so a caller that
 * changes it must refresh the list view itself.
 */
package com.garvaza.cruise.pro.evaluate.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per holder, showing its name.
 */
class PortListAdapter extends BaseAdapter {
	final List<BaseHolder> list;

	PortListAdapter(List<BaseHolder> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PortItemHolder holder;
		// Rows are inflated only when no recycled view is offered; the holder in the tag spares
		// the text view lookup on each rebind.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
			holder = new PortItemHolder(this);
			holder.nameView = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (PortItemHolder) convertView.getTag();
		}
		holder.nameView.setText(list.get(position).name);
		return convertView;
	}
}
