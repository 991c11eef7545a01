/*
 * Implemented by the caller to receive what VersionLoadTask loaded, null included.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.model.VersionModel;

public interface VersionCallback {
	public void onVersionLoaded(VersionModel result);
}
