package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.TradeGroupModel;
import com.garvaza.cruise.net.SoapApi;

public class TradeGroupTask extends ParallelAsyncTask<Void, Void, TradeGroupModel> {
	private int shipId;
	private int pageIndex;
	private String date;
	private int adults;
	private boolean withChildren;
	private boolean withInfants;
	private int pageSize;
	private int sortType;
	private TradeGroupCallback callback;

	public TradeGroupTask(int shipId, int pageIndex, String date,
			int adults, boolean withChildren, boolean withInfants,
			int pageSize, int sortType, TradeGroupCallback callback) {
		this.shipId = shipId;
		this.pageIndex = pageIndex;
		this.date = date;
		this.adults = adults;
		this.withChildren = withChildren;
		this.withInfants = withInfants;
		this.pageSize = pageSize;
		this.sortType = sortType;
		this.callback = callback;
	}

	@Override
	protected TradeGroupModel doInBackground(Void... objects) {
		return fetchTradeGroup(objects);
	}

	protected TradeGroupModel fetchTradeGroup(Void... objects) {
		return SoapApi.fetchTradeGroup(shipId, pageIndex, date, adults,
				withChildren, withInfants, pageSize, sortType);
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
