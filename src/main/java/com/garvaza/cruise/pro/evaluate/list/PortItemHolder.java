/*
 * Keeps one list row's name TextView together with the adapter that owns the row.
 */
package com.garvaza.cruise.pro.evaluate.list;

import android.widget.TextView;

class PortItemHolder {
	final PortListAdapter adapter;
	public TextView nameView;

	PortItemHolder(PortListAdapter adapter) {
		this.adapter = adapter;
	}

}
