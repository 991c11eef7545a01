/*
 * Implemented by the caller to receive what RouteAlbumsSubTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.RouteAlbumsSubModel;

public interface RouteAlbumsSubCallback {
	public void onRouteAlbumsSubLoaded(RouteAlbumsSubModel result);
}
