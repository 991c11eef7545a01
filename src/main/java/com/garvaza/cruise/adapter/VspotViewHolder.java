/*
 * Caches the five views of a spot row; its choiceGroup tag holds the bound spot bean, which the
 * vote listener reads back.
 */
package com.garvaza.cruise.adapter;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.widget.Progress.SpringProgressView;

class VspotViewHolder {

    final VspotAdapter owner;

    VspotViewHolder(VspotAdapter owner) {
        this.owner = owner;
    }

    ImageView image;
    TextView name;
    RadioGroup choiceGroup;
    SpringProgressView progress;
    TextView satisfactionText;

}
