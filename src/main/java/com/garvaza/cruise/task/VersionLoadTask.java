/*
 * Asks SoapApi.fetchVersion for version data, passing the platform number and the caller's version
 * name and code. When the task finishes, it hands the resulting model to the callback. Fetch and
 * delivery are split into protected methods that a subclass can override independently.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.VersionModel;
import com.garvaza.cruise.net.SoapApi;

/**
 * 拉取最新版本信息的异步任务
 */
public class VersionLoadTask extends ParallelAsyncTask<Void,Void,VersionModel> {
    private int platform;
    private String versionName;
    private String versionCode;
    private VersionCallback callback; // 拉取版本结果回调

    public VersionLoadTask(int platform, String versionName, String versionCode,
                    VersionCallback callback) {
        this.platform = platform;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.callback = callback;
    }

    @Override
    protected VersionModel doInBackground(Void... objects) {
        return fetchVersion(objects);
    }

    protected VersionModel fetchVersion(Void... objects) {
        return SoapApi.fetchVersion(platform, versionName, versionCode);
    }

    @Override
    protected void onPostExecute(VersionModel result) {
        deliverVersion(result);
    }

    protected void deliverVersion(VersionModel result) {
        super.onPostExecute(result);
        // A null callback is allowed and simply drops the result; a null result is still delivered
        // when a callback exists.
        if (callback != null) {
            callback.onVersionLoaded(result);
        }
    }

}
