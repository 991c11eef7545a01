/*
 * Loads one page of a user's delivery addresses by passing user id, page index and page size to
 * SoapApi.fetchDeliveryAddresses. When the task finishes, it hands the model to the callback.
 * Fetching and delivering are separate protected methods that a subclass can override. Unlike
 * RequestTask, the callback is called even when the result is null.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.DeliveryAddressGroupModel;
import com.garvaza.cruise.net.SoapApi;

public class DeliveryAddressTask extends ParallelAsyncTask<Void, Void, DeliveryAddressGroupModel> {
	private int userId;
	private int pageIndex;
	private int pageSize;
	private DeliveryAddressCallback callback;

	public DeliveryAddressTask(int userId, int pageIndex, int pageSize
			, DeliveryAddressCallback callback) {
		this.userId = userId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected DeliveryAddressGroupModel doInBackground(Void... objects) {
		return fetchDeliveryAddress(objects);
	}


	protected DeliveryAddressGroupModel fetchDeliveryAddress(Void... objects) {
		return SoapApi.fetchDeliveryAddresses(userId,pageIndex,pageSize);
	}


	@Override
	protected void onPostExecute(DeliveryAddressGroupModel result) {
		deliverDeliveryAddress(result);
	}

	protected void deliverDeliveryAddress(DeliveryAddressGroupModel result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onDeliveryAddressLoaded(result);
	}
}
