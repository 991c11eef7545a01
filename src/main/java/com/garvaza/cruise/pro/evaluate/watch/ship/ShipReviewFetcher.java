/*
 * Starts the request for a ship's family summary by ship name and passes the result to the given
 * callback.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.model.review.FamilyModel;

public class ShipReviewFetcher {

    public void fetchFamily(String ship_name, ResultCallback<FamilyModel> callback) {
        new RequestTask<>(FamilyModel.class, SoapApi.buildFamilyByCruisesRequest(ship_name), callback).start(new Void[0]);
    }
}
