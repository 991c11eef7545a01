package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class PagedResultTask extends ParallelAsyncTask<Void, Void, ServiceResult> {
	private int tripId;
	private int pageIndex;
	private int pageSize;
	private PagedResultCallback callback;

	public PagedResultTask(int tripId, int pageIndex, int pageSize,
			PagedResultCallback callback) {
		this.tripId = tripId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected ServiceResult doInBackground(Void... objects) {
		return fetchPagedResult(objects);
	}

	protected ServiceResult fetchPagedResult(Void... objects) {
		return SoapApi.removeFavoritesGoods(tripId, pageIndex, pageSize);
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
