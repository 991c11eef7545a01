/*
 * Implemented by the caller to receive what TradeDetailTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.TradeDetailModel;

public interface TradeDetailCallback {
	public void onTradeDetailLoaded(TradeDetailModel result);
}
