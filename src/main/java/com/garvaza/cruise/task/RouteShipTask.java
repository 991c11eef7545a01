/*
 * Fetches ship data for the given merchant text through SoapApi.fetchRouteShip. When the task
 * finishes, it passes the model, null included, to the callback if one was given. Fetch and
 * delivery are separate overridable steps.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.RouteShipModel;
import com.garvaza.cruise.net.SoapApi;

/**
 * 拉取邮轮信息
 */
public class RouteShipTask extends ParallelAsyncTask<Void, Void, RouteShipModel> {
	private String merchant;
	private RouteShipCallback callback;

	public RouteShipTask(String merchant,
			RouteShipCallback callback) {
		this.merchant = merchant;
		this.callback = callback;
	}

	@Override
	protected RouteShipModel doInBackground(Void... objects) {
		return fetchRouteShip(objects);
	}

	protected RouteShipModel fetchRouteShip(Void... objects) {
		return SoapApi.fetchRouteShip(merchant);
	}

	@Override
	protected void onPostExecute(RouteShipModel result) {
		deliverRouteShip(result);
	}

	protected void deliverRouteShip(RouteShipModel result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onRouteShipLoaded(result);
	}
}
