/*
 * Holds one settings row and looks up its tv_user_config_item text view once, at construction, so
 * binding only has to set text.
 */
package com.garvaza.cruise.pro.user.config;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class UserConfigViewHolder extends RecyclerView.ViewHolder {

    TextView textView;
    final UserConfigAdapter adapter;

    public UserConfigViewHolder(UserConfigAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        textView = (TextView) view.findViewById(R.id.tv_user_config_item);
    }

}
