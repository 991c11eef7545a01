/*
 * Implemented by the caller to receive what RouteGroupTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.RouteGroupModel;

public interface RouteGroupCallback {
	public void onRouteGroupLoaded(RouteGroupModel result);
}
