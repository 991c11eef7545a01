/*
 * Looks up a delivery-address row's five views once, when the holder is built for an inflated row,
 * so binding only sets text, tags and selection. The fields are package-private and read directly
 * by the address adapter in this package.
 */
package com.garvaza.cruise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class DeliveryAddressHolder extends RecyclerView.ViewHolder{
    LinearLayout itemLayout;
    TextView linkman;
    TextView linkphone;
    TextView defaultButton;
    TextView editButton;

    public DeliveryAddressHolder(View itemView) {
        super(itemView);

        itemLayout = (LinearLayout)itemView.findViewById(R.id.item_layout);
        linkman = (TextView)itemView.findViewById(R.id.linkman);
        linkphone = (TextView)itemView.findViewById(R.id.linkphone);
        defaultButton = (TextView)itemView.findViewById(R.id.default_button);
        editButton = (TextView)itemView.findViewById(R.id.edit_button);

    }
}
