/*
 * Caches one daily-route row's four labels and keeps a reference to the adapter that created it.
 */
package com.garvaza.cruise.adapter;

import android.widget.TextView;

class DailyRouteHolder {
    TextView infoCode;
    TextView infoName;

    TextView arrivalTime;
    TextView departureTime;

    final DailyRouteAdapter adapter;

    DailyRouteHolder(DailyRouteAdapter adapter) {
        this.adapter = adapter;
    }
}
