/*
 * Shows a list of Choice items where a tap marks one row, shown by a white row background in place
 * of a transparent one. Tapping an unmarked row clears every flag, marks that row, rebinds the
 * list and tells the listener. Tapping the row already marked returns at once and sends no
 * callback. getSelectedItem returns the first marked item, or the first item when none is marked.
 */
package com.garvaza.cruise.pro.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;

import java.util.List;

public class SingleSelectAdapter extends RecyclerView.Adapter
{
	List<Choice> items;
	OnViewActionListener<Choice> clickListener;

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	/**
	 * The list is kept by reference and must not be null, since getItemCount reads it.
	 */
	public SingleSelectAdapter(List<Choice> items) {
		this.items = items;
	}

	public SingleViewHolder createHolder(final ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.select_item_single, parent, false);
		final SingleViewHolder holder = new SingleViewHolder(this, view);
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (clickListener != null)
				{
					int posClicked = (int) v.getTag();
					Choice selected = items.get(posClicked);
					// This early return stops a repeat tap from firing the listener again for the
					// same choice.
					if (selected.selected == true)
					{
						return;
					}
					int position = (int) v.getTag();
					for (int i = 0; i < items.size(); i++)
					{
						items.get(i).selected = false;
					}
					items.get(position).selected = true;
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
		bindHolder((SingleViewHolder) holder, position);
	}

	public void setClickListener(OnViewActionListener<Choice> clickListener)
	{
		this.clickListener = clickListener;
	}

	public void bindHolder(SingleViewHolder holder, int position)
	{
		holder.titleView.setText(items.get(position).label);
		if (items.get(position).selected)
		{
			// Both branches set a colour, so a recycled row never keeps the previous item's
			// highlight.
			holder.itemView.setBackgroundColor(Color.WHITE);
		} else {
			holder.itemView.setBackgroundColor(Color.TRANSPARENT);
		}
		holder.itemView.setTag(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createHolder(parent, viewType);
	}

	/**
	 * Falls back to the first item when no flag is set, for example when the list was built with
	 * every flag false and nothing has been tapped.
	 */
	public Choice getSelectedItem()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get(i).selected)
			{
				return items.get(i);
			}
		}
		return items.get(0);
	}

}
