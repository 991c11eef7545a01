package com.garvaza.cruise.pro.evaluate.watch.ship;

import com.garvaza.cruise.model.review.ReviewModel.DataBean;

/**
 * 选择一个讨论主题事件
 */
public interface ShipReviewSelectListener {
    /**
     * Called when a review is chosen to join its topic chat.
     */
    void joinTopicChat(int position, DataBean review);
}
