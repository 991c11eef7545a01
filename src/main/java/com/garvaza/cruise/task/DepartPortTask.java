/*
 * Fetches departure ports for the given port name through SoapApi.fetchDepartPort. When the task
 * finishes, it passes the model, null included, to the callback if one was given. Fetch and
 * delivery are separate overridable steps.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.model.DepartPortModel;
import com.garvaza.cruise.net.SoapApi;

/**
 * 拉取出发城市
 */
public class DepartPortTask extends ParallelAsyncTask<Void, Void, DepartPortModel> {
	private String portName;
	private DepartPortCallback callback;

	public DepartPortTask(String portName,
			DepartPortCallback callback) {
		this.portName = portName;
		this.callback = callback;
	}

	@Override
	protected DepartPortModel doInBackground(Void... objects) {
		return fetchDepartPort(objects);
	}

	protected DepartPortModel fetchDepartPort(Void... objects) {
		return SoapApi.fetchDepartPort(portName);
	}

	@Override
	protected void onPostExecute(DepartPortModel result) {
		deliverDepartPort(result);
	}

	protected void deliverDepartPort(DepartPortModel result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onDepartPortLoaded(result);
	}
}
