/*
 * Implemented by the caller to receive what TradeGroupTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.TradeGroupModel;

public interface TradeGroupCallback {
	public void onTradeGroupLoaded(TradeGroupModel result);
}
