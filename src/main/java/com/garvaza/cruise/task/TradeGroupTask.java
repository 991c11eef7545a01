/*
 * Loads one page of a user's trades filtered by kind, keyword, status and the rating and refunding
 * flags, all fixed at construction. The fetch step forwards every value unchanged to
 * SoapApi.fetchTradeGroup. When the task finishes, the resulting model, null included, goes to the
 * callback.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.TradeGroupModel;
import com.garvaza.cruise.net.SoapApi;

public class TradeGroupTask extends ParallelAsyncTask<Void, Void, TradeGroupModel> {
	private int userId;
	private int kind;
	private String keyword;
	private int status;
	private boolean rating;
	private boolean refunding;
	private int pageIndex;
	private int pageSize;
	private TradeGroupCallback callback;

	public TradeGroupTask(int userId, int kind, String keyword,
			int status, boolean rating, boolean refunding,
			int pageIndex, int pageSize, TradeGroupCallback callback) {
		this.userId = userId;
		this.kind = kind;
		this.keyword = keyword;
		this.status = status;
		this.rating = rating;
		this.refunding = refunding;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
	}

	@Override
	protected TradeGroupModel doInBackground(Void... objects) {
		return fetchTradeGroup(objects);
	}

	protected TradeGroupModel fetchTradeGroup(Void... objects) {
		// The argument order must match SoapApi.fetchTradeGroup exactly, because several
		// neighbouring parameters share the int or boolean type and a swap would still compile.
		return SoapApi.fetchTradeGroup(userId, kind, keyword, status,
				rating, refunding, pageIndex, pageSize);
	}

	@Override
	protected void onPostExecute(TradeGroupModel result) {
		deliverTradeGroup(result);
	}

	protected void deliverTradeGroup(TradeGroupModel result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onTradeGroupLoaded(result);
	}
}
