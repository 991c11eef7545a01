/*
 * Shows the detail screen for one cruise route. It loads the goods record for the goods id passed
 * in the intent, then uses that record to start the route and ship requests; the route result
 * starts the departure-port request and the ship result starts the album request. Each result
 * fills the header or one of four stacked fragments. onCreate calls initData (view lookups),
 * initView (listeners, fragments, share popup) and then initListener (first request), so every
 * view and fragment exists before a callback touches it. The fields goodsMaster and routeModel are
 * shared between callbacks and gate ordering and sharing, while lotCode and the date label carry
 * the chosen sailing into the order form.
 */
package com.garvaza.cruise.pro.general.routedetail;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvaza.cruise.R;
import com.garvaza.cruise.activity.LoginActivity;
import com.garvaza.cruise.activity.OrderFormActivity;
import com.garvaza.cruise.adapter.LottedDetailsAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.DepartPortModel;
import com.garvaza.cruise.model.RouteAlbumsModel;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.model.RouteShipModel;
import com.garvaza.cruise.model.StoreGoodsMasterModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.task.DepartPortCallback;
import com.garvaza.cruise.task.DepartPortTask;
import com.garvaza.cruise.task.OrderResultCallback;
import com.garvaza.cruise.task.OrderResultTask;
import com.garvaza.cruise.task.PagedResultCallback;
import com.garvaza.cruise.task.PagedResultTask;
import com.garvaza.cruise.task.RouteAlbumsCallback;
import com.garvaza.cruise.task.RouteAlbumsTask;
import com.garvaza.cruise.task.RouteShipCallback;
import com.garvaza.cruise.task.RouteShipTask;
import com.garvaza.cruise.util.DateUtils;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeImageListener;
import com.garvaza.cruise.util.ShareHelper;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.cruise.widget.HoveringScroll.MyHoveringScrollView;
import com.garvaza.cruise.widget.MyPagerGalleryView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks, touches, lot-list picks and each task's callback itself, so every
 * asynchronous result arrives on one of this class's methods.
 */
public class RouteDetailActivity extends BaseActivity implements OnClickListener, OnTouchListener, OnItemClickListener, RouteAlbumsCallback, DepartPortCallback, RouteShipCallback, OrderResultCallback, PagedResultCallback {

    private int routeId;
    /**
     * goodsId starts as the TAG_IDENT_GOODS extra (0 when absent), and onRouteLoaded replaces it
     * with the route record's goods ident. The favorite tasks send goodsId and storeId, and
     * storeId stays 0 until the route loads.
     */
    private int goodsId;
    private int storeId;

    /**
     * Sent to the order form as tag_code; it stays null while the goods record has no lots.
     */
    private String lotCode;

    private Button shareButton;
    private Button orderButton;

    /**
     * Inflated once in initData and used as the share popup's content; it holds the cancel button,
     * the call button and the route code label.
     */
    private View shareView;
    private PopupWindow sharePopup;

    private TextView tabDescText;
    private TextView tabTravelText;
    private TextView tabCostText;
    private TextView tabNoticeText;

    private View tabDescLine;
    private View tabTravelLine;
    private View tabCostLine;
    private View tabNoticeLine;

    private TextView titleText;
    private ImageButton collectButton;

    private MyPagerGalleryView galleryView;

    private ImageView storeImage;
    private TextView shipNameText;
    private TextView routeNameText;
    private TextView portText;

    private TextView dateText;
    /**
     * The toolbar share listener also reads this label: empty text blocks sharing.
     */
    TextView priceText;

    /**
     * Passed to the hovering scroll view as its top view in initData, and passed again each time
     * the lot dialog is built.
     */
    private LinearLayout topView;

    private MyHoveringScrollView scrollView;

    /**
     * Filled in initView in the order desc, travel, cost, notice, the same order in which the
     * fragments are added to their containers.
     */
    private List<Fragment> fragments;

    private TextView routeCodeText;
    private Button shareCancelButton;
    private Button shareCallButton;

    /**
     * Built on the first call of toggleLotDialog and reused by later calls, which only show or
     * hide it.
     */
    private Dialog lotDialog;
    private ListView lotListView;
    private Button lotCancelButton;

    /**
     * Stays null until a successful goods result arrives; the order button, the date tap and the
     * toolbar share all check it first.
     */
    StoreGoodsMasterModel goodsMaster;

