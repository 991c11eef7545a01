/*
 * Caches a sample row's icon and label views along with the adapter that created it.
 */
package com.garvaza.cruise.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SampleHolder {

    ImageView icon;
    TextView label;

    final SampleAdapter adapter;

    SampleHolder(SampleAdapter adapter) {
        this.adapter = adapter;
    }
}
