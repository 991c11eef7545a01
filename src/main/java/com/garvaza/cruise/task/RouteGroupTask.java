/*
 * Loads one page of route groups through SoapApi.fetchHottestRouteGroup, using the page index and
 * size fixed at construction. When the task finishes, it passes the model, null included, to the
 * callback. Fetch and delivery are separate protected steps that subclasses can override.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.net.SoapApi;

public class RouteGroupTask extends ParallelAsyncTask<Void, Void, RouteGroupModel> {
	private int pageIndex;
	private int pageSize;
	private RouteGroupCallback callback;


	public RouteGroupTask(int pageIndex, int pageSize, RouteGroupCallback callback) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
	}


	@Override
	protected RouteGroupModel doInBackground(Void... objects) {
		return fetchRouteGroup(objects);
	}

	protected RouteGroupModel fetchRouteGroup(Void... objects) {
		return SoapApi.fetchHottestRouteGroup(pageIndex,pageSize
				);
	}

	@Override
	protected void onPostExecute(RouteGroupModel result) {
		deliverRouteGroup(result);
	}

	protected void deliverRouteGroup(RouteGroupModel result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onRouteGroupLoaded(result);
	}
}
