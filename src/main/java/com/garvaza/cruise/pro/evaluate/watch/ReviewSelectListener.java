/*
 * Reports a collect tap on a review, with its list position.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import com.garvaza.cruise.model.review.ReviewModel;

public interface ReviewSelectListener {
    void onCollectClick(int position, ReviewModel.DataBean review);
}
