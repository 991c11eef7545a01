/*
 * A callback that receives the view that was acted on, its position and the data for it.
 */
package com.garvaza.cruise.base;

import android.view.View;

/**
 * 列表项等视图动作的回调：被点的视图、位置和对应的数据
 */
public interface OnViewActionListener<T> {
    void onViewAction(View view, int position, T data);
}
