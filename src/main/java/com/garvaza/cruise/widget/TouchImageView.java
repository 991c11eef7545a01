/*
 * Shows an image through a matrix built as a base fit scale times a user zoom, plus a pan offset
 * from the centered position. The base scale comes from the scale type remembered in state, while
 * the view itself always draws with MATRIX. Touches go to a ScaleGestureDetector for pinch zoom
 * and, when no pinch is running, to a GestureDetector for drag, single tap and double tap. Every
 * zoom or pan change ends in applyMatrix, which clamps the pan to maxTranslate and writes the
 * matrix. A new drawable resets zoom and pan, and canScrollHorizontally reports any pan room left
 * to ancestors that ask.
 */
package com.garvaza.cruise.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动的图片；双击在原图与放大之间切换，单击回调SingleClickListener
 */
public class TouchImageView extends ImageView {

    /**
     * Zoom multiplies the unzoomed scale from baseScale, and zoomBy keeps it between MIN_ZOOM and
     * MAX_ZOOM.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    /**
     * 当前缩放与平移；scaleType为图片未放大时的摆放方式，控件自身始终用MATRIX绘制
     */
    private ScaleState state;
    /**
     * This matrix is reused each time applyMatrix rebuilds the transform.
     */
    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private SingleClickListener singleClickListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ScaleType initial = getScaleType();
        // The XML scale type is kept in state as the unzoomed placement, with MATRIX stored as
        // FIT_CENTER instead.
        state = new ScaleState(this, MIN_ZOOM, 0f, 0f,
                initial == ScaleType.MATRIX ? ScaleType.FIT_CENTER : initial);
        // Calls super directly because this class's override only records the type and never
        // switches the view's own drawing mode.
        super.setScaleType(ScaleType.MATRIX);

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so zoomBy
                // multiplies the current zoom by it.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleClickListener != null) {
                    // The zoomed flag is true whenever zoom is above 1, for example after a pinch
                    // or a double tap.
                    singleClickListener.onSingleClick(TouchImageView.this, state.zoom > MIN_ZOOM);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles between 1 and 2. The factor is taken relative to the
                // current zoom so zoomBy lands exactly on the target; for example, zoom 2.5 gives
                // a factor of 0.4 and returns to 1, centered on the tap point.
                float target = state.zoom > MIN_ZOOM ? MIN_ZOOM : DOUBLE_TAP_ZOOM;
                zoomBy(target / state.zoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // subtracting them moves the image with the finger; applyMatrix then clamps the
                // result.
                state.translateX -= distanceX;
                state.translateY -= distanceY;
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnSingleClickListener(SingleClickListener listener) {
        singleClickListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // A type set here before init runs is the one init later reads back through getScaleType.
        if (state == null) {
            // 父类构造时调用，此时尚未初始化
            super.setScaleType(scaleType);
            return;
        }
        // A MATRIX request is ignored so the remembered placement survives. Any other type changes
        // the unzoomed placement, and the matrix is rebuilt.
        if (scaleType != ScaleType.MATRIX) {
            state.scaleType = scaleType;
        }
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image starts unzoomed and centered.
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    private void resetZoom() {
        // state is still null when ImageView's constructor applies an XML src, because init has
        // not run yet.
        if (state != null) {
            state.zoom = MIN_ZOOM;
            state.translateX = 0f;
            state.translateY = 0f;
            applyMatrix();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout supplies the non-zero size that applyMatrix needs, and it also recenters the
        // image after a size change.
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event so it can track both pointers. The gesture detector
        // is skipped during a pinch so the pinch isn't also read as a drag or tap.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // For example, with maxTranslateX 100 and translateX 100, the image's left edge touches
        // the view's left edge, so no more scrolling toward negative direction is possible.
        float maxTranslateX = maxTranslate(true);
        if (direction < 0) {
            return state.translateX < maxTranslateX;
        }
        return state.translateX > -maxTranslateX;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The zoom is clamped first, and applied is the factor that actually took effect: zoom 2.5
        // times factor 2 gives zoom 3 and an applied factor of 1.2.
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, state.zoom * factor));
        float applied = zoom / state.zoom;
        // 以手指焦点为中心缩放：焦点相对控件中心的位置保持不变
        float centerX = focusX - getWidth() / 2f;
        float centerY = focusY - getHeight() / 2f;
        // This keeps the image point under the focus fixed. For example, a view 400 wide with
        // focusX 300 gives centerX 100; with translateX 0 and applied 2, the new translateX is 100
        // − 100 × 2 = −100.
        state.translateX = centerX - (centerX - state.translateX) * applied;
        state.translateY = centerY - (centerY - state.translateY) * applied;
        state.zoom = zoom;
        applyMatrix();
    }

    private float viewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float viewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * 未放大时图片相对原始尺寸的比例，由scaleType决定
     */
    private float baseScale(Drawable drawable) {
        // These are the ratios of the content area to the image. For a view of 400×300 and an
        // image of 800×400, scaleX is 0.5 and scaleY is 0.75, so fitting gives 0.5 and CENTER_CROP
        // gives 0.75; CENTER_INSIDE never enlarges the image.
        float scaleX = viewWidth() / drawable.getIntrinsicWidth();
        float scaleY = viewHeight() / drawable.getIntrinsicHeight();
        switch (state.scaleType) {
            case CENTER:
                return 1f;
            case CENTER_CROP:
                return Math.max(scaleX, scaleY);
            case CENTER_INSIDE:
                return Math.min(1f, Math.min(scaleX, scaleY));
            default:
                return Math.min(scaleX, scaleY);
        }
    }

    /**
     * 放大后的图片超出控件的一半，即可平移的最大距离
     */
    private float maxTranslate(boolean horizontal) {
        // For example, an image 800 wide at base 0.5 and zoom 2 is 800 pixels wide in a 400 view,
        // so the pan is limited to ±200. An image narrower than the view gets 0 and cannot pan.
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return 0f;
        }
        float scale = baseScale(drawable) * state.zoom;
        if (horizontal) {
            return Math.max(0f, (drawable.getIntrinsicWidth() * scale - viewWidth()) / 2f);
        }
        return Math.max(0f, (drawable.getIntrinsicHeight() * scale - viewHeight()) / 2f);
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // Nothing is computed until there is a drawable with a real intrinsic size and the view
        // has been laid out, because baseScale divides by those sizes.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float maxTranslateX = maxTranslate(true);
        float maxTranslateY = maxTranslate(false);
        // The pan is clamped here so that zooming out or a size change pulls the image back inside
        // its bounds.
        state.translateX = Math.max(-maxTranslateX, Math.min(maxTranslateX, state.translateX));
        state.translateY = Math.max(-maxTranslateY, Math.min(maxTranslateY, state.translateY));

        float scale = baseScale(drawable) * state.zoom;
        float imageWidth = drawable.getIntrinsicWidth() * scale;
        float imageHeight = drawable.getIntrinsicHeight() * scale;
        drawMatrix.setScale(scale, scale);
        // Scaling happens first, then translation to the centered spot in the padded area plus the
        // pan. An 800-wide image in a 400 view sits at −200, and a pan of +200 aligns its left
        // edge.
        drawMatrix.postTranslate(getPaddingLeft() + (viewWidth() - imageWidth) / 2f + state.translateX,
                getPaddingTop() + (viewHeight() - imageHeight) / 2f + state.translateY);
        setImageMatrix(drawMatrix);
    }
}
