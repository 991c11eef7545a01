/*
 * Callback for a tap on a review list row, with its data and position.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import android.view.View;

import com.garvaza.cruise.model.review.ReviewModel;

/**
 * 点评列表项的点击监听接口
 */
public interface ReviewItemClickListener {
    void onItemClick(View view, ReviewModel.DataBean item, int position);
}
