/*
 * Loads pages of reviews for one port by sending buildReviewListByTravelRequest with the user id,
 * port name, star filter, partner filter, minimum score, page index and page size. The filters and
 * page index are state kept across calls. updateReview changes a filter and restarts at page 1,
 * while loadNextPage and loadPreviousPage move the index by one before requesting. Each call
 * starts its own RequestTask and passes the reply to the caller's callback.
 */
package com.garvaza.cruise.pro.evaluate.watch.port;

import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.watch.ReviewLoader;
import com.garvaza.cruise.pro.evaluate.watch.ScoreItem;

public class PortReviewLoader extends ReviewLoader {

    /**
     * Read once in the constructor, so a later change of user is not seen by this loader.
     */
    private int userId = 0;
    private String portName = "";
    private String starFilter = "";
    private String partnerFilter = "";
    /**
     * Sent unchanged with every request; nothing in this class modifies it.
     */
    private int minScore = 99;
    private int pageIndex = 1;
    /**
     * The initial 999 is replaced in the constructor by getPageSize().
     */
    private int pageSize = 999;

    public PortReviewLoader(String portName) {
        userId = BaseApplication.getInstance().getUserId();
        this.portName = portName;
        pageSize = getPageSize();
    }

    @Override
    public void setPage(int page) {
        this.pageIndex = page;
    }

    @Override
    public void loadNextPage(ResultCallback<ReviewModel> callback) {
        next(callback);
    }

    @Override
    public void updateReview(ScoreItem scoreItem, ResultCallback<ReviewModel> callback) {
        // A null item leaves both filters and the page as they are and only reloads.
        if (scoreItem != null) {
            if ("star".equals(scoreItem.title)) {
                this.starFilter =  scoreItem.description;
            } else if ("partner".equals(scoreItem.title)) {
                this.partnerFilter =  scoreItem.description;
            }
            // Picking a filter restarts at page 1, so paging counts from the start of the filtered
            // results.
            pageIndex = 1;
        }
        RequestTask<ReviewModel> reviewRequest = new RequestTask<>(ReviewModel.class, SoapApi.buildReviewListByTravelRequest(userId, portName, starFilter , partnerFilter, minScore, pageIndex, pageSize), callback);
        reviewRequest.start();

    }

    @Override
    public int getPage() {
        return pageIndex;
    }

    @Override
    public void loadPreviousPage(ResultCallback<ReviewModel> callback) {
        previous(callback);
    }


    private void next(ResultCallback<ReviewModel> callback) {
        // The index moves before the request, so the first loadNextPage after construction asks
        // for page 2.
        pageIndex++;

        RequestTask<ReviewModel> reviewRequest = new RequestTask<>(ReviewModel.class, SoapApi.buildReviewListByTravelRequest(userId, portName, starFilter ,partnerFilter ,  minScore, pageIndex, pageSize), callback);
        reviewRequest.start();
    }

    private void previous(ResultCallback<ReviewModel> callback) {
        // Mirrors next: a loader sitting on page 3 requests page 2.
        pageIndex--;
        RequestTask<ReviewModel> reviewRequest = new RequestTask<>(ReviewModel.class, SoapApi.buildReviewListByTravelRequest(userId, portName, starFilter ,partnerFilter ,  minScore, pageIndex, pageSize), callback);
        reviewRequest.start();
    }


}
