/*
 * Opens the single-review screen when a row is tapped, passing the review id as an int under
 * ident_review and the row's position under pos.
 */
package com.garvaza.cruise.home;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.evaluate.watch.ReviewItemClickListener;

class ReviewItemHandler implements ReviewItemClickListener {
    final ReviewFragment fragment;
    ReviewItemHandler(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onItemClick(View view, ReviewModel.DataBean reviewModel, int position) {
        // Parsing throws NumberFormatException if the id is not a decimal integer, and the screen
        // is then not opened.
        int ident = Integer.valueOf(reviewModel.getIdent());
        fragment.startActivity(new Intent(fragment.getActivity(), EvaluatePersonalActivity.class)
                .putExtra("ident_review",ident).putExtra("pos", position));
    }
}
