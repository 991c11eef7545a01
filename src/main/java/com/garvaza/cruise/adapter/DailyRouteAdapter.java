/*
 * Shows every day of a route in a striped table, splitting each day's info text into a code and a
 * name and its time text into arrival and departure times. Unlike the details adapter, it removes
 * nothing from the route's list. getItem returns null and getItemId returns 0 for every row.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.RouteModel;

public class DailyRouteAdapter  extends BaseAdapter {
    private Context context;
    private RouteModel.DataBean route;
    public DailyRouteAdapter(Context context, RouteModel.DataBean route) {
        this.context = context;
        this.route = route;

    }
    @Override
    public int getCount() {
        return route.getDailyDetails().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DailyRouteHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daily_route, null);

            holder = new DailyRouteHolder(this);

            holder.infoCode = (TextView)convertView.findViewById(R.id.info_code);
            holder.infoName = (TextView)convertView.findViewById(R.id.info_name);
            holder.arrivalTime = (TextView)convertView.findViewById(R.id.arrival_time);

            holder.departureTime = (TextView)convertView.findViewById(R.id.departure_time);

            convertView.setTag(holder);
        }
        else {
            holder = (DailyRouteHolder)convertView.getTag();
        }

        RouteModel.DataBean.DailyDetails daily = route.getDailyDetails().get(position);

        String info = daily.getDaily_info();
        String time = daily.getDaily_times();

        // All four labels are cleared first so a recycled row never keeps an earlier day's text
        // when this day's text does not parse.
        holder.departureTime.setText("");
        holder.arrivalTime.setText("");
        holder.infoCode.setText("");
        holder.infoName.setText("");

        if (info != null && !info.isEmpty()) {
            // Only exactly two space-separated parts fill the labels: "A B" gives code "A" and
            // name "B". Any other count leaves both labels empty.
            String items[] = info.split(" ");
            if (items.length == 2) {
                holder.infoCode.setText(items[0]);
                holder.infoName.setText(items[1]);
            }
        }

        if (time != null && !time.isEmpty()) {
            // Strip leading spaces before splitting.
            String temp = time.substring(0, 1);
            while (temp.equals(" ") ){
                time = time.substring(1);
                // The isEmpty guard ends the loop when the whole string was spaces; the empty
                // result splits into one empty item, so no time is shown.
                temp = time.isEmpty() ? "" : time.substring(0, 1);
            }

            // Splitting on a single space makes doubled spaces produce empty items that change the
            // count: "08:00 X 18:00 Y" gives four items, but "08:00  X" gives three and matches
            // neither case below.
            String items[] = time.split(" ");
            // With four items the first and third become arrival and departure, e.g. 08:00, X,
            // 18:00, Y gives arrival 08:00 and departure 18:00; the second and fourth words are
            // not checked.
            if (items.length == 4) {
                holder.arrivalTime.setText(items[0]);
                holder.departureTime.setText(items[2]);
            }
            else if (items.length == 2) {

                // With two items the second word decides which label gets the time; any other
                // second word leaves both labels empty.
                if (items[1].equals("抵港")) {
                    holder.arrivalTime.setText(items[0]);
                    holder.departureTime.setText("");
                }
                else if (items[1].equals("启航")) {
                    holder.departureTime.setText(items[0]);
                    holder.arrivalTime.setText("");
                }
            }
        }

        // Rows are striped by position: even rows white, odd rows light grey (222, 222, 222).
        if (position % 2 == 0) {
            convertView.setBackgroundColor(Color.WHITE);
        }
        else {
            convertView.setBackgroundColor(Color.rgb(222, 222, 222));
        }

        return convertView;
    }
}
