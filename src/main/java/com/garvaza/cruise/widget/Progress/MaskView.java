/*
 * Covers its whole area with an opaque mask color and cuts a pill-shaped hole out of it, so only
 * the four corner pieces stay colored. Content beneath shows through a shape rounded by half the
 * view's height. The shape is built in a new offscreen bitmap on each draw and then copied to the
 * canvas.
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
* 圆角遮罩
*/

public class MaskView extends View {

    private int maskColor = 0xFFFFFFFF; // 背景颜色

    private Paint bitmapPaint = null;
    private Paint clearPaint = null;

    public MaskView(Context context) {
        super(context);
        initPaints();
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        bitmapPaint = new Paint();
        clearPaint = new Paint();

        // XOR模式，用于挖空圆角区域
        PorterDuffXfermode pdXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        clearPaint.setXfermode(pdXfermode);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘图尺寸参数
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // 背景的绘制区域
        RectF backRect = new RectF(0, 0, width, height);

        // createBitmap throws for a width of 0, as when the width spec is UNSPECIFIED.
        if (width <= 0) {
            return;
        }
        Bitmap devBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas devCanvas = new Canvas(devBmp);

        // 绘制背景
        bitmapPaint.setColor(maskColor);
        // setColor takes its alpha from maskColor, and forcing 0xFF keeps both the fill and the
        // later bitmap copy fully opaque.
        bitmapPaint.setAlpha(0xFF);
        devCanvas.drawRect(backRect, bitmapPaint);
        // XOR of clearPaint's opaque default color over opaque pixels leaves alpha 0, which clears
        // the rounded rect and keeps only the corners. The radius uses integer division, so a
        // height of 40 px and one of 41 px both give 20.
        devCanvas.drawRoundRect(backRect, height / 2, height / 2, clearPaint);

        canvas.drawBitmap(devBmp, 0 ,0, bitmapPaint);
    }

}