    /**
     * Stays null until the route request succeeds; ordering and sharing need it.
     */
    RouteModel.DataBean routeModel;

    /**
     * descFragment receives ship info, the ship record and albums; travelFragment receives the
     * route and the departure port; costFragment shows the goods remark; noticeFragment shows the
     * goods tips.
     */
    private ShipDetailFragment descFragment;
    private RoutePortFragment travelFragment;
    private RouteIntroFragment costFragment;
    private RouteNoticeFragment noticeFragment;

    /**
     * Scrolls back to the top first, so the target's window position no longer depends on the
     * current scroll offset. It then scrolls so the target sits 100dp below that point. For
     * example, a target at y=1500 px on a density-3 screen gives 1500 - 300 = 1200.
     */
    private void scrollToView(int resId) {
        scrollView.syncScroll(0, 0);
        View target = findViewById(resId);
        int[] location = new int[2];
        target.getLocationInWindow(location);
        scrollView.syncScroll(0, location[1] - DensityUtil.dip2px(getHostActivity(), 100));
    }

    /**
     * Clears all four underlines to fully transparent (alpha byte 00) and all four labels to
     * black, then colours only the given pair with colorPrimary. Exactly one tab ends up
     * highlighted, provided the caller passes a matching line and label.
     */
    private void selectTab(View line, TextView text) {
        tabCostLine.setBackgroundColor(0x00FFFFFF);
        tabDescLine.setBackgroundColor(0x00FFFFFF);
        tabNoticeLine.setBackgroundColor(0x00FFFFFF);
        tabTravelLine.setBackgroundColor(0x00FFFFFF);

        tabDescText.setTextColor(Color.BLACK);
        tabTravelText.setTextColor(Color.BLACK);
        tabCostText.setTextColor(Color.BLACK);
        tabNoticeText.setTextColor(Color.BLACK);

        text.setTextColor(getResources().getColor(R.color.colorPrimary));
        line.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * The popup is MATCH_PARENT in both directions, so anchoring it at the bottom of the decor
     * view makes it cover the whole window.
     */
    private void toggleSharePopup(PopupWindow popupWindow) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Fills the header from the route record. The bare route name is kept as the label's tag so
     * that onItemClick can rebuild the text around a newly picked date.
     */
    private void fillRouteHeader(RouteModel.DataBean routeModel) {
        shipNameText.setText(routeModel.getShip_name());


        routeNameText.setTag(routeModel.getRoute_name());
        // Reads whatever date fillStoreInfo or a lot pick last wrote into dateText, so the header
        // line follows the currently displayed sailing.
        routeNameText.setText(DateUtils.toChineseDate(dateText.getText().toString()) + "  " + routeNameText.getTag());



        portText.setText(routeModel.getRoute_port() + "出发");

        List<RouteModel.DataBean.DailyDetails> dailyDetailsList = routeModel.getDailyDetails();
        if (dailyDetailsList.size() > 0) {
            String dailyTime = dailyDetailsList.get(0).getDaily_times();
        }


    }

    /**
     * Fills the store photo and banner, picks the date, price and lot code to display from the
     * lots, and lays out the feature tags.
     */
    private void fillStoreInfo(StoreGoodsMasterModel.DataBean data) {

        ImageLoader.getInstance().displayImage(data.getStore_photo(), storeImage, ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeImageListener());

        List<StoreGoodsMasterModel.DataBean.PhotoStoreDetailsBean> photoList = data.getPhotoStoreDetails();
        List<String> bannerPhotoList = new ArrayList<>();
        
        // With no thumbnails the banner is hidden and the single store image is shown instead;
        // otherwise the banner cycles the thumbnail paths in list order.
        if (photoList != null && photoList.size() > 0) {
            for (int i = 0; i < photoList.size(); i++) {
                String photoUrl = photoList.get(i).getPhoto_thumbnail_path();
                bannerPhotoList.add(photoUrl);
            }
            galleryView.initialize(this, bannerPhotoList, null, 3000, null, R.drawable.img_loading, R.drawable.head_default, null, null, View.VISIBLE);
        } else {
            galleryView.setVisibility(View.GONE);
            storeImage.setVisibility(View.VISIBLE);
        }

        // When lots exist, the first lot is the default for date, price and lotCode; the branches
        // below may override it.
        if(data.getLottedCount() > 0) {
            StoreGoodsMasterModel.DataBean.LottedDetailsBean lottedDetailsBean = data.getLottedDetails().get(0);


            // Both extras come from the launching screen. When a date is passed in, the price is
            // taken from the lot with that exact date. If no lot matches, the passed-in price
            // extra is kept; no screen sends one, so the first lot is shown below.
            String dateIndex = getIntent().getStringExtra("tagIndexDate");
            String price = getIntent().getStringExtra("tagIndexPrice");
            // lotCode starts as the first lot's code and follows the lot whose date matches the
            // passed one or, with goods_order "9", the attribute's lot; a lot picked in the
            // dialog changes it again.
            lotCode = lottedDetailsBean.getStock_lot_code();
            // Matches the passed date against stock_lot_date by exact string equality, so both
            // must use the same format for a lot to be found.
            if(dateIndex!=null)
            {
                dateText.setText(DateUtils.toChineseDate(dateIndex));
                List<StoreGoodsMasterModel.DataBean.LottedDetailsBean> tempList= data.getLottedDetails();
                for(int i =0;i<tempList.size();i++)
                {
                    if(tempList.get(i).getStock_lot_date().equals(dateIndex) )
                    {
                        price=tempList.get(i).getStock_prices();
                        lotCode = tempList.get(i).getStock_lot_code();
                        break;
                    }
                }
                // Drops the fractional part through Float: "1999.50" becomes "1999". A price that
                // is not numeric throws NumberFormatException here.
                if (!StringUtils.isEmpty(price))
                    price=  "" + Float.valueOf(price).intValue();
                priceText.setText(price);
            }
            else
            {
                dateText.setText(DateUtils.toChineseDate(lottedDetailsBean.getStock_lot_date()));
                // Uses the same truncation, so "3280.0" is shown as "3280".
                priceText.setText("" + Float.valueOf(lottedDetailsBean.getStock_prices()).intValue());
            }
            // Covers the case where no price was found, for example when no lot matched the passed
            // date: the first lot's date and price then replace what was shown.
            if(StringUtils.isEmpty(price))
            {
                dateText.setText(DateUtils.toChineseDate(lottedDetailsBean.getStock_lot_date()));
                priceText.setText("" + Float.valueOf(lottedDetailsBean.getStock_prices()).intValue());
            }
            // With goods_order "9" the date cannot be changed. The date and lot code come from the
            // lot whose code equals the first attribute option's text, and the price from the
            // goods itself. If no lot code matches, the date stays "".
            if(data.getGoods_order().equals("9"))
            {
                
                // Disables the date tap, which initView enabled, and greys the label with a
                // translucent colour, so the lot dialog cannot be opened.
                dateText.setClickable(false);
                dateText.setTextColor(0xCCCCCCCC);


                List<StoreGoodsMasterModel.DataBean.AttrOptDetailsBean> attrOptDetailsBeanList = data.getAttrOptDetails();
                // With no attribute options attrString is null, so no lot code can equal it and
                // the loop finds nothing.
                String attrString = attrOptDetailsBeanList != null && attrOptDetailsBeanList.size() > 0 ? attrOptDetailsBeanList.get(0).getOption_text() : null ;
                String date = "";
                // The price comes from the goods record rather than from the matched lot, and is
                // truncated to an integer like the other prices.
                String prices = data.getGoods_prices();
                if (attrOptDetailsBeanList != null && data.getLottedDetails() != null)
                    for (int i = 0; i < data.getLottedDetails().size(); i++)
                        if (data.getLottedDetails().get(i).getStock_lot_code().equals(attrString)) {
                            date = data.getLottedDetails().get(i).getStock_lot_date();
                            lotCode = data.getLottedDetails().get(i).getStock_lot_code();
                            data.getLottedDetails().get(i).getStock_prices();
                            break;
                        }
                
                dateText.setText(DateUtils.toChineseDate(date));
                priceText.setText("" + Float.valueOf(prices).intValue());
            }
        }
        else {
            // With no lots, a toast appears and the date label itself shows the no-sailings
            // message and stops responding to taps. The price label is left as it was, and the
            // order button checks the lot count again before ordering.
            ToastUtils .showToast(this, "该航线没有班次了");

            dateText.setClickable(false);
            dateText.setText("该航线没有班次了");
        }





        // Uses the layout's existing children as fixed slots for the comma-separated features.
        // With "A,B" and four children, the first two show A and B and the last two are cleared
        // and hidden. Features beyond the number of children are not shown.
        LinearLayout goodsFeatureLayout = (LinearLayout) findViewById(R.id.goods_feature_layout);
        String goods_feature = data.getGoods_feature();
        if (!StringUtils.isEmpty(goods_feature)) {
            goodsFeatureLayout.setVisibility(View.VISIBLE);

            String[] features = goods_feature.split(",");
            for (int i = 0; i < goodsFeatureLayout.getChildCount(); i++) {
                if (i < features.length) {
                    ((TextView) goodsFeatureLayout.getChildAt(i)).setText(features[i]);
                    goodsFeatureLayout.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) goodsFeatureLayout.getChildAt(i)).setText("");
                    goodsFeatureLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
        } else {
            // No features: hide the feature row and move the divider line into the filler layout
            LinearLayout ll = (LinearLayout) findViewById(R.id.hline);
            ((ViewGroup) ll.getParent()).removeView(ll);

            ViewGroup vg = (ViewGroup) goodsFeatureLayout.getParent();
            vg.setVisibility(View.GONE);
            LinearLayout llround = (LinearLayout) findViewById(R.id.layout_filler_line);
            llround.addView(ll);

        }

    }

    /**
     * Called with every result from initListener; a failed result only shows its error. The ship
     * and route requests are started before the header is filled, so their callbacks may arrive
     * in either order.
     */
    private void onStoreLoaded(StoreGoodsMasterModel storeGoodsMasterModel) {
        // Only the first data record is used. Success stores the model, starts the ship and route
        // requests, and then fills the screen synchronously.
        if (storeGoodsMasterModel.isSuccess()) {
            goodsMaster = storeGoodsMasterModel;

            String merchantId = storeGoodsMasterModel.getData().get(0).getStore_merchant();
            // The ship request is keyed by the store's merchant value, and its result arrives in
            // onRouteShipLoaded.
            new RouteShipTask(merchantId, this).start();

            // ident_route is a string parsed with Integer.valueOf, so a non-numeric value throws
            // NumberFormatException.
            routeId = Integer.valueOf(storeGoodsMasterModel.getData().get(0).getIdent_route());

            RequestParams params = SoapApi.buildStoreRouteMasterDefaultRequest(routeId);
            // A failed route result is ignored without a message, so routeModel stays null and
            // ordering and sharing stay blocked.
            ResultCallback callback = new ResultCallback<RouteModel>() {
                @Override
                public void onResult(RouteModel result) {
                    if (result.isSuccess()) {
                        onRouteLoaded(result.getData().get(0));
                    }
                }
            };
            RequestTask<RouteModel> task = new RequestTask<>(RouteModel.class, params, callback);
            task.start();

            StoreGoodsMasterModel.DataBean dataBean = storeGoodsMasterModel.getData().get(0);

            fillStoreInfo(dataBean);

            // Only the exact string "False" counts as not collected; any other value, "false"
            // included, shows the filled icon. The content description mirrors the icon because
            // onClick reads it to choose between collect and cancel.
            if(dataBean.getGoods_been_collected().equals("False"))
            {
                collectButton.setContentDescription("off");
                collectButton.setImageResource(R.drawable.img_favorite_off);
            }
            else
            {
                collectButton.setContentDescription("on");
                collectButton.setImageResource(R.drawable.img_favorite_on);
            }



            String nt= dataBean.getGoods_remark();
            String terms = dataBean.getGoods_tips();

            // Tips go to the notice fragment and the remark goes to the cost fragment, both with
            // "UTF-8" as the encoding argument.
            noticeFragment.showTerms(terms, null, "UTF-8");
            costFragment.showIntro(nt, null, "UTF-8");

        } else {
            ToastUtils.showToast(this, storeGoodsMasterModel.getError());
        }
    }

    /**
     * Stores the route and replaces storeId and goodsId with the route's values, which the
     * favorite tasks send. It then starts the departure-port request and fills the header and the
     * travel and desc fragments.
     */
    private void onRouteLoaded(RouteModel.DataBean routeModel) {

        this.routeModel = routeModel;

        storeId = routeModel.getIdent_store();
        goodsId = routeModel.getIdent_goods();
        // The route code goes into the share popup, not the page itself.
        routeCodeText.setText("" + routeModel.getRoute_code());

        String departPort = routeModel.getRoute_port();

        new DepartPortTask(departPort, this).start();

        fillRouteHeader(routeModel);
        travelFragment.showRoute(routeModel);

        descFragment.showShipInfo(routeModel);



        RatingBar ratingStar = (RatingBar) findViewById(R.id.star);
            TextView rateText = (TextView) findViewById(R.id.rate_text);

        // An empty score leaves the rating bar and label at their layout defaults. "4.5" sets 4.5
        // stars and shows "4.5".
        String rate  = routeModel.getShip_review_score();
        if(!StringUtils.isEmpty(rate)) {
            float rating = Float.valueOf(rate);
            ratingStar.setRating(rating);
            rateText.setText(""+rating);
        }

        
    }

    /**
     * Adds the current user's favorite for storeId and goodsId; the result arrives in
     * onOrderResult.
     */
    private void collectGoods() {

        int userId = BaseApplication.getInstance().getUserId();
        new OrderResultTask(userId, storeId, goodsId, this).start();
    }

    /**
     * Removes the favorite; the result arrives in onPagedResult.
     */
    private void cancelCollect() {
        int userId = BaseApplication.getInstance().getUserId();
        new PagedResultTask(userId, storeId, goodsId, this).start();
    }

    /**
     * ACTION_CALL dials without confirmation and needs CALL_PHONE, so it is reached only after the
     * permission check in onClick or a grant in onRequestPermissionsResult.
     */
    private void callService() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4001234567")));
    }

