/*
 * Holds one address row's views, looked up once by id when the holder is built, so binding only
 * sets text, tags and selected state; it also keeps the adapter that created it.
 */
package com.garvaza.cruise.pro.user.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class AddressViewHolder extends RecyclerView.ViewHolder {
    final AddressAdapter adapter;
    TextView nameView;
    TextView phoneView;
    TextView addressView;
    TextView selectButton;
    TextView deleteButton;

    public AddressViewHolder(AddressAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        nameView = (TextView)v.findViewById(R.id.name);
        phoneView = (TextView)v.findViewById(R.id.phone);
        addressView = (TextView)v.findViewById(R.id.address);
        selectButton = (TextView)v.findViewById(R.id.btn_select);
        deleteButton = (TextView)v.findViewById(R.id.btn_delete);
    }
}
