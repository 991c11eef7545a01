/*
 * Shows a plain list of SelectableOption labels and hands a tapped item to the listener without
 * touching its selected flag. Binding stores each row's position as its tag, and the click handler
 * reads it back, so the reported item is the one last bound to that row. The list is held by
 * reference and getItems returns it as it is, so changes to it need a refresh from the caller.
 */
package com.garvaza.cruise.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;

import java.util.List;

public class SimpleListAdapter extends RecyclerView.Adapter
{
	List<SelectableOption> items;
	OnViewActionListener<SelectableOption> itemClickListener;

	@Override
	public int getItemCount() {
		return this.items.size();
	}
	
	public SimpleListAdapter() {
	}

	public SimpleViewHolder createHolder(final ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.simple_list_item, parent, false);
		final SimpleViewHolder holder = new SimpleViewHolder(this, view);
		// The handler reads the listener field at tap time, so a listener set after the rows are
		// created still applies.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (itemClickListener != null)
				{
					int position = (int) v.getTag();
					itemClickListener.onViewAction(v, position, items.get(position));
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		bindHolder((SimpleViewHolder) holder, position);
	}
	
	public void setItemClickListener(OnViewActionListener<SelectableOption> itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	public void bindHolder(SimpleViewHolder holder, int position)
	{
		String title = items.get(position).label;
		holder.titleView.setText(title);
		holder.itemView.setTag(position);
	}

	public void setItems(List<SelectableOption> items) {
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createHolder(parent, viewType);
	}
	
	public List<SelectableOption> getItems()
	{
		return this.items;
	}

}
