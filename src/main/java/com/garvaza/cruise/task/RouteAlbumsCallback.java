/*
 * Implemented by the caller to receive what RouteAlbumsTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.RouteAlbumsModel;

public interface RouteAlbumsCallback {
	public void onRouteAlbumsLoaded(RouteAlbumsModel result);
}
