/*
 * Shows the entries of one RouteGroupModel in a RecyclerView and grows the list as later groups
 * are appended. onCreateViewHolder picks a layout by view type and attaches click handlers once
 * per holder. bindHolder fills a holder for a position and stores that position as a tag on the
 * row and on the select button, and the handlers read the tag back to report which row was tapped.
 * A two-slot selectedIndexes array, set from outside, decides for each row whether the select
 * button or the selected badge shows. The count is zero while the model or its list is null.
 */
package com.garvaza.cruise.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.model.RouteGroupModel.DataBean;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RouteGroupAdapter extends RecyclerView.Adapter {

	/**
	 * Told of taps on a whole row, with the row position and the full model rather than the single
	 * entry.
	 */
	OnViewActionListener<RouteGroupModel> itemClickListener;
	RouteGroupModel routeGroup;
	GroupClickListener<RouteGroupModel> groupClickListener;
	/**
	 * Holds two route idents already chosen. When both slots are -1, every row hides both the
	 * select button and the badge.
	 */
	private int[] selectedIndexes = new int[]{-1,-1};

	@Override
	public int getItemCount() {
		if (routeGroup != null && routeGroup.getData() != null) {
			return routeGroup.getData().size();
		}
		return 0;
	}

	public RouteGroupAdapter(RouteGroupModel group) {
		this.routeGroup = group;
	}

	/**
	 * A single row whose ident is 0 is the empty marker, of its own view type, so its holder is
	 * never reused for a row appended after it.
	 */
	@Override
	public int getItemViewType(int position) {
		return routeGroup.getData().size() == 1 && routeGroup.getData().get(0).getIdent() == 0 ? 1 : 0;
	}

	/**
	 * The empty marker gets the no_data layout. Every other row gets the normal item layout.
	 */
	public RouteGroupViewHolder createHolder(final ViewGroup parent, int viewType) {
		View view;
		if (viewType == 1) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.no_data, parent, false);
		} else {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.route_group_item, parent, false);
		}
		// Both handlers are attached once per holder, not per bind, so they find the row through
		// the view tag instead of a captured position.
		final RouteGroupViewHolder holder = new RouteGroupViewHolder(this, view);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					// The tag is written in bindHolder, so this is the position last bound to the
					// holder, not one fixed when it was created.
					int position = (int)v.getTag();
					itemClickListener.onViewAction(v, position, routeGroup);
				}
			}
		});
		holder.selectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (groupClickListener != null) {
					// The button's tag is set only for rows with a positive ident, the only rows
					// that show the button.
					int position = (int)v.getTag();
					groupClickListener.onGroupClick(position, routeGroup);
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((RouteGroupViewHolder) holder, position);
	}

	public void setItemClickListener(OnViewActionListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * With no model held yet, the incoming one is adopted as it is. Otherwise its entries go after
	 * the existing ones. A group whose list is null changes nothing.
	 */
	public void appendData(RouteGroupModel group) {

		if (group.getData() != null) {
			if (this.routeGroup == null) {
				this.routeGroup = group;
				notifyDataSetChanged();
			}
			else {
				if (this.routeGroup.getData() == null) {
					// Gives addAll a target when the held model arrived without a list.
					this.routeGroup.setData(new ArrayList<RouteGroupModel.DataBean>());
				}
				this.routeGroup.getData().addAll(group.getData());
				notifyDataSetChanged();
			}
		}
	}

	public void bindHolder(RouteGroupViewHolder holder, int position)
	{
		holder.itemView.setTag(position);
		// Rows with ident 0 or less, such as the empty marker, get only the position tag.
		if (routeGroup.getData().get(position).getIdent() > 0) {
			DataBean dataBean = routeGroup.getData().get(position);
			ImageLoader.getInstance().displayImage(dataBean.getGoods_store_face(), holder.image, ImageConstants.OPTIONS_LOADING_ICON_ALT,
					new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY));
			holder.title.setText(dataBean.getGoods_theme());
			holder.subtitle.setText(dataBean.getGoods_store_merchant());
			int groupNum = 0;
			// Dates show only when the first flight detail has a date. Then the loop fills as many
			// of the three date views as there are details: five details fill all three, and two
			// details fill two and hide the third.
			if (ListUtils.isNotEmpty(dataBean.getGoods_stock_flight_details()) && dataBean.getGoods_stock_flight_details().get(0).getStock_lot_date() != null) {
				groupNum = dataBean.getGoods_stock_flight_details().size();
			}
			for (int i = 0; i < holder.dateViews.length; i++) {
				if (i < groupNum) {
					holder.dateViews[i].setText(dataBean.getGoods_stock_flight_details().get(i).getStock_lot_date());
					holder.dateViews[i].setVisibility(View.VISIBLE);
				} else {
					holder.dateViews[i].setVisibility(View.GONE);
				}
			}
			// The fraction is dropped, so a price string of "1299.5" shows as 1299.
			holder.priceView.setText(Float.valueOf(dataBean.getGoods_stock_prices()).intValue() + "");
			float rating = Float.valueOf(dataBean.getGoods_review_score());
			holder.scoreView.setText(rating + "");
			// Progress runs from 0 to 50 so a score times ten fits it: a score of 4.5 sets
			// progress 45.
			holder.ratingBar.setMax(50);
			holder.ratingBar.setIsIndicator(true);
			holder.ratingBar.setProgress((int)(rating * 10));
			String goodsFeature = dataBean.getGoods_feature();
			if (!StringUtils.isEmpty(goodsFeature)) {
				holder.featureLayout.setVisibility(View.VISIBLE);
				// Comma-separated features fill the layout's children in order, and every child is
				// cast to TextView. With "a,b" and four children, two show and two are blanked and
				// hidden. Features beyond the child count are not shown.
				String[] features = goodsFeature.split(",");
				for (int i = 0; i < holder.featureLayout.getChildCount(); i++) {
					if (i < features.length) {
						((TextView)holder.featureLayout.getChildAt(i)).setText(features[i]);
						holder.featureLayout.getChildAt(i).setVisibility(View.VISIBLE);
					} else {
						((TextView)holder.featureLayout.getChildAt(i)).setText("");
						holder.featureLayout.getChildAt(i).setVisibility(View.GONE);
					}
				}
			} else {
				holder.featureLayout.setVisibility(View.GONE);
			}
			// A row whose route ident matches either slot shows the badge in place of the button.
			if (selectedIndexes[0] == -1 && selectedIndexes[1] == -1) {
				holder.selectButton.setVisibility(View.GONE);
				holder.selectedBadge.setVisibility(View.GONE);
			}
			else if (selectedIndexes[0] == dataBean.getIdent_route()) {
				holder.selectButton.setVisibility(View.GONE);
				holder.selectedBadge.setVisibility(View.VISIBLE);
			}
			else if (selectedIndexes[1] == dataBean.getIdent_route()) {
				holder.selectButton.setVisibility(View.GONE);
				holder.selectedBadge.setVisibility(View.VISIBLE);
			}
			else {
				holder.selectButton.setVisibility(View.VISIBLE);
				holder.selectedBadge.setVisibility(View.GONE);
			}
			holder.selectButton.setTag(position);
		}
	}

	public void setGroupClickListener(GroupClickListener<RouteGroupModel> groupClickListener) {
		this.groupClickListener = groupClickListener;
	}

	/**
	 * Keeps the given array itself, which needs at least two slots because bindHolder reads [0]
	 * and [1]. Every row is rebound.
	 */
	public void setSelectedIndexes(int[] selectedIndexes) {
		this.selectedIndexes = selectedIndexes;
		notifyDataSetChanged();
	}

	/**
	 * Same count as getItemCount, and it also returns 0 when no model is set.
	 */
	public int getDataSize(){
		return routeGroup != null && routeGroup.getData() != null ? routeGroup.getData().size() : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
	 * Replaces the model without notifying the view, so callers must request a refresh themselves.
	 */
	public void setRouteGroup(RouteGroupModel routeGroup) {
		this.routeGroup = routeGroup;
	}


}
