/*
 * Caches one daily-details row's container and two labels, and keeps the adapter that created it.
 */
package com.garvaza.cruise.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class DailyDetailsHolder {
    LinearLayout container;
    TextView cityText;
    TextView timeText;

    final DailyDetailsAdapter adapter;

    DailyDetailsHolder(DailyDetailsAdapter adapter) {
        this.adapter = adapter;
    }
}
