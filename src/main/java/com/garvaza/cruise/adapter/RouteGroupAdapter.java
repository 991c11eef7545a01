/*
 * Binds up to four voyage entries from a RouteGroupModel into RecyclerView rows. Each row shows a
 * photo, the merchant, a truncated price, a score with a rating bar, a review button and a port
 * strip built from the comma-separated port list. A row tap goes to the OnRouteItemClickListener
 * with the row's position, read from a tag that onBindViewHolder sets. A review tap opens the
 * login screen when no user is logged in, and otherwise the review screen for that entry. The
 * caller owns routeGroup and calls refresh after changing its data.
 */
package com.garvaza.cruise.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.activity.LoginActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 航次列表适配器
 */

public class RouteGroupAdapter extends RecyclerView.Adapter<RouteGroupViewHolder> {

    /**
     * Held by reference from the constructor, so refresh redraws from whatever data the caller's
     * model holds at that moment.
     */
    private RouteGroupModel routeGroup;
    private int pendingCount = 0;

    /**
     * Called on every row tap without a null check, so it must be non-null.
     */
    OnRouteItemClickListener listener;

    public RouteGroupAdapter(RouteGroupModel routeGroup, OnRouteItemClickListener listener) {
        this.routeGroup = routeGroup;
        this.listener = listener;
    }

    private void setTextAndVisibility(TextView textView, String text, int visibility) {
        textView.setText(text);
        textView.setVisibility(visibility);
    }

    @Override
    public int getItemCount() {
        // Zero with no model or no data; otherwise the data size capped at four. For example,
        // seven entries give four rows.
        return routeGroup == null || routeGroup.getData() == null ? 0 : (routeGroup.getData().size() > 4 ? 4 : routeGroup.getData().size());
    }

    @Override
    public RouteGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RouteGroupViewHolder holder = new RouteGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_list, parent, false));
        // The listener is attached once per holder, so the position comes from the tag that every
        // bind refreshes, not from a captured variable. A recycled row therefore reports its
        // latest position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tp = (Integer) v.getTag();
                listener.onItemClick(v, tp);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RouteGroupViewHolder holder, int position) {
        final RouteGroupModel.DataBean route = routeGroup.getData().get(position);
        ImageLoader.getInstance().displayImage(route.getGoods_store_photo(), holder.photoImage, ImageConstants.OPTIONS_LOADING_ICON_ALT, new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY));
        // The score string must parse as a float.
        float score = Float.valueOf(route.getGoods_review_score());//评分
        holder.merchantText.setText(route.getGoods_store_merchant());
        // The price is parsed as a float and truncated toward zero, so 1999.9 shows as 1999.
        holder.priceText.setText(Float.valueOf(route.getGoods_stock_prices()).intValue() + "");
        holder.itemView.setTag(position);
        holder.scoreText.setText(score + "");//评分
        // Progress is the score times ten out of 50, so a score of 4.5 gives progress 45. The bar
        // is read-only.
        holder.scoreBar.setMax(50);
        holder.scoreBar.setIsIndicator(true);
        holder.scoreBar.setProgress((int) (score * 10));
        holder.reviewButton.setText("点评(" + route.getGoods_review_number() + ")");
        // The entry travels on the button's tag so the listener can read it back from the clicked
        // view.
        holder.reviewButton.setTag(route);

        holder.reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login. The review screen opens only for a logged-in
                // user, with the entry's cruise and merchant as extras.
                if (!BaseApplication.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(v.getContext(), LoginActivity.class);
                    v.getContext().startActivity(intent);
                } else {
                    RouteGroupModel.DataBean bean = (RouteGroupModel.DataBean) v.getTag();
                    Intent intent = new Intent(v.getContext(), DisplayForReviewActivity.class)
                            .putExtra("action", "ship")
                            .putExtra("cruise", bean.getGoods_route_cruises())
                            .putExtra("ship", bean.getGoods_store_merchant());
                    v.getContext().startActivity(intent);
                }
            }
        });

        // Keeps only the text before the first space of the lotted date, then appends the
        // departure port.
        holder.departureInfoText.setText(route.getGoods_stock_lotted_date().split(" ")[0] + " " + route.getGoods_route_port() + "出发 ");

        // String.split drops trailing empty pieces, and the number of pieces left decides how many
        // waypoint slots are shown.
        String[] ports = route.getGoods_route_port_list().split(",");

        // Every occurrence of a fixed country prefix and its comma is removed from the departure
        // and arrival names.
        setTextAndVisibility(holder.departurePortText, route.getGoods_route_port().replace("中国,", ""), View.VISIBLE);
        setTextAndVisibility(holder.arrivalPortText, route.getGoods_route_port_arrival().replace("中国,", ""), View.VISIBLE);
        // One to three ports fill that many slots and hide the rest. Four or more show the first
        // two ports and an ellipsis in the third slot, so five ports show port 1, port 2 and then
        // "...".
        switch (ports.length) {
            case 1:
                setTextAndVisibility(holder.waypoint1Text, ports[0], View.VISIBLE);
                setTextAndVisibility(holder.waypoint2Text, "", View.GONE);
                setTextAndVisibility(holder.waypoint3Text, "", View.GONE);
                holder.waypoint1Layout.setVisibility(View.VISIBLE);
                holder.waypoint2Layout.setVisibility(View.GONE);
                holder.waypoint3Layout.setVisibility(View.GONE);
                break;
            case 2:
                setTextAndVisibility(holder.waypoint1Text, ports[0], View.VISIBLE);
                setTextAndVisibility(holder.waypoint2Text, ports[1], View.VISIBLE);
                setTextAndVisibility(holder.waypoint3Text, "", View.GONE);
                holder.waypoint1Layout.setVisibility(View.VISIBLE);
                holder.waypoint2Layout.setVisibility(View.VISIBLE);
                holder.waypoint3Layout.setVisibility(View.GONE);
                break;
            case 3:
                setTextAndVisibility(holder.waypoint1Text, ports[0], View.VISIBLE);
                setTextAndVisibility(holder.waypoint2Text, ports[1], View.VISIBLE);
                setTextAndVisibility(holder.waypoint3Text, ports[2], View.VISIBLE);
                holder.waypoint1Layout.setVisibility(View.VISIBLE);
                holder.waypoint2Layout.setVisibility(View.VISIBLE);
                holder.waypoint3Layout.setVisibility(View.VISIBLE);
                break;
            default:
                setTextAndVisibility(holder.waypoint1Text, ports[0], View.VISIBLE);
                setTextAndVisibility(holder.waypoint2Text, ports[1], View.VISIBLE);
                setTextAndVisibility(holder.waypoint3Text, "...", View.VISIBLE);
                holder.waypoint1Layout.setVisibility(View.VISIBLE);
                holder.waypoint2Layout.setVisibility(View.VISIBLE);
                holder.waypoint3Layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Redraws the rows after the shared routeGroup's data was replaced.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
