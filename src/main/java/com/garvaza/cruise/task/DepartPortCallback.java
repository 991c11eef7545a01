/*
 * Implemented by the caller to receive what DepartPortTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.DepartPortModel;

public interface DepartPortCallback {
	public void onDepartPortLoaded(DepartPortModel result);
}
