/*
 * Implemented by the caller to receive the result PagedResultTask produced, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.net.ServiceResult;

public interface PagedResultCallback {
	public void onPagedResult(ServiceResult result);
}
