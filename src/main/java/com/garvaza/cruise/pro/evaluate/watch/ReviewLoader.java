/*
 * Base for review sources that fetch pages into a ResultCallback and keep track of their own
 * current page. The page size is fixed at 10 for every subclass and feeds the activity's page
 * count.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.ResultCallback;

public abstract class ReviewLoader {

    private final static int SIZE = 10;

    public int getPageSize() {
        return SIZE;
    }

    public abstract void updateReview(ScoreItem item, ResultCallback<ReviewModel> cb);

    public abstract int getPage();

    public abstract void setPage(int page);

    public abstract void loadPreviousPage(ResultCallback<ReviewModel> cb);

    public abstract void loadNextPage(ResultCallback<ReviewModel> cb);
}
