/*
 * Loads one trade's detail by passing the user id and trade id to SoapApi.fetchTradeDetail. When
 * the task finishes, it hands the model, null included, to the callback if one was given. Fetch
 * and delivery are separate protected steps that subclasses can override.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.TradeDetailModel;
import com.garvaza.cruise.net.SoapApi;

public class TradeDetailTask extends ParallelAsyncTask<Void, Void, TradeDetailModel> {
	private int userId;
	private int tradeId;
	private TradeDetailCallback callback;

	public TradeDetailTask(int userId, int tradeId,
			TradeDetailCallback callback) {
		this.userId = userId;
		this.tradeId = tradeId;
		this.callback = callback;
	}

	@Override
	protected TradeDetailModel doInBackground(Void... objects) {
		return fetchTradeDetail(objects);
	}

	protected TradeDetailModel fetchTradeDetail(Void... objects) {
		return SoapApi.fetchTradeDetail(userId,tradeId);
	}

	@Override
	protected void onPostExecute(TradeDetailModel result) {
		deliverTradeDetail(result);
	}

	protected void deliverTradeDetail(TradeDetailModel result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onTradeDetailLoaded(result);
	}
}
