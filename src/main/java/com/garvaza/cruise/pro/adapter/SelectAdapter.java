/*
 * Lists SelectableOption items with a check image marking the selected one. A row tap clears every
 * item's selected flag, sets the tapped one, rebinds all rows and then reports the item to the
 * listener. With no listener set, taps change nothing. setItems has to run before the list is
 * shown, because the count reads the list directly.
 */
package com.garvaza.cruise.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter
{
	List<SelectableOption> items;
	OnViewActionListener<SelectableOption> clickListener;

	@Override
	public int getItemCount() {
		return this.items.size();
	}
	
	public SelectAdapter() {
	}

	public SelectViewHolder createHolder(final ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.select_item, parent, false);
		final SelectViewHolder holder = new SelectViewHolder(this, view);
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (clickListener != null)
				{
					// The position comes from the tag bindHolder wrote, so it matches the row as
					// last bound.
					int position = (int) v.getTag();
					for (int i = 0; i < items.size(); i++)
					{
						items.get(i).selected = false;
					}
					items.get(position).selected = true;
					// Flags are updated before the listener runs, so the listener already sees the
					// new selection.
					notifyDataSetChanged();
					clickListener.onViewAction(v, position, items.get(position));
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		bindHolder((SelectViewHolder) holder, position);
	}
	
	public void setClickListener(OnViewActionListener<SelectableOption> clickListener)
	{
		this.clickListener = clickListener;
	}

	public void bindHolder(SelectViewHolder holder, int position)
	{
		holder.titleView.setText(items.get(position).label);
		// Both branches set the state, so a recycled holder never keeps the check from its
		// previous item.
		if (items.get(position).selected)
		{
			holder.checkView.setSelected(true);
		}
		else {
			holder.checkView.setSelected(false);
		}
		holder.itemView.setTag(position);
	}


	/**
	 * Keeps the caller's list itself, so flags changed on tap show in it. No refresh is requested.
	 */
	public void setItems(List<SelectableOption> items) {
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createHolder(parent, viewType);
	}

}
