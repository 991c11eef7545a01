/*
 * Runs tasks on the shared thread pool, so a task does not wait behind others on the default
 * serial executor.
 */
package com.garvaza.cruise.base;

import android.os.AsyncTask;

/**
 * 并行执行的 AsyncTask: start() 在线程池中执行, 不与其他任务排队
 */
public abstract class ParallelAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> start(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}
