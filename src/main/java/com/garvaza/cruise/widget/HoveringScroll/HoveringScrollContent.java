/*
 * A ScrollView created in code for a MyHoveringScrollView; on every scroll change it passes its
 * new vertical offset to that view.
 */
package com.garvaza.cruise.widget.HoveringScroll;

import android.content.Context;
import android.widget.ScrollView;

/**
 * MyHoveringScrollView内部的滚动容器，滚动时通知外层更新悬浮view
 */
public class HoveringScrollContent extends ScrollView {

    private final MyHoveringScrollView hoveringScrollView;

    public HoveringScrollContent(Context context, MyHoveringScrollView hoveringScrollView) {
        super(context);
        this.hoveringScrollView = hoveringScrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass update, with t as the new top offset in pixels.
        hoveringScrollView.updateHoverState(t);
    }
}
