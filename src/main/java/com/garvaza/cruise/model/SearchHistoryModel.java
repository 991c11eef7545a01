/*
 * Stores search strings in a lazily created list, newest at index 0.
 */
package com.garvaza.cruise.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录模板
 */
public class SearchHistoryModel implements Serializable {
	private List<String> historys;

	/**
	 * 增加历史记录
	 * 不允许存在重复记录，不允许存在超过5条的记录
	 * 
	 * @param name
	 */
	public void addHistory(String name) {
		// A repeat is ignored, not moved to the front; [a,b,c,d,e] plus f becomes [f,a,b,c,d].
		if (!getHistorys().contains(name)) {
			getHistorys().add(0, name);
		}
		// Trims one entry per call, so the limit holds only for lists grown here.
		if (getHistorys().size() > 5) {
			getHistorys().remove(getHistorys().size() - 1);
		}
	}

	public void clear() {
		getHistorys().clear();
	}

	public List<String> getHistorys() {
		if (historys == null) {
			historys = new ArrayList<String>();
		}
		return historys;
	}

	public void setHistorys(List<String> historys) {
		this.historys = historys;
	}
}
