/*
 * A frame layout that keeps an inflated header and footer around one content child and shifts all
 * three by the pull offset in onLayout. dispatchTouchEvent sees every touch before the children
 * do. A vertical move that the content cannot scroll becomes a pull, and the finger motion is
 * divided by RESISTANCE. Releasing past the header or footer height moves the state to REFRESHING
 * or LOADING and calls the listener. The caller then calls finishRefresh, which shows the result
 * text and posts hideTask to collapse back to INIT.
 */
package com.garvaza.cruise.widget.refreshex.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.widget.refreshex.pulltorefresh.pullableview.Pullable;

/**
 * 下拉刷新、上拉加载布局。内容为布局中的子控件：实现Pullable时由它判断能否拉动，
 * 否则内容不能再向上（下）滚动时即可下拉（上拉）
 */
public class PullToRefreshLayoutEx extends FrameLayout {

    // 状态
    public static final int INIT = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int RELEASE_TO_LOAD = 3;
    public static final int LOADING = 4;
    public static final int DONE = 5;

    // 刷新结果
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /** 手指移动距离与拉动距离之比 */
    private static final float RESISTANCE = 2f;
    /** 显示结果后收起的延时（毫秒） */
    private static final int HIDE_DELAY = 500;

    /**
     * Holds one of the six state constants; pulling is accepted only in INIT and the two
     * RELEASE_TO_* states.
     */
    private int state = INIT;
    private PullToRefreshListener listener;

    /**
     * The Y of the previous event, used to compute each move's delta.
     */
    private float lastY;
    private float pullDownY = 0;   // 下拉距离，不小于0
    private float pullUpY = 0;     // 上拉距离，不大于0
    /**
     * Becomes true once this gesture has moved the header or footer; from then on the layout
     * consumes the gesture's events.
     */
    private boolean pulling;
    /**
     * Ensures the content receives at most one ACTION_CANCEL per gesture.
     */
    private boolean cancelSent;

    private View headView;
    private View footView;
    private TextView headStateText;
    private TextView footStateText;

