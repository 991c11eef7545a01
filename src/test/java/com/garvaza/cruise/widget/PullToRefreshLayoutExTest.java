/*
 * Drags a bare pull-to-refresh layout with synthetic touch events and records which listener
 * callback each gesture fires. drag() sends a down, ten evenly spaced moves and an up, running the
 * main looper after each move and for one second at the end. This lets the layout show its result
 * and fold back before the next gesture. Both callbacks finish at once, with success for refresh
 * and failure for load.
 */
package com.garvaza.cruise.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvaza.cruise.widget.refreshex.MyPullToRefreshLayoutEx;
import com.garvaza.cruise.widget.refreshex.pulltorefresh.PullToRefreshLayoutEx;
import com.garvaza.cruise.widget.refreshex.pulltorefresh.PullToRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutExTest {

    private MyPullToRefreshLayoutEx layout;
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new MyPullToRefreshLayoutEx(activity, null);
        // A plain view cannot scroll, so it can be pulled both ways
        layout.addView(new View(activity));
        activity.setContentView(layout);
        layout.setOnRefreshListener(new PullToRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayoutEx pullToRefreshLayout) {
                calls.add("refresh");
                // Finishing inside the callback lets the layout return to rest during drag's final
                // idle.
                pullToRefreshLayout.finishRefresh(PullToRefreshLayoutEx.SUCCEED);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayoutEx pullToRefreshLayout) {
                calls.add("load");
                pullToRefreshLayout.finishRefresh(PullToRefreshLayoutEx.FAIL);
            }
        });
        // Idling after setContentView lets the layout measure and lay out before any touches
        // arrive.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // The ten moves step evenly. For example, drag(100, 500) visits y = 140, 180, and so
            // on up to 500.
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, 100, y, 0));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 11, MotionEvent.ACTION_UP, 100, toY, 0));
        // the result is shown, then the layout folds back
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullingFarEnoughCallsRefreshOrLoad() {
        // A 30 pixel pull is below the threshold, so nothing is called.
        drag(100, 130);   // too short: nothing
        // A pull down calls refresh, and the pull back up that follows calls load.
        drag(100, 500);
        drag(500, 100);
        drag(100, 500);   // folded back after finishRefresh, so it refreshes again
        assertEquals("[refresh, load, refresh]", calls.toString());
    }
}
