/*
 * Looks up the child views of a route group row once, so the adapter can fill them without calling
 * findViewById on every bind. The three date views are kept in an array that bindHolder walks by
 * index, showing only as many as the row has dates. Views the inflated layout lacks stay null.
 */
package com.garvaza.cruise.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class RouteGroupViewHolder extends RecyclerView.ViewHolder {
	final RouteGroupAdapter adapter;
	ImageView image;
	TextView title;
	TextView subtitle;
	TextView[] dateViews;
	LinearLayout featureLayout;
	TextView priceView;
	TextView scoreView;
	TextView selectButton;
	TextView selectedBadge;
	RatingBar ratingBar;

	public RouteGroupViewHolder(RouteGroupAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		image = (ImageView)view.findViewById(R.id.image);
		title = (TextView)view.findViewById(R.id.title);
		subtitle = (TextView)view.findViewById(R.id.subtitle);
		// Array order fixes the placement of dates: the first flight detail fills date_1.
		dateViews = new TextView[]{
				(TextView)view.findViewById(R.id.date_1),
				(TextView)view.findViewById(R.id.date_2),
				(TextView)view.findViewById(R.id.date_3)
		};
		featureLayout = (LinearLayout)view.findViewById(R.id.feature_group);
		priceView = (TextView)view.findViewById(R.id.tv_price);
		scoreView = (TextView)view.findViewById(R.id.score);
		selectButton = (TextView)view.findViewById(R.id.select_btn);
		selectedBadge = (TextView)view.findViewById(R.id.selected_badge);
		ratingBar = (RatingBar)view.findViewById(R.id.rating_bar);
	}

}
