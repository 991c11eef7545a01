/*
 * Receives row taps from RouteGroupAdapter with the row's bound position.
 */
package com.garvaza.cruise.adapter;

import android.view.View;

public interface OnRouteItemClickListener {
    void onItemClick(View view, int position);
}
