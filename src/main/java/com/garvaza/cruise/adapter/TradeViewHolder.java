/*
 * Caches the thirteen views of a trade row, found once at inflation and stored as the row's tag by
 * TradeGroupAdapter, so rebinding a recycled row skips findViewById.
 */
package com.garvaza.cruise.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TradeViewHolder {

    final TradeGroupAdapter owner;

    TradeViewHolder(TradeGroupAdapter owner) {
        this.owner = owner;
    }

    TextView merchant;
    TextView days;
    ImageView photo;
    TextView theme;
    TextView remark;
    TextView departDate;
    TextView priceLabel;
    TextView priceText;
    TextView totalText;
    TextView peopleText;
    Button payButton;
    Button refundButton;
    LinearLayout paymentLayout;
}
