package com.garvaza.cruise.widget.refreshex.pulltorefresh.pullableview;

/**
 * PullToRefreshLayoutEx中可下拉刷新、上拉加载的内容控件
 */
public interface Pullable {

    /**
     * 内容已滚到顶部，可以下拉刷新
     */
    boolean canPullDownAtTop();

    /**
     * 内容已滚到底部，可以上拉加载
     */
    boolean canPullUp();
}
