/*
 * Caches a string row's label view, stored as the row's tag.
 */
package com.garvaza.cruise.adapter;

import android.widget.TextView;

class StringViewHolder {

    final StringListAdapter owner;

    StringViewHolder(StringListAdapter owner) {
        this.owner = owner;
    }

    TextView label;
}
