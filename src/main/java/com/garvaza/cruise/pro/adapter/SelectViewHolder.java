/*
 * Holds the title and check image of one option row. The check image is made neither clickable nor
 * focusable so taps reach the row, whose listener handles selection.
 */
package com.garvaza.cruise.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class SelectViewHolder extends RecyclerView.ViewHolder
{
	final SelectAdapter adapter;
	TextView titleView;
	ImageView checkView;
	public SelectViewHolder(SelectAdapter theAdapter, View view)
	{
		super(view);
		this.adapter = theAdapter;
		this.titleView = (TextView)view.findViewById(R.id.item_title_text);
		this.checkView = (ImageView)view.findViewById(R.id.item_check_image);
		this.checkView.setClickable(false);
		this.checkView.setFocusable(false);
	}

}
