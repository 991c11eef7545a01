package com.garvaza.cruise.pro.evaluate.watch.ship;

import com.garvaza.cruise.model.review.ReviewModel.DataBean;

/**
 * 选择一个讨论主题事件
 */
public interface ShipReviewSelectListener {
    /**
     * Called when the collect button of a review is tapped, to collect or uncollect it.
     */
    void onCollectClick(int position, DataBean review);
}
