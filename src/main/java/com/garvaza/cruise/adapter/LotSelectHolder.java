/*
 * Caches a lot row's date label and check icon, keeping the adapter that created it.
 */
package com.garvaza.cruise.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LotSelectHolder {
    TextView dateText;
    ImageView checkIcon;

    final LotSelectAdapter adapter;

    LotSelectHolder(LotSelectAdapter adapter) {
        this.adapter = adapter;
    }
}
