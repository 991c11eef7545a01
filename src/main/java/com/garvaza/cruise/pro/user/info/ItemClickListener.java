/*
 * Row callback for select and delete taps, giving the position and the list data.
 */
package com.garvaza.cruise.pro.user.info;

import android.view.View;

public interface ItemClickListener<T> {
    void onSelect(View view, int position, T t);
    void onDelete(View view, int position, T t);
}
