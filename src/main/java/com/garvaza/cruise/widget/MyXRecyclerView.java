/*
 * Exposes XRecyclerView through the two-argument constructor that layout inflation uses; all its
 * behavior comes from XRecyclerView.
 */
package com.garvaza.cruise.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 带头部、下拉刷新和加载更多的列表，回调为OnLoadMoreListener
 */
public class MyXRecyclerView extends XRecyclerView {

    public MyXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
