/* Stand-in for com.amap.api.maps2d.model.LatLng (not served here): a latitude/longitude pair in
 * degrees. Written from the app's calls. */
package com.amap.api.maps2d.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
