/*
 * Callback contract that receives a loaded page number and its review model.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import com.garvaza.cruise.model.review.ReviewModel;

/**
 * 评论加载到后的回调接口
 */
public interface ReviewLoadCallback {

    void onReviewsLoaded(int page, ReviewModel reviewModel);
}
