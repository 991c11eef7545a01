/*
 * Receives the ServiceResult that DataLoadTask delivers after its push.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.net.ServiceResult;

public interface LoadCallback {
    void onLoaded(ServiceResult result);
}
