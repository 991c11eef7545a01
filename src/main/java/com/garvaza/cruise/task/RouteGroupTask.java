package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.net.SoapApi;

public class RouteGroupTask extends ParallelAsyncTask<Void, Void, RouteGroupModel> {
	private int routeId;
	private int pageIndex;
	private RouteGroupCallback callback;


	public RouteGroupTask(int routeId, int pageIndex, RouteGroupCallback callback) {
		this.routeId = routeId;
		this.pageIndex = pageIndex;
		this.callback = callback;
	}


	@Override
	protected RouteGroupModel doInBackground(Void... objects) {
		return fetchRouteGroup(objects);
	}

	protected RouteGroupModel fetchRouteGroup(Void... objects) {
		return SoapApi.fetchHottestRouteGroup(routeId,pageIndex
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
