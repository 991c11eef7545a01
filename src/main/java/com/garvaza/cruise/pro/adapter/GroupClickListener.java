/*
 * Callback that receives a tapped row position together with the whole route group model.
 */
package com.garvaza.cruise.pro.adapter;

import com.garvaza.cruise.model.RouteGroupModel;

public interface GroupClickListener<T> {
  void onGroupClick(final int position, final RouteGroupModel group);
}
