/*
 * Lists the intermediate days of a route as fixed-height rows, each showing a computed date and
 * the city, with docking days highlighted and their times shown. The constructor trims the
 * supplied list in place and builds one LayoutParams shared by every row. getView turns each
 * entry's daily order into a day offset from the route's start date.
 */
package com.garvaza.cruise.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.util.DateUtils;

import java.util.List;

public class DailyDetailsAdapter extends BaseAdapter {
    private List<RouteModel.DataBean.DailyDetails> dailyDetails;

    private String routeDate;

    private LinearLayout.LayoutParams itemParams;

    public DailyDetailsAdapter(String routeDate, List<RouteModel.DataBean.DailyDetails> dailyDetails, int itemHeight) {
        // The first and last day entries are not shown.
        dailyDetails.remove(dailyDetails.size() - 1);
        // Together with the removal above, this changes the caller's list in place and needs at
        // least two entries: with one, this remove meets an already empty list and throws; with
        // none, the first remove is given index -1.
        dailyDetails.remove(0);

        this.dailyDetails = dailyDetails;
        this.routeDate = routeDate;

        // One LayoutParams object is shared by all rows, fixing each row at itemHeight pixels high
        // while the width fills the parent.
        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
    }

    @Override
    public int getCount() {
        return dailyDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return dailyDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DailyDetailsHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_details, null);
            holder = new DailyDetailsHolder(this);

            holder.container = (LinearLayout) convertView.findViewById(R.id.container);

            holder.cityText = (TextView) convertView.findViewById(R.id.city_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_text);

            holder.container.setLayoutParams(itemParams);

            convertView.setTag(holder);
        } else {
            holder = (DailyDetailsHolder) convertView.getTag();
        }

        RouteModel.DataBean.DailyDetails details = dailyDetails.get(position);
        // The offset is the daily order minus one: order 1 gives an offset of 0 days from
        // routeDate and order 3 an offset of 2.
        String date = DateUtils.addDaysToMonthDay(this.routeDate, details.getDaily_order() - 1);
        // Both branches set the background, the text colour and both labels, because a recycled
        // row may still carry the other branch's styling.
        if (details.getDaily_dock()) {
            holder.container.setBackgroundColor(Color.parseColor("#abd3ff"));

            holder.cityText.setTextColor(Color.WHITE);

            holder.cityText.setText(date + " " +  details.getDaily_city() + " ");
            holder.timeText.setText(details.getDaily_times());
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));

            holder.cityText.setTextColor(Color.BLACK);

            holder.cityText.setText(date + "  " + details.getDaily_city());
            holder.timeText.setText("");
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
