/*
 * RecyclerView that reports whether its list is at the top or at the bottom, so a pull-to-refresh
 * parent can tell when to take over a drag. It also lets the parent intercept once a downward drag
 * starts at the top. canPullDown and canPullDownAtTop run the same top test, and canPullUp runs
 * the bottom test. All three call getAdapter() without a null check, so an adapter must be set.
 * With any manager other than LinearLayoutManager they return true only when the adapter is empty.
 */
package com.garvaza.cruise.widget.HeadRecycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PullableRecyclerView extends RecyclerView implements HeadPullable,
        com.garvaza.cruise.widget.refreshex.pulltorefresh.pullableview.Pullable {

    public PullableRecyclerView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Y of the latest ACTION_DOWN; each move compares against it to tell a pull down from a push
     * up.
     */
    private float downY = 0;

    @Override
    public boolean canPullDown() {
        if (getAdapter().getItemCount() == 0) {
            // 没有item的时候也可以下拉刷新
            return true;
        }
        // Position 0 must be fully visible, and the first attached child's top must not be
        // negative.
        if (getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager())
                .findFirstCompletelyVisibleItemPosition() == 0
                && getChildAt(0).getTop() >= 0) {
            // 滑到RecyclerView的顶部了
            return true;
        }
        return false;
    }

    // 下拉且首项已到顶时交给父控件处理，其余情况自己处理
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The parent is blocked from intercepting on down. A downward move when the first item is
        // completely visible releases the parent and returns unhandled. Any upward move releases
        // it but is still handled here.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (e.getY() > downY) {
                if ((getLayoutManager() instanceof LinearLayoutManager
                        && ((LinearLayoutManager) getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition() == 0)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(e);
    }


    /**
     * Gives the same answer as canPullDown, for the refresh layout's own pull interface.
     */
    @Override
    public boolean canPullDownAtTop() {
        if (getAdapter().getItemCount() == 0) {
            // 没有item的时候也可以下拉刷新
            return true;
        }
        if (getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager())
                .findFirstCompletelyVisibleItemPosition() == 0
                && getChildAt(0).getTop() >= 0) {
            // 滑到RecyclerView的顶部了
            return true;
        }
        return false;
    }

    /**
     * getChildAt takes an index among attached children, so the last visible position minus the
     * first visible position gives the last item's child. Example: with 10 items and positions 7
     * to 9 visible, child index 2 is checked, and its bottom must be at or above
     * getMeasuredHeight().
     */
    @Override
    public boolean canPullUp() {
        // Requires an adapter. Otherwise the last visible item must be the last adapter position,
        // and its child must end within the measured height.
        if (getAdapter().getItemCount() == 0) {
            // 没有item的时候也可以上拉加载
            return true;
        }
        // 滑到底部了
        if (getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager())
                .findLastVisibleItemPosition() == getAdapter()
                .getItemCount() - 1
                && getChildAt(
                ((LinearLayoutManager) getLayoutManager())
                        .findLastVisibleItemPosition()
                        - ((LinearLayoutManager) getLayoutManager())
                        .findFirstVisibleItemPosition()) != null
                && getChildAt(
                ((LinearLayoutManager) getLayoutManager())
                        .findLastVisibleItemPosition()
                        - ((LinearLayoutManager) getLayoutManager())
                        .findFirstVisibleItemPosition()).getBottom() <= getMeasuredHeight())
            return true;
        return false;
    }

}
