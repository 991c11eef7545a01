/*
 * Shows a list of calendar-day entries in a RecyclerView, one layout_calendar_date row per entry,
 * binding each day's text and two selected states. Items are appended with addItems and removed
 * with clear, and neither call notifies the view, so callers must call notifyDataSetChanged
 * afterwards. Each row's position is stored in its view tag at bind time. The shared click handler
 * reads that tag back and passes the tapped position and the whole list to the listener.
 */
package com.garvaza.cruise.pro.matches;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.matches.MatchesCalendarModel;
import com.garvaza.cruise.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first addItems; getItemCount reports 0 in that case.
     */
    List<MatchesCalendarModel.DataBean.LottedDetailsBean> items;
    OnViewActionListener<List<MatchesCalendarModel.DataBean.LottedDetailsBean>> itemClickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_calendar_date, parent, false);

        final CalendarViewHolder holder = new CalendarViewHolder(this, view);
        // One click listener per created holder; it reads the position from the tag set in
        // bindItem, not from the holder's adapter position, so a click reports the position of
        // this row's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    int posion = (int) view.getTag();
                    itemClickListener.onViewAction(view, posion, items);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((CalendarViewHolder) holder, i);
    }

    public void setOnItemClickListener(OnViewActionListener<List<MatchesCalendarModel.DataBean.LottedDetailsBean>> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindItem(CalendarViewHolder holder, int posion) {
        MatchesCalendarModel.DataBean.LottedDetailsBean item = items.get(posion);

        holder.dayText.setText(item.getRouteDays());
        // The container's selected state follows the route-show flag, as judged by
        // StringUtils.isTrue.
        boolean routeShow = StringUtils.isTrue(item.getRouteShow());
        holder.container.setSelected(routeShow);

        // The literal is on the left, so a null route count does not throw. The day text is
        // unselected only for exactly the string "0"; any other value, including null, selects it.
        if ("0".equals(item.getRouteCount())) {
            holder.dayText.setSelected(false);
        } else {
            holder.dayText.setSelected(true);
        }

        // Must run on every bind so a recycled row reports its new position when clicked.
        holder.itemView.setTag(posion);
    }

    public void addItems(List<MatchesCalendarModel.DataBean.LottedDetailsBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.addAll(list);
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }
}
