/*
 * Requests a route's ports, shows their city names in a list, and returns the tapped name to the
 * caller as the "result" extra. onCreate picks the mode from the "action" extra. loadPorts runs
 * the request and builds PortHolder entries. showPorts binds those entries and finishes the screen
 * on a tap.
 */
package com.garvaza.cruise.pro.evaluate.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.review.WayPortModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ListActivityEx extends BaseActivity {

	private void showPorts(final List<BaseHolder> list) {
		ListView ls = (ListView)findViewById(R.id.listview);
		PortListAdapter adapter = new PortListAdapter(list);
		ls.setAdapter(adapter);
		
		ls.setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The cast holds because loadPorts puts only PortHolder entries in this list; arg2
				// is the tapped row position.
				PortHolder holder =(PortHolder) list.get(arg2);
				String text = holder.nameEx;
				Intent newIntent = new Intent();
				newIntent.putExtra("result", text);
				setResult(RESULT_OK, newIntent);
				finish();
			}
		});
	}

	// Loads the port list for the given route parameter
	private void loadPorts(String param) {

		RequestParams request = SoapApi.buildRoutePortRankingRequest(param);
		new RequestTask<WayPortModel>(WayPortModel.class, request,
                new ResultCallback<WayPortModel>() {

					@Override
					public void onResult(WayPortModel model) {
						// A failed response or an empty data list leaves the screen with no
						// adapter and shows no message.
						if (model.isSuccess()) {
							if (ListUtils.isNotEmpty(model.getData())) {
								List<BaseHolder> list = new ArrayList<BaseHolder>();

								for (int i = 0; i < model.getData().size(); i++) {
									PortHolder holder = new PortHolder();
									holder.nameEx = model.getData().get(i).getPort_city();
									// Both fields carry the same city name; the click handler
									// hands back nameEx.
									holder.name = holder.nameEx;
									list.add(holder);
								}
								showPorts( list);
							}
						}
					}
				}).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_list_dialog);
		String kind = getIntent().getStringExtra("action");

		// Any other action value leaves the list empty and sends no request.
		if ("ports".equals(kind)) {
			setTitleBarWithButton("港口列表", null, null);

			loadPorts(getIntent().getStringExtra("param"));
		}
	}
}
