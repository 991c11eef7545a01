/*
 * Draws adapter texts in rows around a fixed center row and turns drags and flings into a change
 * of the selected index. Motion is held in scrollOffset relative to currentItem. scrollBy converts
 * whole row heights of offset into index steps clamped to the list ends and notifies listeners
 * through setCurrentItem. A fling runs through a Scroller, and computeScroll feeds it into
 * scrollBy each frame; justify snaps to the nearest row when motion stops. Row height comes from
 * the text paint's font metrics, so measuring, drawing and scrolling all share it.
 */
package com.garvaza.cruise.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.garvaza.cruise.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或快速滑动选择，中间一行为选中项
 */
public class WheelView extends View {

    private static final int TEXT_COLOR = 0xFF999999;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFF00C4FF;

    private WheelViewAdapter viewAdapter;
    /**
     * The number of rows the measured height is sized for.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    /** 拖动中相对currentItem的偏移（像素），向下为正 */
    private float scrollOffset = 0;
    /**
     * The Scroller's position at the previous frame, so each frame passes only the change since
     * then.
     */
    private int lastScrollY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final Scroller scroller;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The text size is 16 × density pixels, and it also sets the row height through
        // itemHeight.
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling, so the finger takes over from the current
                // position.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so negating it makes a
                // downward drag positive, which moves rows down.
                scrollBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling starts at 0 with the touch velocity and very wide bounds, so the
                // Scroller decelerates freely; computeScroll turns its positions into scrollBy
                // calls.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        scrollOffset = 0;
        // Keeps the index inside a smaller new list, or at 0 when the list is empty; this change
        // does not notify listeners.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置选中项，选中项变化时通知监听
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // An out-of-range index is clamped, and any drag offset is dropped so the row sits
        // centered.
        index = Math.max(0, Math.min(count - 1, index));
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners fire only when the index actually changes, in the order they were added.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // A row is twice the text height from ascent to descent, so 40 pixels of text give
        // 80-pixel rows.
        return (int) ((fm.descent - fm.ascent) * 2);
    }

    /**
     * 拖动distance像素；越过整行时更换选中项
     */
    private void scrollBy(float distance) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollOffset += distance;
        int itemHeight = itemHeight();
        // Counts the whole rows in the offset, truncated toward zero: with 80-pixel rows, 170
        // gives 2 steps and leaves 10, while −50 gives 0.
        int steps = (int) (scrollOffset / itemHeight);
        if (steps != 0) {
            // A positive offset moves rows down, which brings earlier items to the center, so
            // steps are subtracted.
            int target = currentItem - steps;
            int clamped = Math.max(0, Math.min(count - 1, target));
            // Hitting an end drops the rest of the offset: from item 1 with offset 170, the target
            // −1 clamps to 0 and the offset becomes 0.
            scrollOffset = clamped == target ? scrollOffset - steps * itemHeight : 0;
            setCurrentItemKeepOffset(clamped);
        }
        // 两端不能拖出列表
        if ((currentItem == 0 && scrollOffset > 0) || (currentItem == count - 1 && scrollOffset < 0)) {
            scrollOffset = 0;
        }
        invalidate();
    }

    private void setCurrentItemKeepOffset(int index) {
        // setCurrentItem resets scrollOffset, so the offset is saved and restored around the call.
        float offset = scrollOffset;
        setCurrentItem(index);
        scrollOffset = offset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (getParent() != null) {
            // Keeps ancestors from intercepting the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // A lift with no fling snaps to a row right away. After a fling the Scroller is still
        // running, so computeScroll snaps once it finishes.
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        }
        return handled;
    }

    /**
     * 停止后回到最近的一行
     */
    private void justify() {
        int itemHeight = itemHeight();
        // Past half a row, scrollBy finishes the move and the index changes; with 80-pixel rows,
        // an offset of 50 calls scrollBy(30), reaches 80 and steps one item. An offset of 30 is
        // just dropped.
        if (Math.abs(scrollOffset) > itemHeight / 2) {
            scrollBy(scrollOffset > 0 ? itemHeight - scrollOffset : -itemHeight - scrollOffset);
        }
        scrollOffset = 0;
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs each frame while a fling is active; computeScrollOffset advances the Scroller to
        // the current time.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                // The final frame snaps to a row; otherwise the view redraws to request the next
                // frame.
                justify();
            } else {
                invalidate();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is visibleItems rows plus padding, and resolveSize keeps it within the
        // parent's limit.
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;

        // 选中行的上下分隔线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        int count = getItemsCount();
        // Draws one extra row on each side so that rows shifted by a drag still appear at the
        // edges; with 5 visible items this draws 3 above and 3 below.
        int half = visibleItems / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The offset from a row's center to its text baseline, which centers the text vertically
        // on y.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // Positions before the first item or after the last are left blank.
            if (i < 0 || i >= count) {
                continue;
            }
            // A row's center is its distance in rows from the selection times the row height, plus
            // the live drag offset.
            float y = centerY + (i - currentItem) * itemHeight + scrollOffset;
            textPaint.setColor(i == currentItem ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            canvas.drawText(viewAdapter.getItemText(i).toString(), centerX, y + baseline, textPaint);
        }
    }
}
