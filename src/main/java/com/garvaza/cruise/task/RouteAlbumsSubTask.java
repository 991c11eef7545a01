/*
 * Loads one page of albums by passing the ship id, the albums style text, the page index and the
 * page size, in that order, to SoapApi.fetchRouteAlbumsSub. When the task finishes, it hands the
 * model, null included, to the callback if one was given. Fetch and delivery are separate
 * protected methods that a subclass can override.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.RouteAlbumsSubModel;
import com.garvaza.cruise.net.SoapApi;

public class RouteAlbumsSubTask extends ParallelAsyncTask<Void, Void, RouteAlbumsSubModel> {
	private int shipId;
	private String albumsStyles;
	private int pageIndex;
	private int pageSize;
	private RouteAlbumsSubCallback callback;

	public RouteAlbumsSubTask(int shipId, String albumsStyles, int pageIndex,
			int pageSize, RouteAlbumsSubCallback callback) {
		this.shipId = shipId;
		this.albumsStyles = albumsStyles;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected RouteAlbumsSubModel doInBackground(Void... objects) {
		return fetchRouteAlbumsSub(objects);
	}

	protected RouteAlbumsSubModel fetchRouteAlbumsSub(Void... objects) {
		return SoapApi.fetchRouteAlbumsSub(shipId, albumsStyles, pageIndex, pageSize);
	}

	@Override
	protected void onPostExecute(RouteAlbumsSubModel result) {
		deliverRouteAlbumsSub(result);
	}

	protected void deliverRouteAlbumsSub(RouteAlbumsSubModel result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onRouteAlbumsSubLoaded(result);
	}
}
