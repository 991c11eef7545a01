/*
 * Backs the notice list: it holds the entries, inflates a row layout for each holder, fills each
 * row's three text views from its entry, and forwards row taps to one registered listener. The
 * list is created on the first addItems call and only grows from then on. The caller must notify
 * the RecyclerView after adding.
 */
package com.garvaza.cruise.pro.user.notif;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.NotifGroupModel.DataBean;

import java.util.ArrayList;
import java.util.List;

public class NotifListAdapter extends RecyclerView.Adapter {

    List<DataBean>                       items;
    OnViewActionListener<List<DataBean>> itemClickListener;

    @Override
    public int getItemCount() {
        // Before the first addItems call the list is null, and the adapter reports no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public NotifViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notif_item, parent, false);
        NotifViewHolder itemHolder = new NotifViewHolder(this, itemView);

        // The listener is attached once per holder. Its position therefore comes from the tag that
        // bindItem sets on every bind, which stays correct when a holder is reused for another
        // row.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int position = (Integer) v.getTag();
                    itemClickListener.onViewAction(v, position, items);
                }
            }
        });
        return itemHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NotifViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnViewActionListener<List<DataBean>> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindItem(NotifViewHolder viewHolder, int position) {
        DataBean bean = items.get(position);
        viewHolder.themeView.setText(bean.getCenter_theme());
        viewHolder.summaryView.setText(bean.getCenter_summary());
        viewHolder.timeoutView.setText(bean.getCenter_timeout());
        // Storing the position as the tag is what lets the click handler find this row's entry.
        viewHolder.itemView.setTag(position);
    }

    public void addItems(List<DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<DataBean>();
        }

        this.items.addAll(items);
    }

}
