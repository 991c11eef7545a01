package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class DataLoadTask extends ParallelAsyncTask {

    private boolean refresh;
    private int cruiseId;
    private int pageSize;
    private int pageNum;
    private String keyword;
    private LoadCallback callback;

    public DataLoadTask(int cruiseId, int pageSize, int pageNum, boolean refresh, String keyword, LoadCallback callback) {
        this.cruiseId = cruiseId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.refresh = refresh;
        this.keyword = keyword;
        this.callback = callback;
    }

    protected ServiceResult fetchRoutes(Void... params) {
        return SoapApi.pushStoreTrade(cruiseId, pageSize, pageNum, refresh,keyword);
    }

    protected void deliverResult(ServiceResult result) {
        super.onPostExecute(result);

        if (callback != null) {
            callback.onLoaded(result);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchRoutes();
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((ServiceResult) result);
    }
}
