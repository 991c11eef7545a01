/*
 * Caches one comment row's views so recycled rows skip repeated findViewById lookups.
 */
package com.garvaza.cruise.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentHolder {
    ImageView avatar;

    TextView name;

    TextView age;

    TextView comment;

    TextView commentTime;

}
