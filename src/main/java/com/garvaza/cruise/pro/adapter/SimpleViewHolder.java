/*
 * Caches the title TextView of a simple list row so binding can set its text without looking it up
 * again.
 */
package com.garvaza.cruise.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class SimpleViewHolder extends RecyclerView.ViewHolder
{
	final SimpleListAdapter adapter;
	TextView titleView;
	public SimpleViewHolder(SimpleListAdapter theAdapter, View view)
	{
		super(view);
		this.adapter = theAdapter;
		this.titleView = (TextView)view.findViewById(R.id.item_title_text);
	}

}
