/*
 * Calls SoapApi.addStoreGoodsToFavorites with the user, store and goods ids. When the task
 * finishes, it passes the returned ServiceResult, null included, to the callback. Fetch and
 * delivery are separate protected steps that subclasses can override.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class OrderResultTask extends ParallelAsyncTask<Void, Void, ServiceResult> {
	private int userId;
	private int storeId;
	private int goodsId;
	private OrderResultCallback callback;

	public OrderResultTask(int userId, int storeId, int goodsId,
			OrderResultCallback callback) {
		this.userId = userId;
		this.storeId = storeId;
		this.goodsId = goodsId;
		this.callback = callback;
	}

	@Override
	protected ServiceResult doInBackground(Void... objects) {
		return fetchOrderResult(objects);
	}


	protected ServiceResult fetchOrderResult(Void... objects) {
		return SoapApi.addStoreGoodsToFavorites(userId,storeId,goodsId);
	}


	@Override
	protected void onPostExecute(ServiceResult result) {
		deliverOrderResult(result);
	}

	protected void deliverOrderResult(ServiceResult result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onOrderResult(result);
	}
}
