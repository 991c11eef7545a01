/*
 * Caches one member row's avatar and name views for MemberAdapter, which stores it in the row's
 * tag.
 */
package com.garvaza.cruise.pro.matches;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder {
    final MemberAdapter adapter;
    ImageView avatar;
    TextView nameText;

    MemberViewHolder(MemberAdapter adapter) {
        this.adapter = adapter;
    }
}
