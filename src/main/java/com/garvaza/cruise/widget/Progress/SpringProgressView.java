/*
 * Draws a rounded horizontal progress bar in three layers with one shared Paint: a full-size
 * background, a track inset by one density unit, and a fill whose width is the track's width times
 * currentCount over maxCount. The fill is a horizontal gradient when several section colors are
 * set. Each setter stores its value and invalidates, so the next onDraw shows it.
 */
package com.garvaza.cruise.widget.Progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
* 渐变色圆角进度条
*/

public class SpringProgressView extends View {

    private int[] sectionColors = {0xFF00C4FF}; // 进度条的分段颜色，从左到右渐变
    private int colorLayer = 0xFFFFFFFF; // 进度槽颜色
    private int colorBg = 0xFFE0E0E0;    // 边框背景颜色

    private float maxCount = 100.0F;    // 最大计数
    private float currentCount = 0.0F;  // 当前计数

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        float radius = height / 2f;
        // One dp in pixels; this is the visible border between the background and the track.
        float border = getResources().getDisplayMetrics().density;

        // 绘制边框背景
        paint.setShader(null);
        // The shader is cleared first because the previous frame's progress fill may have left a
        // LinearGradient on this shared paint, and that shader would override setColor.
        paint.setColor(colorBg);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 绘制进度槽
        paint.setColor(colorLayer);
        rect.set(border, border, width - border, height - border);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 绘制进度
        float progress = maxCount > 0 ? currentCount / maxCount : 0;
        // For example, with width 200, density 2 and count 25 of 100, progress is 0.25 and right =
        // 2 + 196 × 0.25 = 51.
        float right = border + (width - 2 * border) * progress;
        // Zero or negative progress leaves no fill to draw.
        if (right <= border) {
            return;
        }
        rect.set(border, border, right, height - border);
        if (sectionColors.length > 1) {
            // The gradient spans only the filled part, so every color shows at any progress.
            paint.setShader(new LinearGradient(border, 0, right, 0, sectionColors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(sectionColors[0]);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public void setSectionColors(int[] sectionColors) {
        this.sectionColors = sectionColors;
        invalidate();
    }

    public void setColorLayer(int colorLayer) {
        this.colorLayer = colorLayer;
        invalidate();
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;
        invalidate();
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        // This clamps only against the maxCount in effect at call time, so setMaxCount should come
        // first.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }
}
