/*
 * Caches the views of one item_route_list row so RouteGroupAdapter can bind without repeated
 * lookups. The fields are written only in the constructor and read by the adapter.
 */
package com.garvaza.cruise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class RouteGroupViewHolder  extends RecyclerView.ViewHolder {
    /**
     * Package-private so RouteGroupAdapter, in the same package, reads the fields directly.
     */
    ImageView photoImage;
    TextView departureInfoText, merchantText, priceText, scoreText;
    RatingBar scoreBar;
    Button reviewButton;

    //Waypoint
    TextView departurePortText, waypoint1Text, waypoint2Text, waypoint3Text, arrivalPortText;
    LinearLayout waypoint1Layout, waypoint2Layout, waypoint3Layout;

    public RouteGroupViewHolder(View itemView) {
        super(itemView);
        photoImage = (ImageView) itemView.findViewById(R.id.item_route_list_img);
        departureInfoText = (TextView)itemView.findViewById(R.id.item_route_list_cruisetime);
        merchantText = (TextView)itemView.findViewById(R.id.item_route_list_distance);
        priceText = (TextView)itemView.findViewById(R.id.item_route_list_price);
        scoreText = (TextView)itemView.findViewById(R.id.item_score);
        scoreBar = (RatingBar)itemView.findViewById(R.id.item_star);
        reviewButton = (Button)itemView.findViewById(R.id.item_route_list_review_btn);
        // The port TextViews are offset from their ids: departurePortText uses waypoint_1, the
        // three middle slots use waypoint_2 to waypoint_4, and arrivalPortText uses waypoint_5.
        departurePortText = (TextView)itemView.findViewById(R.id.item_route_list_waypoint_1);
        waypoint1Text = (TextView)itemView.findViewById(R.id.item_route_list_waypoint_2);
        waypoint2Text = (TextView)itemView.findViewById(R.id.item_route_list_waypoint_3);
        waypoint3Text = (TextView)itemView.findViewById(R.id.item_route_list_waypoint_4);
        arrivalPortText = (TextView)itemView.findViewById(R.id.item_route_list_waypoint_5);
        // waypoint1Layout is bound to the start layout and waypoint3Layout to the trail layout,
        // not to ids named after waypoints.
        waypoint1Layout = (LinearLayout) itemView.findViewById(R.id.item_route_list_start_layout);
        waypoint2Layout = (LinearLayout)itemView.findViewById(R.id.item_route_list_waypoint_2_layout);
        waypoint3Layout = (LinearLayout)itemView.findViewById(R.id.item_route_list_trail_layout);
    }

}
