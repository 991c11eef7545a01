/*
 * Caches the title TextView of a single-choice row. The adapter colours the row view itself to
 * show selection.
 */
package com.garvaza.cruise.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class SingleViewHolder extends RecyclerView.ViewHolder
{
	final SingleSelectAdapter adapter;
	TextView titleView;
	public SingleViewHolder(SingleSelectAdapter theAdapter, View view)
	{
		super(view);
		this.adapter = theAdapter;
		this.titleView = (TextView)view.findViewById(R.id.item_title_text);
	}

}
