/*
 * Sends a store-trade push as a task and hands the outcome to an optional callback. doInBackground
 * calls pushTrade, which passes the constructor's user, store and trade ids, refresh flag and JSON
 * text to SoapApi.pushStoreTrade. onPostExecute casts that return value to ServiceResult and
 * routes it through deliverResult.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class DataLoadTask extends ParallelAsyncTask {

    private boolean refresh;
    private int userId;
    private int storeId;
    private int tradeId;
    private String jsonArray;
    private LoadCallback callback;

    public DataLoadTask(int userId, int storeId, int tradeId, boolean refresh, String jsonArray, LoadCallback callback) {
        this.userId = userId;
        this.storeId = storeId;
        this.tradeId = tradeId;
        this.refresh = refresh;
        this.jsonArray = jsonArray;
        this.callback = callback;
    }

    protected ServiceResult pushTrade(Void... params) {
        return SoapApi.pushStoreTrade(userId, storeId, tradeId, refresh,jsonArray);
    }

    protected void deliverResult(ServiceResult result) {
        // The base class's post-execute step runs first, before the callback sees the result.
        super.onPostExecute(result);

        // A null callback is allowed; the push still happens, but nothing receives the result.
        if (callback != null) {
            callback.onLoaded(result);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return pushTrade();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast holds because doInBackground only returns pushTrade's ServiceResult; a null
        // result passes through unchanged.
        deliverResult((ServiceResult) result);
    }
}
