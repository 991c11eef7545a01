package com.garvaza.cruise.adapter;

import android.widget.TextView;

/**
 * Caches one cell's text views so recycled cells skip findViewById.
 */
class StockSpecsViewHolder {

    final StockSpecsAdapter owner;

    StockSpecsViewHolder(StockSpecsAdapter owner) {
        this.owner = owner;
    }

    TextView priceText;
    TextView nameText;
}