    /**
     * Request code 1 is the one onActivityResult checks before reloading.
     */
    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_FROM_USER", "LOGIN_REQUEST_FROM_USER");
        startActivityForResult(intent, 1);
    }

    /**
     * On later calls, an existing dialog is only shown or dismissed. The first call inflates the
     * lot list and builds the dialog around an adapter over goodsMaster.
     */
    private void toggleLotDialog() {

        if (lotDialog != null) {
            if (!lotDialog.isShowing()) {
                lotDialog.show();
                return;
            } else if (lotDialog.isShowing()) {
                lotDialog.dismiss();
                return;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.dialog_lot_list, null);

        lotListView = (ListView) rootView.findViewById(R.id.lot_list);
        lotCancelButton = (Button) rootView.findViewById(R.id.dialog_lot_cancel);

        lotDialog = new AlertDialog.Builder(this,R.style.MyDialogStyle).create();
          WindowManager.LayoutParams wl =new WindowManager.LayoutParams();

        int h = getWindowManager().getDefaultDisplay().getHeight();
        // Caps the list at two thirds of the display height, for example 1280 px on a 1920 px
        // display, so a long lot list scrolls inside the dialog.
        LinearLayout.LayoutParams lbps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,2*h/3);
        lotListView.setLayoutParams(lbps);
        // Picking a row goes to onItemClick, which closes the dialog and applies the chosen lot.
        lotListView.setOnItemClickListener(this);

        LottedDetailsAdapter lotAdapter = new LottedDetailsAdapter(this, goodsMaster);
        lotListView.setAdapter(lotAdapter);

        wl.height =WindowManager.LayoutParams.WRAP_CONTENT; wl.width= WindowManager.LayoutParams.WRAP_CONTENT; wl.gravity= Gravity.CENTER;

        
        lotDialog.getWindow().setAttributes(wl);

        // A tap outside the dialog dismisses it without changing the lot.
        lotDialog.setCanceledOnTouchOutside(true);

        lotCancelButton.setOnClickListener(this);

        scrollView.setTopView(topView);

        // On this first call the dialog is not yet showing, so it is shown, and its content is set
        // after show().
        if (lotDialog.isShowing()) {
            lotDialog.dismiss();
        } else {
            lotDialog.show();
            lotDialog.setContentView(rootView);
        }
    }

    /**
     * Looks up the views the later steps use. The share popup's buttons and route code label are
     * found in the inflated shareView, not in the activity layout.
     */
    @Override
    protected void initData() {
        titleText= (TextView)findViewById(R.id.cc_toolbar_title_text);
        collectButton = (ImageButton) findViewById(R.id.toolbar_favorite);


        galleryView = (MyPagerGalleryView) findViewById(R.id.desc_gallery);

        storeImage = (ImageView) findViewById(R.id.store_image);
        shipNameText = (TextView) findViewById(R.id.shipname_text);
        routeNameText = (TextView) findViewById(R.id.routename_text);
        portText = (TextView) findViewById(R.id.port_text);
        dateText = (TextView) findViewById(R.id.date_text);
        priceText = (TextView) findViewById(R.id.price_text);

        shareButton = (Button) findViewById(R.id.goods_share);
        orderButton = (Button) findViewById(R.id.goods_order);
        shareView = LayoutInflater.from(this).inflate(R.layout.popup_share, null);
        shareCancelButton = (Button) shareView.findViewById(R.id.sharepopup_cancel);
        shareCallButton = (Button) shareView.findViewById(R.id.sharepopup_call);
        routeCodeText = (TextView) shareView.findViewById(R.id.sharepopup_code);

        tabDescText = (TextView) findViewById(R.id.tab_desc_text);
        tabTravelText = (TextView) findViewById(R.id.tab_travel_text);
        tabCostText = (TextView) findViewById(R.id.tab_cost_text);
        tabNoticeText = (TextView) findViewById(R.id.tab_notice_text);

        tabDescLine = findViewById(R.id.tab_desc_line);
        tabTravelLine = findViewById(R.id.tab_travel_line);
        tabCostLine = findViewById(R.id.tab_cost_line);
        tabNoticeLine = findViewById(R.id.tab_notice_line);


        topView = (LinearLayout) findViewById(R.id.mvtophead);
        scrollView = (MyHoveringScrollView) findViewById(R.id.scrollview);
        scrollView.setTopView(topView);
        // onTouch returns false, so this listener never consumes the scroll view's touches.
        scrollView.setOnTouchListener(this);
    }

    /**
     * On success, shows the empty favorite icon and sets the description to "off", so the next tap
     * adds the favorite again; a failure changes nothing.
     */
    @Override
    public void onPagedResult(ServiceResult result) {
        if (result.isSuccess()) {
            this.collectButton.setImageResource(R.drawable.img_favorite_off);
            this.collectButton.setContentDescription("off");
            Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed port result is ignored, and the travel fragment keeps only the route data.
     */
    @Override
    public void onDepartPortLoaded(DepartPortModel departPortModel) {
        if (departPortModel.isSuccess()) {
            travelFragment.showPort(departPortModel);
        }
    }

    @Override
    public void onRouteAlbumsLoaded(RouteAlbumsModel albumsModel) {

        if (albumsModel.isSuccess()) {
            descFragment.showAlbums(albumsModel);
        } else {
            ToastUtils.showToast(this, albumsModel.getError());
        }
    }

    /**
     * Passes the ship record to the desc fragment and starts the album request with the ship's
     * ident parsed as an int; the albums arrive in onRouteAlbumsLoaded.
     */
    @Override
    public void onRouteShipLoaded(RouteShipModel shipModel) {

        if (shipModel.isSuccess()) {
            descFragment.setShip(shipModel);

            int ident = Integer.valueOf(shipModel.getIdent());
            new RouteAlbumsTask(ident, "", 1, 3, this).start();
        } else {
            ToastUtils.showToast(this, shipModel.getError());
        }
    }

    /**
     * Wires listeners, adds the four fragments and builds the share popup. The favorite state
     * starts as "off" until the goods record says otherwise.
     */
    @Override
    protected void initView() {

        titleText.setText("航线详情");
        titleText.setOnClickListener(this);

        collectButton.setVisibility(View.VISIBLE);
        collectButton.setContentDescription("off");
        collectButton.setOnClickListener(this);

        dateText.setClickable(true);
        dateText.setOnClickListener(this);
        tabDescText.setOnClickListener(this);
        tabTravelText.setOnClickListener(this);
        tabCostText.setOnClickListener(this);
        tabNoticeText.setOnClickListener(this);

        fragments = new ArrayList<>();
        descFragment = new ShipDetailFragment();
        travelFragment = new RoutePortFragment();
        costFragment = new RouteIntroFragment();
        noticeFragment = new RouteNoticeFragment();
        fragments.add(descFragment);
        fragments.add(travelFragment);
        fragments.add(costFragment);
        fragments.add(noticeFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.desc_fragment_container, descFragment, "desc");
        transaction.add(R.id.travel_fragment_container, travelFragment, "travel");
        transaction.add(R.id.cost_fragment_container, costFragment, "cost");
        transaction.add(R.id.notice_fragment_container, noticeFragment, "notice");
        transaction.commit();

        // The description tab starts highlighted to match the page's initial scroll position.
        selectTab(tabDescLine, tabDescText);

        shareButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);

        shareCancelButton.setOnClickListener(this);
        shareCallButton.setOnClickListener(this);

        // The popup covers the full screen with a fully transparent background (alpha byte 00),
        // and it is focusable so that it takes key and touch input while shown.
        sharePopup = new PopupWindow(this);
        ColorDrawable alphaDrawable = new ColorDrawable(0x00449900);
        sharePopup.setBackgroundDrawable(alphaDrawable);
        sharePopup.setClippingEnabled(false);
        sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setFocusable(true);
        sharePopup.setContentView(shareView);


        // The toolbar share works only after both the goods and the route have loaded; until then
        // the tap does nothing.
        final ImageButton shareBtn = (ImageButton) findViewById(R.id.toolbar_share);
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(routeModel != null && goodsMaster!=null)
                {
                    if(StringUtils.isEmpty(priceText.getText().toString())) {
                        ToastUtils.showToast(getActivityContext(), "没有航向可以分享");
                        return;
                    }
                    String urlStr = routeModel.getRoute_share_link();

                    String shipName = routeModel.getRoute_ship();

                    StoreGoodsMasterModel.DataBean dataBean = goodsMaster.getData().get(0);
                    String theme = dataBean.getGoods_theme();

                    // The shared date is the passed date extra or, without one, the first lot's
                    // date, not the date currently shown after a lot pick.
                    String dateIndex = getIntent().getStringExtra("tagIndexDate");
                    if (StringUtils.isEmpty(dateIndex) )
                        dateIndex = dataBean.getLottedDetails().get(0).getStock_lot_date();

                    ShareHelper helper = new ShareHelper();

                    helper.setShareContent("蓝海假期", "蓝海假期", "【" + shipName + "】" + dateIndex + theme, urlStr,
                            "http://www.cruise-share.example", "");

                    // The share image is cached before share() is called, so the share step can
                    // use it.
                    helper.cacheShareImage(getActivityContext());

                    helper.share(getHostActivity());
                }
            }
        });
    }

    /**
     * On success, shows the filled favorite icon and sets the description to "on", so the next tap
     * cancels the favorite; a failure changes nothing.
     */
    @Override
    public void onOrderResult(ServiceResult result) {
        if (result.isSuccess()) {
            this.collectButton.setImageResource(R.drawable.img_favorite_on);
            this.collectButton.setContentDescription("on");
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the goods record for the intent's goods id and the current user id. It runs again
     * after a successful login, so the favorite state is refetched for the logged-in user.
     */
    @Override
    protected void initListener() {
        super.initListener();

        // Reset from the intent on each call, which undoes the route's goods id until the route
        // loads again.
        goodsId = getIntent().getIntExtra("TAG_IDENT_GOODS", 0);
        int userId = BaseApplication.getInstance().getUserId();

        String dateIndex = getIntent().getStringExtra("tagIndexDate");

        RequestParams params = SoapApi.buildStoreGoodsMasterRequest(goodsId, userId);
        ResultCallback callback = new ResultCallback<StoreGoodsMasterModel>() {
            @Override
            public void onResult(StoreGoodsMasterModel result) {
                onStoreLoaded(result);
            }
        };
        RequestTask<StoreGoodsMasterModel> task = new RequestTask<>(StoreGoodsMasterModel.class, params, callback);
        task.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reload the details after a successful login
            initListener();
        }
    }

    /**
     * Dispatches every click this activity listens for by view id, including the buttons inside
     * the share popup and the lot dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The toolbar title works as a back button.
            case R.id.cc_toolbar_title_text:
            {
                super.onBackPressed();
            }
            break;
            case R.id.tab_desc_text:
                scrollToView(R.id.desc_fragment_container);
                selectTab(tabDescLine, tabDescText);
                break;
            case R.id.tab_travel_text:
                scrollToView(R.id.travel_fragment_container);
                selectTab(tabTravelLine, tabTravelText);
                break;
            case R.id.tab_cost_text:
                scrollToView(R.id.cost_fragment_container);
                selectTab(tabCostLine, tabCostText);
                break;
            case R.id.tab_notice_text:
                scrollToView(R.id.notice_fragment_container);
                selectTab(tabNoticeLine, tabNoticeText);
                break;
            case R.id.toolbar_favorite:

                // A user name of "0" is treated as logged out: a toast appears and the login
                // screen opens with request code 1.
                if(BaseApplication.getInstance().getUserName().equals("0"))
                {
                    ToastUtils.showToast(this,"未登陆");
                    goToLogin();
                    break;
                }
                // The content description set by the result callbacks acts as the favorite state:
                // "off" adds and anything else cancels.
                if (this.collectButton.getContentDescription().toString().equals("off")) {
                    collectGoods();
                } else {
                    cancelCollect();
                }
                break;
            case R.id.goods_share:
                toggleSharePopup(sharePopup);
                break;
            case R.id.goods_order:
                // Ordering is ignored until both the goods and the route records have loaded.
                if(goodsMaster==null||routeModel==null)
                    return;
                if(BaseApplication.getInstance().getUserName().equals("0")) {
                    ToastUtils.showToast(this,"未登陆");
                    goToLogin();
                    break;
                }
                // A goods record with no lots cannot be ordered, which matches the disabled date
                // label.
                if(goodsMaster.getData().get(0).getLottedCount() == 0)
                {
                    ToastUtils.showToast(this,"该航线没有班次了");
                    break;
                }
                // Passes the store and goods idents, both models, the lot code and the displayed
                // date to the order form.
                Intent intent = new Intent(this, OrderFormActivity.class);
                intent.putExtra("TAG_IDENT_STORE", goodsMaster.getData().get(0).getIdent_store());
                intent.putExtra("TAG_IDENT_GOODS", goodsMaster.getData().get(0).getIdent());

                intent.putExtra("TAG_STORE_GOODS_MASTER", goodsMaster);
                intent.putExtra("TAG_STORE_ROUTE_MASTER", routeModel);
                intent.putExtra("tag_code", lotCode);
                // The order date is read back from the label through fromChineseDate, so it
                // follows any lot picked in the dialog.
                intent.putExtra("tag_date", DateUtils.fromChineseDate(dateText.getText().toString()));

                startActivity(intent);

                break;
            case R.id.sharepopup_cancel:
                toggleSharePopup(sharePopup);
                break;
            case R.id.sharepopup_call:
                // Request code 0 is handled in onRequestPermissionsResult, which places the call
                // once the call permission is granted. The popup closes in both branches.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    // Asks for a group of phone permissions, but only the CALL_PHONE result
                    // decides whether the call is placed.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ADD_VOICEMAIL},
                            0);
                } else {
                    callService();
                }
                toggleSharePopup(sharePopup);
                break;

            // The dialog is showing when its cancel button is tapped, so the toggle dismisses it.
            case R.id.dialog_lot_cancel:
                toggleLotDialog();
                break;
            // The date tap is ignored until the goods record has loaded. With goods_order "9" or
            // with no lots, fillStoreInfo has already made the label not clickable.
            case R.id.date_text:
                if (goodsMaster == null)
                    break;
                toggleLotDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Returning false leaves every touch to the scroll view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Views must be looked up before initView wires them, and fragments must exist before
     * initListener's request can call back into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner gallery when the activity is destroyed.
        galleryView.release();
    }

    /**
     * Closes the dialog first, then applies the picked lot: its code becomes lotCode, and its date
     * and truncated price replace the labels ("2599.00" shows as "2599").
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        toggleLotDialog();
        StoreGoodsMasterModel.DataBean.LottedDetailsBean lottedDetailsBean = (StoreGoodsMasterModel.DataBean.LottedDetailsBean)parent.getItemAtPosition(position);

        lotCode = lottedDetailsBean.getStock_lot_code();
        dateText.setText(DateUtils.toChineseDate(lottedDetailsBean.getStock_lot_date()));
        priceText.setText("" + Float.valueOf(lottedDetailsBean.getStock_prices()).intValue());

        // Rebuilds the header line from the new date and the bare route name kept in the label's
        // tag.
        routeNameText.setText(DateUtils.toChineseDate(lottedDetailsBean.getStock_lot_date()) + "  " + routeNameText.getTag());
    }



    /**
     * Handles only request code 0, the one sent from the popup's call button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 0: {
                // A denied or missing call permission blocks the call and shows the settings hint
                // instead.
                boolean flag = false;
                // Searches for CALL_PHONE in the results, bounded by both array lengths. Empty
                // arrays, as with a cancelled request, leave flag false and show the settings
                // hint.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++)
                    if (Manifest.permission.CALL_PHONE.equals(permissions[i])) {
                        flag = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    }
                if (flag) callService();
                else ToastUtils.showToastWithDuration(getHostActivity(), "您没有授权该权限：\n-》手机设置\n-》权限管理\n-》蓝海假期—允许电话相关权限", Toast.LENGTH_LONG);
                break;
            }
            default:
                break;
        }
    }
    
}
