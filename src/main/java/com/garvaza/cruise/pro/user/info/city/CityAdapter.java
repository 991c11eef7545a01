/*
 * Feeds a list of named, coded region items to an Android list widget such as a Spinner.
 */
package com.garvaza.cruise.pro.user.info.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class CityAdapter extends BaseAdapter {
	private List<CityItem> items;
	private Context context;

	public CityAdapter(Context context, List<CityItem> items) {
		super();
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Builds a new CityItemView on every call instead of reusing the view passed in.
	 */
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		CityItem item = items.get(arg0);
		CityItemView view = new CityItemView(this, context, item);
		return view;
	}
}
