/*
 * Lets the user pick a cruise cabin, set a count and a contact, and place an order. onCreate runs
 * initData, initView and initListener in that order. initListener reads the intent extras, fills
 * the route header, requests the stock data and loads the contact addresses. The stock reply fills
 * stockData and the cabin grid, the radio group refilters that grid by cabin category, and a grid
 * tap changes the selected cabin. submitOrder validates the form and builds the order JSON into
 * fields. After a confirm dialog it hands that JSON to DataLoadTask, and onLoaded then requests
 * checkout progress and opens OrderPreActivity with the result.
 */
package com.garvaza.cruise.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.StockSpecsAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.BillCheckModel;
import com.garvaza.cruise.model.DeliveryAddressGroupModel;
import com.garvaza.cruise.model.DeliveryAddressModel;
import com.garvaza.cruise.model.OrderModel;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.model.StockLottedModelV3;
import com.garvaza.cruise.model.StoreGoodsMasterModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.task.DataLoadTask;
import com.garvaza.cruise.task.DeliveryAddressCallback;
import com.garvaza.cruise.task.DeliveryAddressTask;
import com.garvaza.cruise.task.LoadCallback;
import com.garvaza.cruise.util.ConfirmDialogListener;
import com.garvaza.cruise.util.DialogFactory;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StorageUtils;
import com.garvaza.cruise.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderFormActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        DeliveryAddressCallback, LoadCallback{
    //组件
    private GridView specsGrid;//舱房
    /**
     * Stays null until showSpecsGrid runs with loaded stock data, and submitOrder checks this
     * before reading the selected cabin.
     */
    private StockSpecsAdapter specsAdapter;//舱房集合
    private LinearLayout addressLayout;//点击框
    private LinearLayout emptyAddressLayout;//空白点击框
    private EditText peopleEdit;//人数
    EditText remarkEdit;//备注信息
    private ImageButton plusButton;//加号
    private ImageButton minusButton;//减号
    Button submitButton;//确定
    private TextView titleView;//标题
    ScrollView scrollView;//滚动试图
    //数据
    StockLottedModelV3 stockData;//舱房数据
    /**
     * Parsed from the TAG_IDENT_STORE extra in initListener and used by both the trade submit and
     * the checkout request.
     */
    int storeIdent;//商家ID
    private int goodsIdent;//商品ID
    private TextView departText;//出发时间地点
    private TextView routeNameView;//路线名称
    private TextView merchantView;//商家名称
    private RouteModel.DataBean routeInfo;//路线数据
    private TextView remarkView;//舱型详情
    private ImageView specsImage;//舱型图片
    private TextView linkmanView;//收件人
    private TextView linkphoneView;//收件电话
    private int peopleCount;//出行人数
    /**
     * Set from the tag_date extra by showRouteHeader and sent as the order's trade_remark_times.
     */
    private String travelDate;//出行日期
    private StoreGoodsMasterModel goodsMaster;//商品数据
    /**
     * orderJson, userId, tradeIdent and forceRefresh are fields so the confirm dialog's listener
     * can read the values submitOrder prepared.
     */
    String orderJson;//数据信息
    private String roomName;//房间名称
    int userId;//用户ID
    /**
     * Always false when it is sent with the checkout request in onLoaded.
     */
    private boolean checkoutRefresh;
    int tradeIdent;
    boolean forceRefresh;
    //提交订单数据
    final void submitTrade(int userId,int storeIdent,int tradeIdent,boolean forceRefresh,String json){
        // The task reports back through onLoaded, because this activity is passed as its
        // LoadCallback.
        DataLoadTask task = new DataLoadTask(userId,storeIdent,tradeIdent, forceRefresh,json,this);
        task.start();
    }
    //更新数据
    final void showSpecsGrid(String title, StockLottedModelV3 stockData){
        //舱房不超过3个时宽度为屏幕宽；超过时每个占屏幕三分之一
        if(stockData == null) {
            // Returns while the stock request has not yet succeeded, which is the case for radio
            // changes made before it replies.
            return;
        }
        List<StockLottedModelV3.DataBean.StockSpecsDetails> specsList = filterSpecsByColor(title, stockData);
        // Up to three cabins fill the screen width; more get a third of the screen each, so the
        // row is wider than the screen. For example, a 1080 px screen with 5 cabins gives 1080/3*5
        // = 1800 px, and the division happens first.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(specsGrid.getLayoutParams());
        if(specsList.size() <= 3) {
            layoutParams.width = size.x;
        } else {
            layoutParams.width = size.x/3 * specsList.size();
        }
        specsGrid.setLayoutParams(layoutParams);

        // One column per cabin keeps them all in a single row. An empty list gives zero columns,
        // and nothing is shown or checked below.
        specsGrid.setNumColumns(specsList.size());
        // A new adapter is built on every category change, and the detail and stock state below
        // are set from the first cabin.
        specsAdapter = new StockSpecsAdapter(getActivityContext(), specsList);
        specsGrid.setAdapter(specsAdapter);
        //默认显示第一个舱房
        if(specsList.size() > 0) {
            showSpecsDetail(specsList.get(0));
            checkStock(specsList.get(0).getStock_prices());
        }
    }

    //加号
    private void increaseQuantity() {
        // An empty field becomes 1. Otherwise the count rises by one but never past 99, so 98
        // becomes 99 and 99 stays 99.
        String text = peopleEdit.getText().toString();
        if(text == null) {
            return;
        } else if(text.isEmpty()) {
            text = "1";
            peopleEdit.setText(text);
        } else {
            int quantity = Integer.valueOf(text);
            if(quantity < 99) {
                ++ quantity;
                peopleEdit.setText(quantity + "");
            }
        }
    }
    //减号
    private void decreaseQuantity() {
        // An empty field becomes 1. Otherwise the count drops by one but never below 1.
        String text = peopleEdit.getText().toString();
        if(text == null) {
            return;
        } else if(text.isEmpty()) {
            text = "1";
            peopleEdit.setText(text);
        } else {
            int quantity = Integer.valueOf(text);
            if(quantity > 1) {
                -- quantity;
                peopleEdit.setText(quantity + "");
            }
        }
    }
    /**
     * 点击事件提交，先询问是否确认提交，触发url方法，跳转页面进行价格检查
     */
    private void submitOrder() {
        // Null until stock data has loaded, so no order can be built before the cabins appear.
        if(specsAdapter == null) {
            ToastUtils.showToast(this,"舱房数据异常");
            return ;
        }
        StockLottedModelV3.DataBean.StockSpecsDetails specsDetails = (StockLottedModelV3.DataBean.StockSpecsDetails)specsAdapter.getItem(specsAdapter.getSelectedPosition());

        // Stops, with the sold-out toast from checkStock, when the selected cabin's stock value
        // truncates to 0.
        if(!checkStock(specsDetails.getStock_prices())) return;

        String linkman = linkmanView.getText().toString();
        String linkphone = linkphoneView.getText().toString();
        String people = peopleEdit.getText().toString();
        // The checks run in order and stop at the first failure: the contact name must not be
        // empty, the phone must be exactly 11 characters, and the count must not be empty.
        if(linkman.isEmpty()) {
            ToastUtils.showToast(this, "联系人不能为空");
            return;
        } else if(linkphone.length() != 11) {
            ToastUtils.showToast(this, "请保证11位手机号码");
            return;
        } else if(people.isEmpty()) {
            ToastUtils.showToast(this, "请确认出行人数");
            return;
        }
        // The plus and minus buttons keep the count between 1 and 99, which lies inside this 1 to
        // 100 range.
        peopleCount = Integer.valueOf(people);
        if(peopleCount < 1 || peopleCount > 100) {
            ToastUtils.showToast(this, "房间数超出范围");
            return;
        }



        final OrderModel order = new OrderModel();
        OrderModel.TradeGoodsDetailsBean goodsDetail = new OrderModel.TradeGoodsDetailsBean();
        goodsDetail.setIdent_goods(goodsIdent + "");
        StockLottedModelV3.DataBean.StockSpecsDetails specsDetail = (StockLottedModelV3.DataBean.StockSpecsDetails)specsAdapter.getItem(specsAdapter.getSelectedPosition());
        goodsDetail.setIdent_specs(specsDetail.getIdent() + "");
        roomName = specsDetail.getSpecs_name();

        // The cabin name sets a multiplier. A name containing 两, 三 or 四 gives 2, 3 or 4, anything
        // else gives 1, and the first match in that order wins. The trade count is the product, so
        // a count of 3 on a name containing 两 sends 6.
        int roomCount = 1;
        if(roomName.contains("两")) {
            roomCount = 2;
        } else if(roomName.contains("三")) {
            roomCount = 3;
        }else if(roomName.contains("四")) {
            roomCount = 4;
        }
        goodsDetail.setTrade_count((peopleCount * roomCount) + "");
        // The lot code comes from the same tag_code extra that the stock request uses.
        goodsDetail.setTrade_lot_code(getIntent().getStringExtra("tag_code"));
        goodsDetail.setTrade_color_code(specsDetail.getSpecs_color());
        List<OrderModel.TradeGoodsDetailsBean> goodsList = new ArrayList<>();
        goodsList.add(goodsDetail);
        order.setTradeGoodsDetails(goodsList);
        order.setTrade_linkman(linkman);
        order.setTrade_linkrank("");
        order.setTrade_linkphone(linkphone);
        // The location fields and coordinates are fixed values, not taken from the chosen contact.
        order.setTrade_loc1("浙江省");
        order.setTrade_loc2("绍兴市");
        order.setTrade_loc3("越城区");
        order.setTrade_locate("安卓用户");
        order.setTrade_locate_lat("0");
        order.setTrade_locate_lng("0");
        order.setTrade_remark(remarkEdit.getText().toString());
        order.setTrade_remark_times(travelDate);
        // The remark fields carry the travel date, the raw count text and the cabin name alongside
        // the computed trade count.
        order.setTrade_remark_people(peopleEdit.getText().toString());
        order.setTrade_remark_tips(((StockLottedModelV3.DataBean.StockSpecsDetails)specsAdapter.getItem(specsAdapter.getSelectedPosition())).getSpecs_name());
        order.setTrade_deliver(false);
        order.setTrade_offline(true);
        order.setTradeGoodsCount("1");
        // The JSON and submit arguments are stored before the dialog opens, so the confirm handler
        // sends exactly what was validated here. tradeIdent and forceRefresh are always 0 and
        // false at this point.
        orderJson = order.toJsonStr();
        userId = BaseApplication.getInstance().getUserId();
        tradeIdent = 0;
        forceRefresh = false;
        DialogFactory.showTwoButtonDialog(this, "提示", "是否确认订单?", "确定", "取消", new ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, View view) {
                dialog.dismiss();
                submitTrade(userId, storeIdent, tradeIdent,forceRefresh,orderJson);
                // Stops repeated submits. onLoaded or the checkout callback turns the button back on.
                submitButton.setClickable(false);
            }

            @Override
            public void onCancel(Dialog dialog, View view) {
                dialog.dismiss();
            }
        });
    }
    //滚动试图
    @SuppressLint("HandlerLeak")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On each touch-down on the remark field, waits 500 ms, then scrolls to the bottom and
        // focuses the field. Returning false leaves the touch to the EditText's own handling, so
        // focus and cursor placement still happen.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // 留言编辑框获取焦点后自动向下滚动
            Handler han = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    scrollView.fullScroll(View.FOCUS_DOWN); // 滚动到最底部
                    remarkEdit.requestFocus();
                }
            };
            han.sendEmptyMessageDelayed(1, 500);
        }
        return false;
    }
    //开启预定
    private boolean checkStock(String stock_prices) {
        // The stock value is parsed as a float and truncated, so "0.5" counts as 0 and sold out
        // while "3.0" is open. A non-numeric string makes Float.valueOf throw. The button colour
        // shows the result but the button stays clickable; submitOrder uses the return value to
        // block.
        boolean open = true;
        if (stock_prices != null && Float.valueOf(stock_prices).intValue() != 0) {
            submitButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            submitButton.setBackgroundColor(getResources().getColor(R.color.gray));
            ToastUtils.showToast(this, "该舱位库存已售罄");
            open = false;
        }
        return open;
    }
    //解析数据，筛选舱房符合标准
    private List<StockLottedModelV3.DataBean.StockSpecsDetails> filterSpecsByColor(String color, StockLottedModelV3 stockInfo) {
        // Keeps the cabins of every stock group whose color name contains the given text, so "套"
        // matches any name containing it. Cabins with no stock value are dropped, so every grid
        // item has one. The loops use getTotalCount and getStockSpecsCount as the list bounds, and
        // an empty result is possible.
        List<StockLottedModelV3.DataBean.StockSpecsDetails> sort = new ArrayList<>();
        for(int i = 0; i < stockInfo.getTotalCount(); ++ i) {
            if(stockInfo.getData().get(i).getStock_color_name().contains(color)) {
                for(int n = 0; n < stockInfo.getData().get(i).getStockSpecsCount(); ++ n) {
                    if(stockInfo.getData().get(i).getStockSpecsDetails().get(n).getStock_prices() != null){
                        sort.add(stockInfo.getData().get(i).getStockSpecsDetails().get(n));
                    }
                }
            }
        }

        return sort;
    }
    //查看舱房详情
    private void showSpecsDetail(StockLottedModelV3.DataBean.StockSpecsDetails specsDetail) {
        ImageLoader.getInstance().displayImage(specsDetail.getSpecs_photo(), specsImage, ImageConstants.OPTIONS_LOADING_ICON,
                new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_CROP));

        // The remark arrives Base64-encoded. It is decoded to bytes, made into a String with the
        // platform default charset and rendered as HTML. Malformed Base64 makes Base64.decode
        // throw.
        String encodeText = specsDetail.getSpecs_remark();
        String decodeText = new String(Base64.decode(encodeText, Base64.DEFAULT));
        remarkView.setText(Html.fromHtml(decodeText));
    }
    //获取数据路线
    private void showRouteHeader(StoreGoodsMasterModel goodsMaster, RouteModel.DataBean routeInfo) {
        // Stores travelDate for submitOrder, so this must run before any order is built. The
        // merchant comes from the first goods entry.
        travelDate = getIntent().getStringExtra("tag_date");//路线详情-日期
        String routePort = routeInfo.getRoute_port();//出发港口
        String merchantName = goodsMaster.getData().get(0).getStore_merchant();//商家
        String routeName = routeInfo.getRoute_name();//路线
        String departText = travelDate + " " + routePort + "出发";

        this.departText.setText(departText);
        routeNameView.setText(routeName);
        merchantView.setText(merchantName);
    }
    //收件人&手机号
    private void showAddress(DeliveryAddressGroupModel deliveryAddress) {
        List<DeliveryAddressModel> addressList = deliveryAddress.getAddressModels();
        // With no addresses the contact views are cleared and the empty prompt is shown, so
        // submitOrder then stops on the empty contact name.
        if(addressList.size() == 0) {
            linkmanView.setText("");
            linkphoneView.setText("");
            emptyAddressLayout.setVisibility(View.VISIBLE);
        } else {
            emptyAddressLayout.setVisibility(View.GONE);

            int userId = BaseApplication.getInstance().getUserId();
            // Reads the last used contact name and phone, stored per user id in sp_cruise, with ""
            // when absent. If a listed address matches both, that pair is shown; otherwise the
            // first address is shown. The loop does not break, so a later match only writes the
            // same values again.
            String[] lastAddress = StorageUtils.getStrings(this, "sp_cruise", new String[]{"link_man" + userId, "link_phone" + userId}, "");

            boolean same = false;
            for(int i = 0; i < addressList.size(); ++ i) {
                if(lastAddress[0].equals(addressList.get(i).getDelivery_linkman())
                        && lastAddress[1].equals(addressList.get(i).getDelivery_linkphone())) {
                    linkmanView.setText(lastAddress[0]);
                    linkphoneView.setText(lastAddress[1]);
                    same = true;
                }
            }
            if(!same) {
                linkmanView.setText(addressList.get(0).getDelivery_linkman());
                linkphoneView.setText(addressList.get(0).getDelivery_linkphone());
            }
        }

    }
    //获取数据地址
    private void loadAddresses() {
        int userId = BaseApplication.getInstance().getUserId();
        // Called at start and after returning from the address list. The result comes back through
        // onDeliveryAddressLoaded.
        DeliveryAddressTask task = new DeliveryAddressTask(userId, 1, Integer.MAX_VALUE, this);
        task.start();
    }

    @Override
    protected void initData() {
        // Must run after setContentView and before initView, which dereferences every view found
        // here.
        scrollView = (ScrollView) findViewById(R.id.order_form_scroll_view);
        titleView = (TextView)findViewById(R.id.title_left_back);
        departText = (TextView)findViewById(R.id.order_text_depart);
        routeNameView = (TextView)findViewById(R.id.order_text_route_name);
        merchantView = (TextView)findViewById(R.id.order_text_merchant);
        specsGrid = (GridView)findViewById(R.id.order_grid_specs);
        specsImage = (ImageView)findViewById(R.id.order_image_specs);
        remarkView = (TextView)findViewById(R.id.order_text_remark);

        addressLayout = (LinearLayout)findViewById(R.id.order_layout_delivery_address);
        linkmanView =  (TextView)findViewById(R.id.order_text_link_man);
        linkphoneView =  (TextView)findViewById(R.id.order_text_link_phone);
        emptyAddressLayout = (LinearLayout)findViewById(R.id.order_layout_delivery_address_empty);
        peopleEdit = (EditText)findViewById(R.id.order_edit_count);
        plusButton = (ImageButton)findViewById(R.id.order_button_increase);
        minusButton = (ImageButton)findViewById(R.id.order_button_decrease);
        remarkEdit = (EditText)findViewById(R.id.order_edit_remark);
        submitButton = (Button)findViewById(R.id.order_button_submit);
    }

    //跳转页面订单详情
    @Override
    public void onLoaded(ServiceResult result) {
        // On success, the first int in the result is used as the trade id for a checkout progress
        // request. The submit button is re-enabled only when that request answers, whether or not
        // it succeeds. On failure the error is shown and the button is re-enabled at once.
        if(result.isSuccess()) {
            int userId = BaseApplication.getInstance().getUserId();
            int chessId = result.getParamInts()[0];
            checkoutRefresh = false;
            RequestParams params = SoapApi.buildTradeCheckoutProgressRequest(userId, storeIdent, chessId, checkoutRefresh);
            new RequestTask<>(BillCheckModel.class, params, new ResultCallback<BillCheckModel>() {
                @Override
                public void onResult(BillCheckModel result) {
                    if(result.isSuccess()) {
                        openOrderPre(result);//打开预定结果页面
                    } else {
                        ToastUtils.showToast(getHostActivity(), result.getError() + "结算失败");
                    }
                    submitButton.setClickable(true);
                }
            }).start();
        } else {
            ToastUtils.showToast(this, result.getError());
            submitButton.setClickable(true);
        }
    }
    //打开订单
    private void openOrderPre(BillCheckModel billCheck) {
        // Copies every extra this page received, which carries tag_date and TAG_STORE_ROUTE_MASTER
        // on to OrderPreActivity. It then adds the cabin name, the count text, and the amount and
        // id of the first checkout entry. The trade id key contains a space, and OrderPreActivity
        // reads it with that same key.
        Intent intent = new Intent(this, OrderPreActivity.class);
        intent.putExtras(getIntent().getExtras());
        intent.putExtra("room", roomName);
        intent.putExtra("people", peopleEdit.getText().toString());
        intent.putExtra("price", billCheck.getData().get(0).getTrade_cash_amount());
        intent.putExtra("ident trade", billCheck.getData().get(0).getIdent());
        startActivity(intent);

    }

    @Override
    public void onDeliveryAddressLoaded(DeliveryAddressGroupModel deliveryAddressGroup) {
        // Errors only show a toast, and the contact views keep what they held.
        if(deliveryAddressGroup.isSuccess()) {
            showAddress(deliveryAddressGroup);
        } else {
            ToastUtils.showToast(this, deliveryAddressGroup.getError());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        specsGrid.setOnItemClickListener(this);
        titleView.setOnClickListener(this);
        titleView.setText("订单填写");
        addressLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        // Starts at 1 and drops the key listener so the field cannot be typed in. The plus and
        // minus buttons are the only way to change it, which keeps the text numeric for
        // Integer.valueOf.
        peopleEdit.setText("1");
        peopleEdit.setKeyListener(null);
        remarkEdit.setOnTouchListener(this);

        RadioGroup spaceRadio = (RadioGroup)findViewById(R.id.order_radio_group);
        // The first radio button is checked before the listener is attached, so no refilter runs
        // now. initListener's stock callback later shows the 内舱 category.
        View defaultRadioButton = spaceRadio.getChildAt(0);
        spaceRadio.check(defaultRadioButton.getId());
        spaceRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button refilters the grid by a substring of the stock color name. While
                // stockData is still null, showSpecsGrid does nothing.
                switch (checkedId) {
                    case R.id.order_radio_button_inside:
                        showSpecsGrid("内舱", stockData);
                        break;
                    case R.id.order_radio_button_oceanview:
                        showSpecsGrid("海景", stockData);
                        break;
                    case R.id.order_radio_button_balcony:
                        showSpecsGrid("阳台", stockData);
                        break;
                    case R.id.order_radio_button_suite:
                        showSpecsGrid("套", stockData);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The store and goods ids arrive as strings, and Integer.valueOf throws if either is
        // missing or not a number. The route and goods extras must be present, because
        // showRouteHeader reads them at once.
        Intent intent = getIntent();
        String storeIdent = intent.getStringExtra("TAG_IDENT_STORE");
        String goodsIdent = intent.getStringExtra("TAG_IDENT_GOODS");
        routeInfo = (RouteModel.DataBean)intent.getSerializableExtra("TAG_STORE_ROUTE_MASTER");
        goodsMaster = (StoreGoodsMasterModel) intent.getSerializableExtra("TAG_STORE_GOODS_MASTER");
        showRouteHeader(goodsMaster, routeInfo);

        this.storeIdent = Integer.valueOf(storeIdent);
        this.goodsIdent = Integer.valueOf(goodsIdent);

        // On a failed reply nothing is shown and stockData stays null. The radio buttons then do
        // nothing, and submitOrder stops at its adapter check.
        RequestParams params = SoapApi.buildStockCabinInfoRequest(this.storeIdent, this.goodsIdent, "zh", getIntent().getStringExtra("tag_code"));
        new RequestTask<>(StockLottedModelV3.class, params, new ResultCallback<StockLottedModelV3>() {
            @Override
            public void onResult(StockLottedModelV3 result) {
                if(result.isSuccess()) {
                    stockData = result;
                    showSpecsGrid("内舱", stockData);
                }
            }
        }).start();

        loadAddresses();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the address list. The addresses are reloaded whatever the result code,
        // so changes made there appear on return.
        switch (requestCode) {
            case 0:
                if(resultCode == Activity.RESULT_OK) {
                    loadAddresses();
                } else {
                    loadAddresses();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                onBackPressed();
                break;
            case R.id.order_layout_delivery_address: {
                // Started with request code 0 so that onActivityResult reloads the addresses on
                // return.
                Intent intent = new Intent(this, DeliveryAddressListActivityCode15.class);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.order_button_increase:
                increaseQuantity();
                break;
            case R.id.order_button_decrease:
                decreaseQuantity();
                break;
            case R.id.order_button_submit:
                submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form);
        // Views are found, then wired, then the data load starts, and each step depends on the one
        // before.
        initData();
        initView();
        initListener();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A goods_order of 9 in the first goods entry locks the cabin choice: taps on other cells
        // only show a toast and the selection stays. Otherwise the tapped cabin becomes selected
        // and its detail and stock state are shown.
        if(goodsMaster.getData().get(0).getGoods_order().equals("9")){
            if(position != specsAdapter.getSelectedPosition()){
                ToastUtils.showToast(OrderFormActivity.this,"限时秒杀商品,舱房限定");
            }
        }else {
            StockLottedModelV3.DataBean.StockSpecsDetails selectedSpecsDetails = (StockLottedModelV3.DataBean.StockSpecsDetails)parent.getItemAtPosition(position);
            showSpecsDetail(selectedSpecsDetails);
            specsAdapter.setSelectedPosition(position);
            specsAdapter.notifyDataSetChanged();
            checkStock(selectedSpecsDetails.getStock_prices());
        }
    }
}
