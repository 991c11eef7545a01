/*
 * Receives the ServiceResult that SimpleLoadTask delivers after its delivery push.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.net.ServiceResult;

public interface SimpleLoadCallback {
    void onLoaded(ServiceResult result);
}
