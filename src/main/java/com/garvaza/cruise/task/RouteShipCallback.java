/*
 * Implemented by the caller to receive what RouteShipTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.RouteShipModel;

public interface RouteShipCallback {
	public void onRouteShipLoaded(RouteShipModel result);
}
