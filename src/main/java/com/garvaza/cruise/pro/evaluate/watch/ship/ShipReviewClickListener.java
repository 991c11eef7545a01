/*
 * Receives a tap on a review row with its view, review and position.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import android.view.View;

import com.garvaza.cruise.model.review.ReviewModel.DataBean;

// 点评列表点击事件
public interface ShipReviewClickListener {

    void onReviewClick(View v, DataBean review, int position);
}
