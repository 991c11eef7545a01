/*
 * Loads one page of albums by passing the ship id, the style text, the page index and the page
 * size to SoapApi.fetchRouteAlbums. When the task finishes, it hands the model, null included, to
 * the callback if one was given. Fetch and delivery are separate protected methods that a subclass
 * can override.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.RouteAlbumsModel;
import com.garvaza.cruise.net.SoapApi;

public class RouteAlbumsTask extends ParallelAsyncTask<Void, Void, RouteAlbumsModel> {
	private int shipId;
	private String albumsStyles;
	private int pageIndex;
	private int pageSize;
	private RouteAlbumsCallback callback;

	public RouteAlbumsTask(int shipId, String albumsStyles, int pageIndex,
			int pageSize, RouteAlbumsCallback callback) {
		this.shipId = shipId;
		this.albumsStyles = albumsStyles;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected RouteAlbumsModel doInBackground(Void... objects) {
		return fetchRouteAlbums(objects);
	}

	protected RouteAlbumsModel fetchRouteAlbums(Void... objects) {
		return SoapApi.fetchRouteAlbums(shipId, albumsStyles, pageIndex, pageSize
				);
	}

	@Override
	protected void onPostExecute(RouteAlbumsModel result) {
		deliverRouteAlbums(result);
	}

	protected void deliverRouteAlbums(RouteAlbumsModel result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onRouteAlbumsLoaded(result);
	}
}
