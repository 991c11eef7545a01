/*
 * Builds one review-list request for a single ship from filter keys set through the setters, runs
 * it asynchronously and hands the result to a ReviewLoadCallback. The fields are read only when
 * load is called, so every setter must run before it to take effect.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;

public class ReviewQuery {
    int userId = 0;
    String shipCode = "";

    String starKey = "";
    String partnerKey = "";
    String cabinKey = "";

    int sizeLimit = 99;
    int pageNo = 1;
    /**
     * pageNo has no setter and rowCount defaults to 99, so each load asks for up to 99 rows of
     * page 1 rather than paging.
     */
    int rowCount = 99;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void load(final ReviewLoadCallback callback) {
        RequestParams params = SoapApi.buildReviewListByCruisesRequest(userId, shipCode,
                starKey, partnerKey, cabinKey, sizeLimit, pageNo, rowCount);
        RequestTask requestTask = new RequestTask(ReviewModel.class, params, new ResultCallback<ReviewModel>() {
            @Override
            public void onResult(ReviewModel result) {
                // The reported page is always 1, matching the fixed pageNo; the result is passed
                // on without checking isSuccess.
                callback.onReviewsLoaded(1, result);
            }
        });
        requestTask.start(new Void[0]);
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public void setSizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public void setStarKey(String starKey) {
        this.starKey = starKey;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    public void setCabinKey(String cabinKey) {
        this.cabinKey = cabinKey;
    }
}