    /**
     * Runs HIDE_DELAY after finishRefresh: it clears both offsets, restores the initial texts and
     * relays out, so the header or footer slides out of view.
     */
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            pullDownY = 0;
            pullUpY = 0;
            changeState(INIT);
            requestLayout();
        }
    };

    public PullToRefreshLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both views are added as children here, which is why getContentView has to skip them when
        // it looks for the content.
        headView = inflater.inflate(R.layout.refresh_head, this, false);
        footView = inflater.inflate(R.layout.load_more, this, false);
        headStateText = (TextView) headView.findViewById(R.id.refresh_state_text);
        footStateText = (TextView) footView.findViewById(R.id.load_state_text);
        addView(headView);
        addView(footView);
        changeState(INIT);
    }

    public void setOnRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 结束正在进行的刷新或加载，显示结果后收起
     *
     * @param result SUCCEED或FAIL
     */
    public void finishRefresh(int result) {
        // Only the active side's text changes. state becomes DONE even if nothing was running,
        // which blocks pulling until hideTask runs.
        if (state == REFRESHING) {
            headStateText.setText(result == SUCCEED ? R.string.ptr_refresh_succeed : R.string.ptr_refresh_fail);
        } else if (state == LOADING) {
            footStateText.setText(result == SUCCEED ? R.string.ptr_load_succeed : R.string.ptr_load_fail);
        }
        state = DONE;
        // Removing any pending run first means repeated calls collapse the view only once,
        // HIDE_DELAY after the last call.
        removeCallbacks(hideTask);
        postDelayed(hideTask, HIDE_DELAY);
    }

    private View getContentView() {
        // Returns the first child that is neither header nor footer, or null if the layout has no
        // content child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView && child != footView) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = getContentView();
        if (content instanceof Pullable) {
            return ((Pullable) content).canPullDownAtTop();
        }
        // canScrollVertically(-1) being false means the content is already at its top.
        return content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContentView();
        if (content instanceof Pullable) {
            return ((Pullable) content).canPullUp();
        }
        return content != null && !content.canScrollVertically(1);
    }

    /**
     * These are measured heights, so they are 0 before the first measure pass. They set both the
     * release threshold and the offset held while refreshing or loading.
     */
    private float headHeight() {
        return headView.getMeasuredHeight();
    }

    private float footHeight() {
        return footView.getMeasuredHeight();
    }

    /**
     * DONE and other unlisted values change no text, so the result text set by finishRefresh stays
     * visible.
     */
    private void changeState(int to) {
        state = to;
        switch (to) {
            case INIT:
                headStateText.setText(R.string.ptr_pull_to_refresh);
                footStateText.setText(R.string.ptr_pullup_to_load);
                break;
            case RELEASE_TO_REFRESH:
                headStateText.setText(R.string.ptr_release_to_refresh);
                break;
            case REFRESHING:
                headStateText.setText(R.string.ptr_refreshing);
                break;
            case RELEASE_TO_LOAD:
                footStateText.setText(R.string.ptr_release_to_load);
                break;
            case LOADING:
                footStateText.setText(R.string.ptr_loading);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh, and ACTION_DOWN still goes on to the children below.
                lastY = ev.getY();
                pulling = false;
                cancelSent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With RESISTANCE 2, a 100-pixel drag moves the header 50 pixels.
                float dy = (ev.getY() - lastY) / RESISTANCE;
                lastY = ev.getY();
                if (state != INIT && state != RELEASE_TO_REFRESH && state != RELEASE_TO_LOAD) {
                    // 刷新、加载中或显示结果时不响应拉动
                    break;
                }
                // An ongoing pull keeps its direction when the finger reverses and stops at 0; for
                // example, pullDownY 10 with dy −30 becomes 0. A new pull down needs no pull up, a
                // downward move, and content at its top.
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    pulling = true;
                    // The threshold is the full header height: a 60-pixel header needs a 120-pixel
                    // drag.
                    changeState(pullDownY >= headHeight() ? RELEASE_TO_REFRESH : INIT);
                } else if (pullUpY < 0 || (pullDownY == 0 && dy < 0 && canPullUp())) {
                    pullUpY = Math.min(0, pullUpY + dy);
                    pulling = true;
                    changeState(-pullUpY >= footHeight() ? RELEASE_TO_LOAD : INIT);
                }
                if (pulling) {
                    requestLayout();
                    if (!cancelSent) {
                        // 拉动开始后内容不再处理这次触摸
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        cancelSent = true;
                    }
                    // Returning without calling super keeps the later moves of this pull away from
                    // the content.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the threshold holds the header at exactly its height and fires
                // the callback. While REFRESHING or LOADING, moves are ignored until
                // finishRefresh.
                if (state == RELEASE_TO_REFRESH) {
                    pullDownY = headHeight();
                    changeState(REFRESHING);
                    requestLayout();
                    if (listener != null) {
                        listener.onPullDownToRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    pullUpY = -footHeight();
                    changeState(LOADING);
                    requestLayout();
                    if (listener != null) {
                        listener.onPullUpToRefresh(this);
                    }
                } else if (state == INIT) {
                    pullDownY = 0;
                    pullUpY = 0;
                    requestLayout();
                }
                // The UP or CANCEL of a pulling gesture is swallowed, since the content already
                // received its cancel.
                if (pulling) {
                    return true;
                }
                break;
            default:
                break;
        }
        // Events that are not part of a pull reach the children normally.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // A pull down gives a positive offset and a pull up a negative one, and every child is
        // shifted by it.
        int offset = (int) (pullDownY + pullUpY);
        // The header sits just above the content's top, so it comes into view as the content moves
        // down.
        headView.layout(0, offset - headView.getMeasuredHeight(), width, offset);
        View content = getContentView();
        // Without content, the footer is placed below the layout's own height.
        int contentBottom = offset + (bottom - top);
        if (content != null) {
            // The content keeps its measured size; only its position moves.
            content.layout(0, offset, content.getMeasuredWidth(), offset + content.getMeasuredHeight());
            contentBottom = offset + content.getMeasuredHeight();
        }
        footView.layout(0, contentBottom, width, contentBottom + footView.getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hideTask so it cannot run after the view leaves the window.
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
