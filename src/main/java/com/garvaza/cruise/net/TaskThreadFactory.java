/*
 * Names each pool thread AsyncTask #n, numbering from 1 per factory instance, so pool threads are
 * recognisable by name.
 */
package com.garvaza.cruise.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class TaskThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
    }
}
