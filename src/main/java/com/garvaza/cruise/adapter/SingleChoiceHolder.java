/*
 * Caches a choice row's label and check-mark views and keeps the adapter that created it.
 */
package com.garvaza.cruise.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SingleChoiceHolder {
    TextView label;
    ImageView checkMark;

    final SingleChoiceAdapter adapter;

    SingleChoiceHolder(SingleChoiceAdapter adapter) {
        this.adapter = adapter;
    }
}
