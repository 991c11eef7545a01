/*
 * Subclass of PullToRefreshLayoutEx that provides the two-argument constructor layout inflation
 * uses; it adds no behavior of its own.
 */
package com.garvaza.cruise.widget.refreshex;

import android.content.Context;
import android.util.AttributeSet;

import com.garvaza.cruise.widget.refreshex.pulltorefresh.PullToRefreshLayoutEx;

/**
 * 布局文件中使用的下拉刷新、上拉加载布局
 */
public class MyPullToRefreshLayoutEx extends PullToRefreshLayoutEx {

    public MyPullToRefreshLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
