/*
 * Shows the signed-in user's trades filtered by a status tab, and lets a row either start a
 * checkout that leads to PayActivity or delete the trade after a confirmation dialog. Checking a
 * tab calls loadTrades, and only the newest response reaches onTradeGroupLoaded, which replaces
 * the shared tradeGroup and feeds the adapter. onBillCheck reads a row of tradeGroup by the
 * position stored on the pressed button, and records that trade's goods theme in goodsThemes so
 * startPayment can look up a name. A successful payment result reloads the tab that was last
 * requested.
 */
package com.garvaza.cruise.pro.user.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.OnBillCheckListener;
import com.garvaza.cruise.adapter.TradeGroupAdapter;
import com.garvaza.cruise.activity.PayActivity;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.BillCheckModel;
import com.garvaza.cruise.model.SampleModel;
import com.garvaza.cruise.model.TradeGroupModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.task.TradeGroupCallback;
import com.garvaza.cruise.task.TradeGroupTask;
import com.garvaza.cruise.util.ConfirmDialogListener;
import com.garvaza.cruise.util.DialogFactory;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.cruise.util.ViewSwitcher;

import java.util.HashMap;

public class UserTradeListActivity extends BaseActivity implements OnClickListener, OnItemClickListener,
		OnBillCheckListener, TradeGroupCallback {

	private TextView titleView;
	private ListView listView;
	private LinearLayout emptyView;
	private Button confirmButton;
	TradeGroupAdapter adapter;
	TradeGroupModel tradeGroup;
	private HashMap<String, String> goodsThemes;
	/**
	 * Status of the most recent load request; 99 is the status used by the first tab.
	 */
	private int currentStatus = 99;
	/**
	 * Incremented by each load so that responses from superseded requests can be recognised and
	 * dropped.
	 */
	private int loadSerial;

	private void loadTrades(int status) {
		int ident_user = BaseApplication.getInstance().getUserId();

		currentStatus = status;
		// Example: choosing tab 1 and then tab 2 quickly gives serials 1 and 2, so when the first
		// response arrives loadSerial is already 2 and that response is ignored.
		final int serial = ++loadSerial;
		showLoading();
		new TradeGroupTask(ident_user, 0, "", status, false, false, 1, Integer.MAX_VALUE, new TradeGroupCallback() {
			@Override
			public void onTradeGroupLoaded(TradeGroupModel model) {
				if (serial == loadSerial) {
					UserTradeListActivity.this.onTradeGroupLoaded(model);
				}
			}
		}).start();
	}

	/**
	 * Only the first entry of the checkout result is used, and its cash amount is sent as both the
	 * total and the alipay price. Request code 1 is what makes onActivityResult reload the list
	 * afterwards.
	 */
	private void startPayment(BillCheckModel model) {
		if (model.isSuccess()) {
			Intent intent = new Intent(this, PayActivity.class);

			String goodName = goodsThemes.get(model.getData().get(0).getIdent());

			// A trade whose theme was never recorded is sent with an empty goods name.
			if (goodName == null) {
				goodName = "";
			}

			intent.putExtra("outTradeNo", model.getData().get(0).getTrade_out_number());
			intent.putExtra("ident trade", model.getData().get(0).getIdent());
			intent.putExtra("total price", model.getData().get(0).getTrade_cash_amount());
			intent.putExtra("alipay price", model.getData().get(0).getTrade_cash_amount());
			intent.putExtra("good name", goodName);
			intent.putExtra("good dese", "");
			intent.putExtra("need pay", true);

			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void initData() {
		titleView = ((TextView) findViewById(R.id.tv_title_text));
		listView = ((ListView) findViewById(R.id.user_trade_list_lv));
		emptyView = ((LinearLayout) findViewById(R.id.ll_empty_container));
		confirmButton = ((Button) findViewById(R.id.bt_empty_confirm));
		titleView.setText("我的订单");
		titleView.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		confirmButton.setOnClickListener(this);

		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.user_trade_tab_rg);

		// The listener must be registered before the initial check below, because that check is
		// what fires the first load.
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps tab index to status: 0 to 99, 1 to 0, 2 to 1 and 3 to 2.
				switch (ViewSwitcher.indexOfChildWithId(group, checkedId)) {
				case 0:
					loadTrades(99);
					break;
				case 1:
					loadTrades(0);
					break;
				case 2:
					loadTrades(1);
					break;
				case 3:
					loadTrades(2);
					break;
				}
			}
		});

		// Example: an extra of 1 checks child 2, whose listener calls loadTrades(1).
		int status = getIntent().getIntExtra("status", 99);

		// status 99 is the first tab, any other status selects the tab after its index
		if (status == 99) {
			((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
		} else {
			((RadioButton) tabGroup.getChildAt(status + 1)).setChecked(true);
		}
	}

	@Override
	public void onTradeGroupLoaded(TradeGroupModel model) {
		// On failure the shown list is emptied and the empty view is shown. The loading indicator
		// is dismissed in both cases.
		if (model.isSuccess()) {
			tradeGroup = model;

			if (tradeGroup.getData() != null && tradeGroup.getData().size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}

			// The adapter is created on the first successful load; later loads hand it the new
			// model and refresh it.
			if (adapter == null) {
				adapter = new TradeGroupAdapter(this, tradeGroup, this);
				listView.setAdapter(adapter);
			} else {
				adapter.setModel(tradeGroup);
				adapter.notifyDataSetChanged();
			}
		} else {
			emptyView.setVisibility(View.VISIBLE);
			// tradeGroup and adapter are assigned together on success, so a failure before any
			// success has neither and only shows the empty view.
			if (tradeGroup != null && tradeGroup.getData() != null) {
				tradeGroup.getData().clear();
				adapter.notifyDataSetChanged();
			}
		}

		dismissLoading();
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	protected void initListener() {
		super.initListener();
		goodsThemes = new HashMap<String, String>();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == 1) {
			// After a payment, the list is reloaded with the status of the selected tab.
			loadTrades(currentStatus);
		}
	}

	/**
	 * The button's tag holds the row position, and every row value below is read from tradeGroup
	 * at that position.
	 */
	@Override
	public void onBillCheck(View checkButton) {
		int pos = (int) checkButton.getTag();
		String trade_ident = tradeGroup.getData().get(pos).getIdent();
		int ident_owner = BaseApplication.getInstance().getUserId();
		String num = tradeGroup.getData().get(pos).getIdent_store();
		String billContent = tradeGroup.getData().get(pos).getTrade_status_info();
		String buttonText = ((Button) checkButton).getText().toString();
		String tradeStatus = tradeGroup.getData().get(pos).getTrade_status();

		// The pay button acts only when the trade status is "0". Every other button id opens the
		// delete dialog.
		switch (checkButton.getId()) {
		case R.id.tradePayButton:
			if (tradeStatus.equals("0")) {
				// Both identifiers must be numeric strings here, since Integer.valueOf throws
				// NumberFormatException otherwise.
				int num_store = Integer.valueOf(num), ident_trade = Integer.valueOf(trade_ident);
				ToastUtils.showToast(this, "结算");
				RequestParams params = SoapApi.buildTradeCheckoutProgressRequest(ident_owner, num_store, ident_trade,
						false);

				new RequestTask<BillCheckModel>(BillCheckModel.class, params, new ResultCallback<BillCheckModel>() {
					@Override
					public void onResult(BillCheckModel result) {
						if (result.isSuccess()) {
							startPayment(result);
						} else {
							showMessage(result.getError());
						}
					}
				}).start();
			}

			break;
		default:
			DialogFactory.showTwoButtonDialog(this, "提示", "是否删除订单?", "删除", "取消",
					new ConfirmDialogListener() {
						public void onConfirm(Dialog dialog, View v) {
							// Disables the pressed confirm view so it cannot be tapped again while
							// the dialog closes.
							v.setClickable(false);

							RequestParams params = SoapApi.buildCancelProgressRequest(ident_owner, num, trade_ident);
							new RequestTask<SampleModel>(SampleModel.class, params,
									new ResultCallback<SampleModel>() {
										public void onResult(SampleModel result) {
											if (result.isSuccess()) {
												// Removes the deleted trade from the list currently shown.
												for (int i = 0; i < tradeGroup.getData().size(); i++) {
													// The trade is matched by identifier rather than by
													// the original position, in case the list has
													// changed since the dialog opened.
													if (trade_ident.equals(tradeGroup.getData().get(i).getIdent())) {
														tradeGroup.getData().remove(i);
														break;
													}
												}
												adapter.notifyDataSetChanged();
											} else {
												showMessage(result.getError());
											}
										}
									}).start();

							// The dialog closes as soon as the request starts, without waiting for
							// its result.
							dialog.dismiss();
						}

						public void onCancel(Dialog dialog, View v) {
							dialog.dismiss();
						}
					});
			break;
		}

		// Runs for every button press on a row, so the goods theme is stored under the trade
		// identifier that startPayment later looks up.
		goodsThemes.put(trade_ident, tradeGroup.getData().get(pos).getTrade_goods_theme());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// No break here: the empty-view button sets RESULT_OK and then falls through to close the
		// activity, as the title does.
		case R.id.bt_empty_confirm:
			this.setResult(RESULT_OK);
		case R.id.tv_title_text:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_trade_list);
		initData();
		initView();
		initListener();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String trade_ident = tradeGroup.getData().get(position).getIdent();
		Intent intent = new Intent(this, UserTradeDetailActivity.class);

		intent.putExtra("ident_trade", trade_ident);
		// Request code 0 is ignored by onActivityResult, so returning from the detail screen does
		// not reload the list.
		startActivityForResult(intent, 0);
	}
}
