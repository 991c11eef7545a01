/*
 * Implemented by the caller to receive the result ServiceResultTask produced, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.net.ServiceResult;

public interface ServiceResultCallback {
	public void onServiceResult(ServiceResult result);
}
