/*
 * Shows one trade order and lets the user pay for it or delete it. onCreate finds the views and
 * sets the title, then starts TradeDetailTask for the current user and the trade id from the
 * intent. onTradeDetailLoaded fills the text fields and builds the goods row. When the order has
 * goods, it also requests that route so onRouteLoaded can show it. Taps on the goods row reach
 * onBillCheck, which either checks out and opens PayActivity or confirms and deletes the order.
 */
package com.garvaza.cruise.pro.user.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.DailyRouteAdapter;
import com.garvaza.cruise.adapter.OnBillCheckListener;
import com.garvaza.cruise.adapter.TradeGroupAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.activity.PayActivity;
import com.garvaza.cruise.model.BillCheckModel;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.model.SampleModel;
import com.garvaza.cruise.model.TradeDetailModel;
import com.garvaza.cruise.model.TradeDetailModel.DataBean;
import com.garvaza.cruise.model.TradeGroupModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.task.TradeDetailCallback;
import com.garvaza.cruise.task.TradeDetailTask;
import com.garvaza.cruise.util.ConfirmDialogListener;
import com.garvaza.cruise.util.DialogFactory;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.cruise.widget.InnerListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserTradeDetailActivity extends BaseActivity implements View.OnClickListener, OnBillCheckListener, TradeDetailCallback {

    private TextView                 titleView;

    private TextView                 dateView;
    private TextView                 routeView;
    private TextView                 tipsView;
    private TextView                 peopleView;
    private TextView                 priceView;
    private TextView                 totalView;
    private TextView                 linkmanView;
    private TextView                 phoneView;
    private TextView                 remarkView;

    private InnerListView            goodsList;
    private TradeGroupAdapter        goodsAdapter;

    private InnerListView            routeList;
    private DailyRouteAdapter        routeAdapter;

    /**
     * Holds the last successfully loaded detail. onBillCheck reads the store and trade idents from
     * it.
     */
    private TradeDetailModel         tradeDetail;

    /**
     * Maps a trade ident to its route name. onBillCheck fills it and startPay reads it to name the
     * goods; every initListener call replaces it.
     */
    private HashMap<String, String>  routeNames;

    /**
     * Opens PayActivity with request code 1, the code onActivityResult checks for, using the first
     * entry of the checkout reply. On failure it shows the reply's error instead.
     */
    private void startPay(BillCheckModel billModel) {
        if (billModel.isSuccess()) {
            Intent intent = new Intent(UserTradeDetailActivity.this, PayActivity.class);
            String tripName = routeNames.get(billModel.getData().get(0).getIdent());
            // When no name was recorded for this ident, the goods name is sent as an empty string
            // rather than null.
            if (tripName == null) {
                tripName = "";
            }
            intent.putExtra("outTradeNo", billModel.getData().get(0).getTrade_out_number());
            intent.putExtra("ident trade", billModel.getData().get(0).getIdent());
            // The same cash amount is sent under both price keys. Extra keys match only by exact
            // text, spaces included.
            intent.putExtra("total price", billModel.getData().get(0).getTrade_cash_amount());
            intent.putExtra("alipay price", billModel.getData().get(0).getTrade_cash_amount());
            intent.putExtra("good name", tripName);
            intent.putExtra("good dese", "");
            intent.putExtra("need pay", true);
            startActivityForResult(intent, 1);
        } else {
            ToastUtils.showToast(UserTradeDetailActivity.this, billModel.getError());
        }
    }

    /**
     * Converts the first detail entry into a one-entry TradeGroupModel, the shape
     * TradeGroupAdapter takes, so the order shows as a single goods row.
     */
    private void bindGoodsList(TradeDetailModel routeModel) {
        DataBean dataBean = routeModel.getData().get(0);

        TradeGroupModel groupModel = new TradeGroupModel();
        TradeGroupModel.DataBean bean = new TradeGroupModel.DataBean();

        bean.setStore_photo(dataBean.getStore_photo());
        bean.setStore_merchant(dataBean.getStore_merchant());
        // With goods, the count is "1" and the theme, days left and price come from the first
        // goods entry. Without goods, the count is "0", the theme is empty and the other goods
        // fields are left unset.
        if (dataBean.getTradeGoodsDetails() != null && dataBean.getTradeGoodsDetails().size() > 0) {
            bean.setTradeGoodsCount("1");
            bean.setTrade_goods_theme(dataBean.getTradeGoodsDetails().get(0).getTrade_goods_theme());
            bean.setTrade_goods_lot_leftdays(dataBean.getTradeGoodsDetails().get(0).getTrade_goods_lot_leftdays());
            bean.setTrade_goods_prices(dataBean.getTradeGoodsDetails().get(0).getTrade_goods_price());
        } else {
            bean.setTradeGoodsCount("0");
            bean.setTrade_goods_theme("");
        }
        bean.setTrade_remark_tips(dataBean.getTrade_remark_tips());
        bean.setTrade_remark_times(dataBean.getTrade_remark_times());
        bean.setTrade_cash_amount(dataBean.getTrade_cash_amount());
        bean.setTrade_status(dataBean.getTrade_status());
        bean.setTrade_remark_people(dataBean.getTrade_remark_people());

        List<TradeGroupModel.DataBean> beans = new ArrayList<>();
        beans.add(bean);
        groupModel.setData(beans);

        // Each call creates a fresh adapter; after a payment the reloaded detail is bound again.
        goodsAdapter = new TradeGroupAdapter(this, groupModel, this);
        goodsList.setAdapter(goodsAdapter);
    }

    /**
     * Only looks up views. It must run before initView, which uses titleView, and before any load
     * result arrives, since the callbacks write to these fields.
     */
    @Override
    protected void initData() {
        super.initData();
        titleView = (TextView) findViewById(R.id.title_view);

        dateView = (TextView) findViewById(R.id.trade_date);
        routeView = (TextView) findViewById(R.id.trade_route);
        tipsView = (TextView) findViewById(R.id.trade_tips);
        peopleView = (TextView) findViewById(R.id.trade_people);
        priceView = (TextView) findViewById(R.id.trade_price);
        totalView = (TextView) findViewById(R.id.trade_total);
        linkmanView = (TextView) findViewById(R.id.trade_linkman);
        phoneView = (TextView) findViewById(R.id.trade_phone);
        remarkView = (TextView) findViewById(R.id.trade_remark);

        goodsList = (InnerListView) findViewById(R.id.trade_goods);

        routeList = (InnerListView) findViewById(R.id.trade_route_list);
    }

    /**
     * Binds the first route entry of a successful reply to the route list, replacing any earlier
     * adapter.
     */
    public void onRouteLoaded(RouteModel routeModel) {
        if (routeModel.isSuccess()) {
            routeAdapter = new DailyRouteAdapter(this, routeModel.getData().get(0));
            routeList.setAdapter(routeAdapter);
        }
    }

    /**
     * Runs when TradeDetailTask reports back. A failed reply leaves the screen unchanged and
     * tradeDetail as it was.
     */
    @Override
    public void onTradeDetailLoaded(TradeDetailModel detailModel) {
        if (detailModel.isSuccess()) {
            tradeDetail = detailModel;
            DataBean dataBean = detailModel.getData().get(0);
            // Keeps only the text before the first space, so a value "a b" shows as "a"; with no
            // space, the whole value is kept.
            String tradeDate = dataBean.getTrade_remark_times().split(" ")[0];
            // Goods data is optional. Without it, the route text is empty, the unit price stays 0
            // and no route request is made.
            boolean hasGoods = dataBean.getTradeGoodsDetails() != null && dataBean.getTradeGoodsDetails().size() > 0;
            String tradeRoute = hasGoods ? dataBean.getTradeGoodsDetails().get(0).getTrade_route_port() : "";
            String tradePeople = dataBean.getTrade_remark_people();
            String tradeTips = dataBean.getTrade_remark_tips();
            String linkman = dataBean.getTrade_linkman();
            String phone = dataBean.getTrade_linkphone();
            String remark = dataBean.getTrade_remark();

            dateView.setText(tradeDate);
            routeView.setText(tradeRoute);
            tipsView.setText(tradeTips);
            peopleView.setText(tradePeople);

            int price = 0;
            if (dataBean.getTradeGoodsDetails() != null && dataBean.getTradeGoodsDetails().size() > 0) {
                String tradePrice = dataBean.getTradeGoodsDetails().get(0).getTrade_goods_lot_prices();
                if (tradePrice != null && !tradePrice.isEmpty()) {
                    // The price text is parsed as a double and truncated toward zero, so "120.5"
                    // becomes 120. A null or empty price keeps 0.
                    price = Double.valueOf(tradePrice).intValue();
                }
            }
            // The people count must be numeric text and is truncated the same way, so 3 people at
            // 120 give a total of 360.
            int total = Double.valueOf(tradePeople).intValue() * price;

            priceView.setText("船票预订单价：￥" + price);
            totalView.setText("总计：￥" + total);
            linkmanView.setText("姓名：" + linkman);
            phoneView.setText("电话：" + phone);
            remarkView.setText(remark);

            bindGoodsList(detailModel);

            if (hasGoods) {
                // The route ident arrives as text and must parse as an integer for the route
                // request.
                RequestParams routeRequest = SoapApi.buildStoreRouteMasterDefaultRequest(Integer.valueOf(dataBean.getTradeGoodsDetails().get(0).getTrade_route_ident()));
                RequestTask<RouteModel> task = new RequestTask<RouteModel>(RouteModel.class, routeRequest, new ResultCallback<RouteModel>() {

                    @Override
                    public void onResult(RouteModel data) {
                        if (data.isSuccess()) {
                            onRouteLoaded(data);
                        }
                    }
                });
                task.start(new Void[0]);
            }

        }
    }

    /**
     * Sets the title text and makes the title act as a back button through onClick.
     */
    @Override
    protected void initView() {
        super.initView();
        titleView.setText("订单详情");
        titleView.setOnClickListener(this);
    }

    /**
     * Starts or restarts loading. Each call makes a new routeNames map and a new TradeDetailTask
     * with this activity as its callback.
     */
    @Override
    protected void initListener() {
        super.initListener();
        routeNames = new HashMap<>();
        int userId = BaseApplication.getInstance().getUserId();
        // The "ident_trade" extra must be numeric text. It is parsed as a double and truncated, so
        // "42" and "42.0" both give 42.
        int tradeId = Double.valueOf(getIntent().getStringExtra("ident_trade")).intValue();
        TradeDetailTask detailTask = new TradeDetailTask(userId, tradeId, this);
        detailTask.start(new Void[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Responds only to the payment screen started by startPay with code 1, and only on
        // success: the trade is loaded again, so it shows its new status.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initListener();
        }
    }

    /**
     * Handles taps from the goods row. tradeDetail is set before bindGoodsList creates the adapter
     * that this activity is passed to, so it has been loaded by the time this runs.
     */
    @Override
    public void onBillCheck(View actionView) {
        final int userId = BaseApplication.getInstance().getUserId();
        final String storeIdent = tradeDetail.getData().get(0).getIdent_store();
        final String ident = tradeDetail.getData().get(0).getIdent();
        // The pay button starts checkout. Any other view id is treated as a request to delete the
        // order.
        switch (actionView.getId()) {
        case R.id.tradePayButton:
            // The store and trade idents are stored as text and must parse as integers for the
            // checkout request.
            RequestParams requestCheck = SoapApi.buildTradeCheckoutProgressRequest(userId, Integer.valueOf(storeIdent), Integer.valueOf(ident), false);
            RequestTask<BillCheckModel> checkTask = new RequestTask<>(BillCheckModel.class, requestCheck, new ResultCallback<BillCheckModel>() {

                @Override
                public void onResult(BillCheckModel data) {
                    startPay(data);
                }
            });
            checkTask.start(new Void[0]);
            // The route name is recorded under the trade ident so startPay can name the goods.
            // This step expects the order to have at least one goods entry.
            String name = tradeDetail.getData().get(0).getTradeGoodsDetails().get(0).getTrade_route_name();
            routeNames.put(ident, name);
            break;
        default:
            DialogFactory.showTwoButtonDialog(this, "提示", "是否删除订单?", "删除", "取消", new ConfirmDialogListener() {

                @Override
                public void onConfirm(Dialog dialog, View view) {
                    // Disabling the tapped dialog button stops a second tap from sending the
                    // delete request twice.
                    view.setClickable(false);

                    RequestParams requestParams = SoapApi.buildCancelProgressRequest(userId, storeIdent, ident);
                    RequestTask<SampleModel> task = new RequestTask<SampleModel>(SampleModel.class, requestParams, new ResultCallback<SampleModel>() {

                        @Override
                        public void onResult(SampleModel data) {
                            if (data.isSuccess()) {
                                // After a successful delete the screen closes; otherwise the error
                                // is shown and the screen stays open.
                                finish();
                            } else {
                                showMessage(data.getError());
                            }
                        }
                    });
                    task.start(new Void[0]);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog, View view) {
                    dialog.dismiss();
                }
            });
            break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == titleView.getId()) {
            onBackPressed();
        }
    }

    /**
     * The call order matters: views are found first, then the title is set, and loading starts
     * last so its results have views to fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_trade_detail);
        initData();
        initView();
        initListener();
    }

}
