/*
 * Calls SoapApi.removeFavoritesGoods with the user, store and goods ids. When the task finishes,
 * it passes the returned ServiceResult, null included, to the callback. Fetch and delivery are
 * separate protected steps that subclasses can override.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class PagedResultTask extends ParallelAsyncTask<Void, Void, ServiceResult> {
	private int userId;
	private int storeId;
	private int goodsId;
	private PagedResultCallback callback;

	public PagedResultTask(int userId, int storeId, int goodsId,
			PagedResultCallback callback) {
		this.userId = userId;
		this.storeId = storeId;
		this.goodsId = goodsId;
		this.callback = callback;
	}

	@Override
	protected ServiceResult doInBackground(Void... objects) {
		return fetchPagedResult(objects);
	}

	protected ServiceResult fetchPagedResult(Void... objects) {
		return SoapApi.removeFavoritesGoods(userId, storeId, goodsId);
	}

	@Override
	protected void onPostExecute(ServiceResult result) {
		deliverPagedResult(result);
	}

	protected void deliverPagedResult(ServiceResult result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onPagedResult(result);
	}
}
