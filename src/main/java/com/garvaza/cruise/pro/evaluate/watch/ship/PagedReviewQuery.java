package com.garvaza.cruise.pro.evaluate.watch.ship;

import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.watch.ReviewLoader;
import com.garvaza.cruise.pro.evaluate.watch.ScoreItem;

/**
 * 评论分页加载
 */
public class PagedReviewQuery extends ReviewLoader {

    int userId = 0;
    String shipCode = "";

    String starKey = "";
    String partnerKey = "";
    String cabinKey = "";

    int sizeLimit = 99;
    int pageNo = 1;
    int rowCount = 10;

    /**
     * Rows per page come from the base class's getPageSize().
     */
    public PagedReviewQuery(String shipCode) {
        userId = BaseApplication.getInstance().getUserId();
        this.shipCode = shipCode;

        this.rowCount = this.getPageSize();
    }

    @Override
    public void setPage(int page) {
        this.pageNo = page;
    }

    @Override
    public void loadNextPage(final ResultCallback<ReviewModel> callback) {
        // pageNo is incremented before the request, so the first call after construction or a
        // new filter fetches page 2. The counter advances even if the request then fails.
        pageNo++;
        RequestParams params = SoapApi.buildReviewListByCruisesRequest(userId, shipCode,
                starKey, partnerKey, cabinKey, sizeLimit, pageNo, rowCount);
        RequestTask requestTask = new RequestTask(ReviewModel.class, params, callback);
        requestTask.start(new Void[0]);
    }

    /**
     * Only the key for the selected item's group is replaced. Keys from other groups persist, so
     * filters combine across groups. A null item reloads the current page with the current keys; a
     * new filter restarts at page 1.
     */
    @Override
    public void updateReview(ScoreItem scoreItem, ResultCallback<ReviewModel> callback) {
        if (scoreItem != null) {
            if ("star".equals(scoreItem.title)) {
                starKey = scoreItem.description;
            } else if ("cabin".equals(scoreItem.title)) {
                cabinKey = scoreItem.description;
            } else if ("partner".equals(scoreItem.title)) {
                this.partnerKey = scoreItem.description;
            }
            pageNo = 1;
        }
        RequestParams params = SoapApi.buildReviewListByCruisesRequest(userId, shipCode,
                starKey, partnerKey, cabinKey, sizeLimit, pageNo, rowCount);
        RequestTask requestTask = new RequestTask(ReviewModel.class, params, callback);
        requestTask.start(new Void[0]);
    }

    @Override
    public int getPage() {
        return this.pageNo;
    }

    @Override
    public void loadPreviousPage(ResultCallback<ReviewModel> callback) {
        // pageNo is decremented before the request, the mirror of loadNextPage.
        pageNo--;
        RequestParams params = SoapApi.buildReviewListByCruisesRequest(userId, shipCode,
                starKey, partnerKey, cabinKey, sizeLimit, pageNo, rowCount);
        RequestTask requestTask = new RequestTask(ReviewModel.class, params, callback);
        requestTask.start(new Void[0]);
    }
}
