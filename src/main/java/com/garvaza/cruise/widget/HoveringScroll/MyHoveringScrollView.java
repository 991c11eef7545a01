/*
 * FrameLayout that moves its single content child into a HoveringScrollContent and pins a chosen
 * view to its own top once the scroll position passes it. The constructor posts the wrapping step,
 * and setTopView posts its own step that records the hover container, its top and the view inside
 * it. For each scroll position, updateHoverState moves that view between its container and this
 * layout, and syncScroll sets the wrapper's scroll offset. The pinned view is added after the
 * wrapper, so it draws on top of the scrolled content.
 */
package com.garvaza.cruise.widget.HoveringScroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可滑动的头部
 */
public class MyHoveringScrollView extends FrameLayout {

        /**
         * Gets a fixed height in setTopView, so the views below it do not shift when the hover
         * view leaves it.
         */
        ViewGroup hoverContainer;
        View hoverView;
        /**
         * Top of the hover container within its parent, read once in setTopView; scroll positions
         * at or beyond it pin the view.
         */
        int hoverTop;
        ViewGroup contentGroup;

        public MyHoveringScrollView(Context context) {
            this(context, null);
        }

        public MyHoveringScrollView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public MyHoveringScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            wrapContent();
        }

        @TargetApi(21) public MyHoveringScrollView(Context context, AttributeSet attrs, int defStyleAttr,
                                                   int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            wrapContent();
        }

        /**
         * 用自定义的滚动容器包裹主内容
         */
        public void wrapContent() {
            // Posted because children inflated from XML are only added after the constructor
            // returns. removeAllViews has to come first, because a view that still has a parent
            // cannot be added to another one.
            post(new Runnable() {
                @Override
                public void run() {
                    contentGroup = (ViewGroup) getChildAt(0);//获得主内容
                    removeAllViews();
                    // 使用自定义的ViewGroup
                    final HoveringScrollContent scrollView = new HoveringScrollContent(getContext(), MyHoveringScrollView.this);
                    scrollView.addView(contentGroup);
                    addView(scrollView);
                }
            });
        }

        /**
         * 滚动时更新悬浮view
         */
        public void updateHoverState(final int scrollY) {
            post(new Runnable() {
                @Override
                public void run() {

                    if (hoverContainer == null || hoverView == null) return;
                    // The parent checks make each move happen once per crossing of hoverTop, so
                    // repeated calls on the same side do nothing.
                    if (scrollY >= hoverTop && hoverView.getParent() == hoverContainer) {
                        hoverContainer.removeView(hoverView);// 将view 从hoverContainer中移动到MyHoveringScrollView
                        MyHoveringScrollView.this.addView(hoverView);
                    } else if (scrollY < hoverTop && hoverView.getParent() == MyHoveringScrollView.this) {
                        MyHoveringScrollView.this.removeView(hoverView);// 将view 从MyHoveringScrollView移动回hoverContainer
                        hoverContainer.addView(hoverView);
                    }
                }
            });
        }

        /**
         * 当滑动外层，内容一同滑动
         */
        public void syncScroll(int yOffset, int scrollY) {
            // contentGroup is set only after wrapContent's posted step has run; until then this
            // line cannot reach the wrapper.
            final HoveringScrollContent parentScrollView = (HoveringScrollContent) contentGroup.getParent();
            parentScrollView.setScrollY(scrollY);
        }

        /**
         * 设置悬浮控件
         */
        public void setTopView(final int layoutId) {
            post(new Runnable() {
                @Override
                public void run() {
                    // 获取悬停的容器
                    hoverContainer = (ViewGroup) contentGroup.findViewById(layoutId);
                    // 将悬停容器的高度设置为与悬停内容高度相同
                    int contentHeight = hoverContainer.getChildAt(0).getMeasuredHeight();
                    ViewGroup.LayoutParams params = hoverContainer.getLayoutParams();
                    params.height = contentHeight;
                    hoverContainer.setLayoutParams(params);

                    // Read right after the new height is requested but before the next layout
                    // pass, so this is the container's current position.
                    hoverTop = hoverContainer.getTop();
                    hoverView = hoverContainer.getChildAt(0);// 获得悬停容器中的view
                }
            });
        }

        public void setTopView(final ViewGroup viewGroup) {
            post(new Runnable() {
                @Override
                public void run() {
                    // 获取悬停的容器
                    hoverContainer = viewGroup;
                    // 将悬停容器的高度设置为其自身的测量高度
                    int contentHeight = hoverContainer.getMeasuredHeight();
                    ViewGroup.LayoutParams params = hoverContainer.getLayoutParams();
                    params.height = contentHeight;
                    hoverContainer.setLayoutParams(params);

                    hoverTop = hoverContainer.getTop();
                    hoverView = hoverContainer.getChildAt(0);// 获得悬停容器中的view
                }
            });
        }

    }
