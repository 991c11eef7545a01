/*
 * Called by PullToRefreshLayoutEx when a pull past the header or footer is released.
 */
package com.garvaza.cruise.widget.refreshex.pulltorefresh;

/**
 * 下拉刷新与上拉加载回调；处理完后调用finishRefresh
 */
public interface PullToRefreshListener {

    void onPullDownToRefresh(PullToRefreshLayoutEx pullToRefreshLayout);

    void onPullUpToRefresh(PullToRefreshLayoutEx pullToRefreshLayout);
}
