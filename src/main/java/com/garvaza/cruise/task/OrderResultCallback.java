/*
 * Implemented by the caller to receive the result OrderResultTask produced, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.net.ServiceResult;

public interface OrderResultCallback {
	public void onOrderResult(ServiceResult result);
}
