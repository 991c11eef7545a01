package com.garvaza.cruise.widget;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * MyXRecyclerView的下拉刷新与加载更多回调（onRefresh、onLoadMore）
 */
public interface OnLoadMoreListener extends XRecyclerView.LoadingListener {
}
