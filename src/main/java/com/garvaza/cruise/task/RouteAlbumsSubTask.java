package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.RouteAlbumsSubModel;
import com.garvaza.cruise.net.SoapApi;

public class RouteAlbumsSubTask extends ParallelAsyncTask<Void, Void, RouteAlbumsSubModel> {
	private int albumId;
	private String keyword;
	private int pageIndex;
	private int pageSize;
	private RouteAlbumsSubCallback callback;

	public RouteAlbumsSubTask(int albumId, String keyword, int pageIndex,
			int pageSize, RouteAlbumsSubCallback callback) {
		this.albumId = albumId;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected RouteAlbumsSubModel doInBackground(Void... objects) {
		return fetchRouteAlbumsSub(objects);
	}

	protected RouteAlbumsSubModel fetchRouteAlbumsSub(Void... objects) {
		return SoapApi.fetchRouteAlbumsSub(albumId, keyword, pageIndex, pageSize);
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
