/* Stand-in for com.amap.api.maps2d.MapView (not served here): a plain map view with no tiles. It
 * draws a grid, a marker at the centre and the centre's coordinates and zoom; the centre is kept
 * across onSaveInstanceState/onCreate. The other lifecycle calls have nothing to do here. Written
 * from the app's calls. */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;

import java.util.Locale;

public class MapView extends View {

    private final AMap map = new AMap(this);
    private LatLng center;
    private float zoom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    void moveTo(LatLng target, float zoom) {
        this.center = target;
        this.zoom = zoom;
        invalidate();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("map_lat")) {
            moveTo(new LatLng(savedInstanceState.getDouble("map_lat"), savedInstanceState.getDouble("map_lng")),
                    savedInstanceState.getFloat("map_zoom"));
        }
    }

    /**
     * Empty in this stub, while AMap's MapView redraws and reloads its map on onResume and pauses
     * drawing it on onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Empty in this stub, while AMap's MapView destroys its map and frees what the map holds on
     * onDestroy.
     */
    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (center != null) {
            outState.putDouble("map_lat", center.latitude);
            outState.putDouble("map_lng", center.longitude);
            outState.putFloat("map_zoom", zoom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float density = getResources().getDisplayMetrics().density;

        canvas.drawColor(0xFFE8F0E0);
        paint.setColor(0xFFC8D4C0);
        paint.setStrokeWidth(density);
        float step = 40 * density;
        for (float x = 0; x < width; x += step) {
            canvas.drawLine(x, 0, x, height, paint);
        }
        for (float y = 0; y < height; y += step) {
            canvas.drawLine(0, y, width, y, paint);
        }
        if (center == null) {
            return;
        }
        paint.setColor(0xFFE53935);
        canvas.drawCircle(width / 2f, height / 2f, 8 * density, paint);
        paint.setColor(0xFF333333);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(Locale.US, "%.4f, %.4f  z%.0f", center.latitude, center.longitude, zoom),
                width / 2f, height / 2f + 24 * density, paint);
    }
}
