/*
 * Binds a list of strings to RecyclerView rows: onCreateViewHolder inflates item_user_config_item
 * into a UserConfigViewHolder, and onBindViewHolder casts the holder back and sets the row text
 * from the list.
 */
package com.garvaza.cruise.pro.user.config;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;

import java.util.List;

class UserConfigAdapter extends RecyclerView.Adapter {

    private List<String> items;
    final UserConfigActivity activity;

    public UserConfigAdapter(UserConfigActivity activity, List items) {
        this.activity = activity;
        // The list is kept by reference, so changes made to it later show once the adapter is
        // notified.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public UserConfigViewHolder createConfigViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_config_item, parent, false);
        UserConfigViewHolder viewHolder = new UserConfigViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createConfigViewHolder is the only source of holders for this
        // adapter.
        bindViewHolder((UserConfigViewHolder) holder, position);
    }

    public void bindViewHolder(UserConfigViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createConfigViewHolder(parent, viewType);
    }


}
