package com.garvaza.cruise.widget;

import android.view.View;

/**
 * TouchImageView的单击回调
 */
public interface SingleClickListener {
    /**
     * @param view   被点击的图片
     * @param zoomed 点击时图片是否处于放大状态
     */
    void onSingleClick(View view, boolean zoomed);
}
