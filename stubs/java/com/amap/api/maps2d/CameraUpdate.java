/* Stand-in for com.amap.api.maps2d.CameraUpdate (not served here): a centre and a zoom level to
 * move the map to. Written from the app's calls. */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
