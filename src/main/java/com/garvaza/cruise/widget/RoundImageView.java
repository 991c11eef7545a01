/*
 * Draws the ImageView's normal content through a circular clip centered in the view, with the
 * shorter side as its diameter, so nothing outside that circle is painted.
 */
package com.garvaza.cruise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）
 */
public class RoundImageView extends ImageView {

    private final Path clipPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 以较短边为直径，裁成居中的圆
        float radius = Math.min(width, height) / 2f;
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
        // The save/restore pair keeps the clip from affecting later drawing on this canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
