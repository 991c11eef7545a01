/*
 * Draws a horizontal progress bar with separate x and y corner radii. The background and the bar
 * are painted into a new offscreen bitmap on each draw, and that bitmap is then copied to the
 * canvas. The bar uses SRC_IN, so it appears only where the rounded background is opaque.
 * onMeasure takes the width from the parent and defaults the height to 15 dp. The color, end style
 * and maximum setters take effect on the next redraw, while setCurrentCount caps at maxCount and
 * redraws immediately.
 */
package com.garvaza.cruise.widget.Progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
* 圆角进度条
*/

public class FilletProgressView extends View {

    // 进度框的终点样式
    public static int STYLE_SQUARE = 0;
    public static int STYLE_ROUND = 1;

    private int viewWidth ;
    private int viewHeight ;

    private int endStyle = 0;
    private int padding = 0;   // 画笔边距

    private int colorBackdrop = 0xFF000000; // 背景颜色
    private int colorProgress = 0xFFFFFF00; // 进度条颜色
    private int borderColor = 0xFFFFFFFF;

    /**
     * Index 0 is the x radius and index 1 the y radius for every rounded corner; the short-bar
     * widening uses only the x radius.
     */
    private int[] cornerRadii = {50, 50}; // 圆角半径
    private float maxCount = 100.0F;    // 最大计数
    private float currentCount = 50.0F; // 当前计数

    private Paint basePaint = null; // 基础画笔
    private Paint xferPaint = null; // 过渡画笔
    private Paint maskPaint = null; // 遮罩画笔

    public FilletProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public FilletProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    //Convert dp to pixel
    public static int dpToPx(Context mContext, int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Rounds halves away from zero: 15 dp at density 1.5 gives 23, and -1 dp at 1.5 gives -2.
        return (int) ((dp >= 0 ? 1 : -1) * 0.5f + dp * density);
    }

    private void initPaints(Context context) {
        basePaint = new Paint();
        basePaint.setAntiAlias(true);

        xferPaint = new Paint(basePaint);
        maskPaint = new Paint(basePaint);

        PorterDuffXfermode pdXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        xferPaint.setXfermode(pdXfermode);

        PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        maskPaint.setXfermode(maskXfermode);
    }

    private void drawProgress(Canvas canvas){

        // 绘图尺寸参数
        int padding = this.padding;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float radiusX = cornerRadii[0];
        float radiusY = cornerRadii[1];

        // 背景的绘制区域
        RectF backRect = new RectF(0, 0, width, height);

        // A new bitmap is made on every draw. A width or height of 0 makes createBitmap throw,
        // so nothing is drawn while the width is 0, as when the width spec is UNSPECIFIED.
        if (width <= 0) {
            return;
        }
        Bitmap devBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas devCanvas = new Canvas(devBmp);

        // 绘制背景
        basePaint.setColor(colorBackdrop);
        devCanvas.drawRoundRect(backRect, radiusX, radiusY, basePaint);

        // Fraction of the bar to fill. Float division means a maxCount of 0 gives Infinity or NaN
        // rather than an exception.
        float progress = currentCount / maxCount;

        // 进度条的绘制区域
        RectF progressRect = new RectF(padding, padding, progress * (viewWidth - padding), viewHeight - padding);

        // 保证进度条不会小于圆角半径
        if (progressRect.width() < radiusX * 2 && progressRect.width() != 0) {
            // Widens a bar narrower than 2 * radiusX by moving its left edge below padding, so the
            // rounded end stays whole. Example with padding 0, width 300 and count 5 of 100: the
            // right edge is 15, dw is 85, and the rect spans -85..15. A zero-width bar is left
            // empty.
            float dw = radiusX * 2 - progressRect.width();
            progressRect.set(padding - dw, padding, (radiusX * 2 - padding - dw), viewHeight - padding);
        }

        // 绘制进度条
        maskPaint.setColor(colorProgress);
        // Replaces the DST_IN mode from initPaints on every draw, so the bar only covers opaque
        // background pixels.
        PorterDuffXfermode progXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        maskPaint.setXfermode(progXfermode);
        if (endStyle == STYLE_ROUND) {
            devCanvas.drawRoundRect(progressRect, radiusX, radiusY, maskPaint);
        } else if (endStyle == STYLE_SQUARE) {
            devCanvas.drawRect(progressRect, maskPaint);
        }

        // 将绘图控件呈现在UI上
        canvas.drawBitmap(devBmp, 0 ,0, basePaint);
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgress(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int modeWidth  = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize  = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽度的自适应
        if (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST) {
            // AT_MOST uses all of the available width. UNSPECIFIED gives 0, and then nothing is
            // drawn.
            viewWidth = widthSize;
        }
        else{
            viewWidth = 0;
        }

        // 高度的自适应
        if(modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) {
            // 15 dp unless the parent gives an exact height.
            viewHeight = dpToPx(getContext(), 15);
        }else{
            viewHeight = heightSize;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setColorBackdrop(int colorBackdrop) {
        // No invalidate here; the new color shows on the next draw, for example after
        // setCurrentCount.
        this.colorBackdrop = colorBackdrop;
    }

    public void setColorProgress(int colorProgress) {
        this.colorProgress = colorProgress;
    }

    public void setCurrentCount(float currentCount) {

        // Capped above at maxCount, not below at 0. invalidate redraws right away.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;

        invalidate();
    }

    public void setEndStyle(int endStyle) {
        // Expects STYLE_SQUARE or STYLE_ROUND; any other value draws the background with no bar.
        // Like the color setters, it does not redraw.
        this.endStyle = endStyle;
    }

    public void setMaxCount(float maxCount) {
        // Neither redraws nor re-caps currentCount, so lowering it can leave the fraction above 1
        // until the next setCurrentCount.
        this.maxCount = maxCount;
    }

}
