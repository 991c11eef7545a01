/*
 * Pushes trade-delivery JSON for a user through SoapApi.pushTradeDelivery in doInBackground.
 * onPostExecute casts the return value back to ServiceResult and hands it to deliverResult, which
 * runs the base post-execute step and then calls the optional callback.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class SimpleLoadTask extends ParallelAsyncTask {

    private int userId;
    private String jsonArray;
    private SimpleLoadCallback callback;

    public SimpleLoadTask(int userId,String jsonArray, SimpleLoadCallback callback) {
        this.userId = userId;
        this.jsonArray = jsonArray;
        this.callback = callback;
    }

    protected ServiceResult pushDelivery(Void... params) {
        return SoapApi.pushTradeDelivery(userId,jsonArray);
    }

    protected void deliverResult(ServiceResult result) {
        super.onPostExecute(result);

        // With a null callback the push still runs and the result is dropped.
        if (callback != null) {
            callback.onLoaded(result);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return pushDelivery();
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((ServiceResult) result);
    }
}
