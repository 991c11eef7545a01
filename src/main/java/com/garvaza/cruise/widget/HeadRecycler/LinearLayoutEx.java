/*
 * Vertical layout that slides its stacked children as one column, so every child above the last
 * acts as a header that can be dragged into view or hidden. Each touch move stores a pixel delta
 * in offsetY, and layout spends it by shifting the first child's top and stacking the others
 * directly beneath. On release an OverScroller animates the first child's top to 0 or to minus the
 * header height, and computeScroll feeds each frame back through layout. Intercepting a pull down
 * needs the last child to implement HeadPullable.
 */
package com.garvaza.cruise.widget.HeadRecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.OverScroller;

public class LinearLayoutEx extends LinearLayout {

    float downY;//按下时的手指y坐标
    int offsetY = 0;//滚动距离
    int lastOffset = 0;
    float lastY = 0; //先前的y坐标：用于和当前y坐标比较，以得到手指移动的距离
    float maxPull = 200;
    float startY = 0;
    private OverScroller scroller;

    public LinearLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public LinearLayoutEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller(context);
    }

    private void initScroller(Context context) {
        scroller = new OverScroller(context);
    }

    private void log(String s) {
        Log.d("LinearLayoutEx", s);
    }

    /**
     * Stacks children from the first child's current top plus the pending offsetY, then resets
     * offsetY so each delta moves the column only once. Other children keep their measured height,
     * but the last child's bottom is pinned to b, so it stretches or shrinks as the column moves.
     * At least one child must exist.
     */
    private void layoutChildren(int l, int t, int r, int b) {
        int childCount = getChildCount();
        int top = getChildAt(0).getTop();

        top += offsetY;
        offsetY = 0;
        int bottom = b;

        for (int i = 0; i < childCount; i++) {
            int childWidth = getChildAt(i).getMeasuredWidth();
            int childHeight = getChildAt(i).getMeasuredHeight();
            if (i != childCount - 1) {
                getChildAt(i).layout(l, top,
                        l + childWidth, top + childHeight);
            } else {
                getChildAt(i).layout(l, top,
                        l + childWidth, bottom);
            }
            top += childHeight;
        }
    }

    public void animateScroll(int startX, int startY, int dx, int dy) {
        // Duration is fixed at 2000 ms; invalidate leads to computeScroll, which applies each
        // animation frame.
        scroller.startScroll(startX, startY, dx, dy, 2 * 1000);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // 动画期间由滚动器直接决定首个子控件的位置
            offsetY = 0;
            getChildAt(0).setTop(scroller.getCurrY());
            // Relayout restacks the remaining children beneath the first child's new top.
            requestLayout();
        }
        super.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            downY = startY;
            lastY = startY;
            ret = super.onInterceptTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Downward moves are intercepted when the last child, cast to HeadPullable, can pull
            // down. Upward moves are intercepted while the last child's top is more than 10 px
            // below this layout's top, meaning some header is still showing.
            if (ev.getY() > downY) {
                // 最底层的子控件可以下拉时拦截事件
                HeadPullable pull = (HeadPullable) getChildAt(
                        getChildCount() - 1);
                if (pull.canPullDown()) {
                    ret = true;
                } else {
                    ret = super.onInterceptTouchEvent(ev);
                }
            } else {
                //上滑
                ret = getChildAt(getChildCount() - 1).getTop() > 10;
            }
        } else {
            ret = super.onInterceptTouchEvent(ev);
        }
        return ret;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getOrientation() == VERTICAL) {
            layoutChildren(l, t, r, b);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
        log("onLayout");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            lastY = downY;
            log("downPointY=" + downY);
            ret = true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float y = ev.getY();
            //手指移动引起的滚动
            offsetY = (int) (y - lastY);
            int topViewTop = getChildAt(0).getTop();
            if (ev.getY() > lastY) {
                // Pull down stops the first child's top at 0. Example: top -30 and a +50 move give
                // offsetY 30, which lands the top exactly at 0.
                if ((topViewTop + offsetY) > 0) { //下拉超出回弹区
                    offsetY = -topViewTop;
                }
                if (getChildAt(0).getTop() > 0) {
                    return true;
                }
            } else {
                int footerViewTop = getChildAt(getChildCount() - 1).getTop();
                // Push up stops the last child's top at 0, the point where the header is fully
                // hidden. Example: footer top 20 and a -50 move give offsetY -20.
                if ((footerViewTop + offsetY) < 0) {
                    offsetY = -footerViewTop;
                }
                if (getChildAt(getChildCount() - 1).getTop() < 0) {
                    return false;
                }
            }
            lastY = y;
            log("move");
            requestLayout();
            ret = true;
        } else {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                int topViewTop = getChildAt(0).getTop();
                int footerViewTop = getChildAt(getChildCount() - 1).getTop();
                // headH is the combined height of every child except the last.
                int headH = 0;
                for (int i = 0; i < getChildCount() - 1; i++) {
                    headH += getChildAt(i).getMeasuredHeight();
                }
                // A net pull down since ACTION_DOWN animates the first child's top to 0; otherwise
                // it goes to -headH. Example: top -40 and headH 120 give dy 40, or dy -80 to reach
                // -120.
                if (ev.getY() > downY) { //下拉
                    animateScroll(0, (int) topViewTop, 0,
                            (int) (-topViewTop));
                } else { //上拉
                    animateScroll(0, (int) topViewTop, 0,
                            (int) -(topViewTop + headH));
                }
            }
            log("touch action:" + ev.getAction());
            ret = super.onTouchEvent(ev);
        }
        return ret;
    }


    /**
     * 设置滑动层的偏移
     *
     * @param y 要偏移的距离
     */
    public void setOffsetY(int y) {
        // Spent on the next layout and then reset, so calls made before that layout do not add up
        // and only the last one counts.
        offsetY = y;
        requestLayout();
    }
}
