/*
 * Caches one string row's label and keeps the adapter that created it.
 */
package com.garvaza.cruise.adapter;

import android.widget.TextView;

class StringArrayHolder {
    TextView label;

    final StringArrayAdapter adapter;

    StringArrayHolder(StringArrayAdapter adapter) {
        this.adapter = adapter;

    }
}
