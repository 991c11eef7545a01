/*
 * Lets a zoomed TouchImageView keep horizontal drags. The pager treats the image as scrollable
 * while it can still pan that way, so paging starts only at the image's edge.
 */
package com.garvaza.cruise.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 放大的图片可在页内拖动，拖到边缘后才翻页
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            // dx为手指移动方向，与内容滚动方向相反
            return v.canScrollHorizontally(-dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
