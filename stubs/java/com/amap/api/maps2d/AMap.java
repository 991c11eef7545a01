/* Stand-in for com.amap.api.maps2d.AMap (not served here): the map of a MapView stand-in; moving
 * the camera recentres the plain map view. Written from the app's calls. */
package com.amap.api.maps2d;

public class AMap {

    private final MapView mapView;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        mapView.moveTo(update.target, update.zoom);
    }
}
