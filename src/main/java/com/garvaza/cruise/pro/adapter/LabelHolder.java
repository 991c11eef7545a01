/*
 * Pairs one label TextView with the SortOptionAdapter passed to its constructor.
 */
package com.garvaza.cruise.pro.adapter;

import android.widget.TextView;

class LabelHolder
{
    final SortOptionAdapter adapter;
    TextView label;

    LabelHolder(SortOptionAdapter adapter)
    {
        this.adapter = adapter;
    }
}
