/*
 * Implemented by the caller to receive what DeliveryAddressTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.DeliveryAddressGroupModel;

public interface DeliveryAddressCallback {
	public void onDeliveryAddressLoaded(DeliveryAddressGroupModel result);
}
