package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class ServiceResultTask extends ParallelAsyncTask<Void, Void, ServiceResult> {
	private int categoryId;
	private int page;
	private ServiceResultCallback callback;

	public ServiceResultTask(int categoryId, int page,
			ServiceResultCallback callback) {
		this.categoryId = categoryId;
		this.page = page;
		this.callback = callback;
	}

	@Override
	protected ServiceResult doInBackground(Void... objects) {
		return fetchServiceResult(objects);
	}

	protected ServiceResult fetchServiceResult(Void... objects) {
		return SoapApi.removeTradeDelivery(categoryId,page);
	}

	@Override
	protected void onPostExecute(ServiceResult result) {
		deliverServiceResult(result);
	}

	protected void deliverServiceResult(ServiceResult result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onServiceResult(result);
	}
}
