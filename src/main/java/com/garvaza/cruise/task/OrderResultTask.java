package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class OrderResultTask extends ParallelAsyncTask<Void, Void, ServiceResult> {
	private int orderId;
	private int pageIndex;
	private int pageSize;
	private OrderResultCallback callback;

	public OrderResultTask(int orderId, int pageIndex, int pageSize,
			OrderResultCallback callback) {
		this.orderId = orderId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected ServiceResult doInBackground(Void... objects) {
		return fetchOrderResult(objects);
	}


	protected ServiceResult fetchOrderResult(Void... objects) {
		return SoapApi.addStoreGoodsToFavorites(orderId,pageIndex,pageSize);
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
