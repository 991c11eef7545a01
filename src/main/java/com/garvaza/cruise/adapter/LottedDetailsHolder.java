/*
 * Caches a lot row's date and price labels plus its owning adapter.
 */
package com.garvaza.cruise.adapter;

import android.widget.TextView;

class LottedDetailsHolder {
    TextView date;
    TextView price;

    final LottedDetailsAdapter adapter;

    LottedDetailsHolder(LottedDetailsAdapter adapter) {
        this.adapter = adapter;
    }
}
