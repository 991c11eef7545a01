/*
 * Pages through review lists for one ship and cabin. Each request is built with SoapApi from the
 * user id, ship, cabin, star key, partner key, a size limit of 99 and the current page and page
 * size. The paging methods move pageIndex by one before sending. updateReview narrows the filters,
 * goes back to page 1 and sends again. Each request runs as a RequestTask and hands its
 * ReviewModel to the caller's callback; the loader stores no results.
 */
package com.garvaza.cruise.pro.evaluate.watch.cabin;

import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.watch.ReviewLoader;
import com.garvaza.cruise.pro.evaluate.watch.ScoreItem;

public class CabinReviewLoader extends ReviewLoader {
    /**
     * Taken from the application once, at construction, so a later change of user is not seen by
     * this loader.
     */
    int userId = 0;
    String shipName = "";
    String cabinName = "";
    String starKey = "";
    String partnerKey = "";
    /**
     * Sent unchanged with every request; nothing in this class changes it.
     */
    int sizeLimit = 99;
    int pageIndex = 1;
    int pageSize = 999;

    public CabinReviewLoader(String ship, String cabin) {
        userId = BaseApplication.getInstance().getUserId();
        this.shipName = ship;
        this.cabinName = cabin;

        // pageSize takes the value getPageSize returns at construction, replacing the 999 default.
        this.pageSize = this.getPageSize();
    }

    @Override
    public void setPage(int page) {
        this.pageIndex = page;
    }

    @Override
    public int getPage() {
        return pageIndex;
    }

    @Override
    public void loadNextPage(ResultCallback<ReviewModel> callback) {
        // The page moves before the request is sent and stays moved even if it fails; starting
        // from 1, the first call asks for page 2.
        pageIndex++;

        RequestParams params = SoapApi.buildReviewListByCabinRequest(userId, shipName, cabinName, starKey, partnerKey,
                sizeLimit, pageIndex, pageSize);
        new RequestTask<>(ReviewModel.class, params, callback).start(new Void[0]);

    }

    @Override
    public void loadPreviousPage(ResultCallback<ReviewModel> callback) {
        // Like loadNextPage, this changes the page before sending, so from page 3 it asks for page
        // 2.
        pageIndex--;

        RequestParams params = SoapApi.buildReviewListByCabinRequest(userId, shipName, cabinName, starKey, partnerKey,
                sizeLimit, pageIndex, pageSize);
        new RequestTask<>(ReviewModel.class, params, callback).start(new Void[0]);
    }

    @Override
    public void updateReview(ScoreItem scoreItem, ResultCallback<ReviewModel> callback) {
        // A null item reruns the current query on the current page. Keys persist: choosing a
        // star keeps the earlier partner key, and choosing a partner keeps the earlier star key.
        if (scoreItem != null) {
            if ("star".equals(scoreItem.title)) {
                starKey = scoreItem.description;
            } else if ("partner".equals(scoreItem.title)) {
                partnerKey = scoreItem.description;
            }

            // The cabin is replaced on every non-null item, so star and partner items must carry
            // the current cabin in label, as CabinReviewFragment does.
            cabinName = scoreItem.label;
            pageIndex = 1;
        }

        RequestParams params = SoapApi.buildReviewListByCabinRequest(userId, shipName, cabinName, starKey, partnerKey,
                sizeLimit, pageIndex, pageSize);
        new RequestTask<>(ReviewModel.class, params, callback).start(new Void[0]);
    }

}
