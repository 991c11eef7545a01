/*
 * Shows two cruise routes side by side for comparison, each loaded by a chain of three requests:
 * the route itself, then its store goods master (the list of sailing lots), then the cabin stock
 * prices for the selected lot. The two chains run independently and fill the same kind of views on
 * the left (1) and right (2) sides, storing results in paired fields. A handler-driven poll waits
 * until both price chains have set their loaded flags, then compares ship figures and per-day
 * cabin prices, shows up or down icons, and pads the shorter daily list so both columns line up.
 * Clicks on the lot dates open a shared popup for choosing a lot, and the order buttons open the
 * route detail screen for that side.
 */
package com.garvaza.cruise.pro.home.route;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.DailyDetailsAdapter;
import com.garvaza.cruise.adapter.LotSelectAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.DateUtils;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.model.StockLottedModelV3;
import com.garvaza.cruise.model.StoreGoodsMasterModel;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RouteBetween  extends BaseActivity {


    /**
     * Default route identifiers, used only when the launching intent carries no "ident_route1" or
     * "ident_route2" extra.
     */
    private int routeId1 = 4894, routeId2 = 4860;

    /**
     * Filters sent with each side's route request; nothing in this class changes them.
     */
    String filter1 = "", filter2 = "";

    /**
     * Created on the thread that builds the activity, normally the main thread, so posted
     * runnables such as pollRunnable can touch views.
     */
    Handler handler = new Handler();

    /**
     * Records which date was last tapped: 0 for the first route, 1 for the second.
     */
    int selectedSide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because initView and every bind method look up views in this
        // layout.
        setContentView(R.layout.activity_route_between);
        initView();
    }

    @Override
    protected void initView() {
        TextView titleTxt = (TextView) findViewById(R.id.txt_title);
        titleTxt.setText("");
        titleTxt.setOnClickListener(clickListener);

        startText1 = (TextView) findViewById(R.id.txt_start_info1);
        endText1 = (TextView) findViewById(R.id.txt_end_info1);

        startText2 = (TextView) findViewById(R.id.txt_start_info2);
        endText2 = (TextView) findViewById(R.id.txt_end_info2);

        voyageUpIcon = (ImageView) findViewById(R.id.ic_up1_voyage);
        passengerUpIcon = (ImageView) findViewById(R.id.ic_up2_passenger);
        tonnageUpIcon = (ImageView) findViewById(R.id.ic_up3_tonnage);

        voyageDownIcon = (ImageView) findViewById(R.id.ic_down1_voyage);
        passengerDownIcon = (ImageView) findViewById(R.id.ic_down2_passenger);
        tonnageDownIcon = (ImageView) findViewById(R.id.ic_down3_tonnage);

        stockUpIcon0 = (ImageView) findViewById(R.id.ic_up_stock0);
        stockUpIcon1 = (ImageView) findViewById(R.id.ic_up_stock1);
        stockUpIcon2 = (ImageView) findViewById(R.id.ic_up_stock2);
        stockUpIcon3 = (ImageView) findViewById(R.id.ic_up_stock3);

        stockDownIcon0 = (ImageView) findViewById(R.id.ic_down_stock0);
        stockDownIcon1 = (ImageView) findViewById(R.id.ic_down_stock1);
        stockDownIcon2 = (ImageView) findViewById(R.id.ic_down_stock2);
        stockDownIcon3 = (ImageView) findViewById(R.id.ic_down_stock3);


        dailyList1 = (ListView) findViewById(R.id.list_daily_details1);
        dailyList2 = (ListView) findViewById(R.id.list_daily_details2);

        // One daily-list row is 36 dp, converted to pixels for this screen's density; the adapters
        // and the padding heights in pollRunnable both use it.
        rowHeight = DensityUtil.dip2px(getActivityContext(), 36.0f);

        // Intent extras override the defaults only when present; getIntExtra returns the current
        // field value otherwise.
        routeId1 = getIntent().getIntExtra("ident_route1", routeId1);
        routeId2 = getIntent().getIntExtra("ident_route2", routeId2);

        // Both requests are started at once and may finish in either order, which is why the
        // comparison waits for flags instead of running in a callback.
        requestFirstRoute();
        requestSecondRoute();

        // Starts the readiness poll; pollRunnable reposts itself every 600 ms until both sides are
        // ready.
        handler.postDelayed(pollRunnable, 600);
    }

    /**
     * Fills the left column from the first route's data, then starts the lot request whose
     * callback starts the price request, so prices for this side load only after route data and
     * lots both arrive.
     */
    private void bindFirstRoute(RouteModel model) {
        // Only the first entry of the response is used; an empty data list throws here.
        route1 = model.getData().get(0);
        ImageView logoIcon = (ImageView) findViewById(R.id.img_ship_logo1);
        ImageView coverIcon = (ImageView) findViewById(R.id.img_route_cover1);
        TextView nameText = (TextView) findViewById(R.id.txt_ship_name1);
        TextView voyageText = (TextView) findViewById(R.id.txt_ship_voyage1);
        TextView passengerText = (TextView) findViewById(R.id.txt_ship_passenger1);
        TextView highnessText = (TextView) findViewById(R.id.txt_ship_highness1);
        TextView tonnageText = (TextView) findViewById(R.id.txt_ship_tonnage1);
        TextView featureText = (TextView) findViewById(R.id.txt_route_feature1);
        TextView totalDaysText = (TextView) findViewById(R.id.txt_route_day_count1);

        TextView sailingDaysText = (TextView) findViewById(R.id.txt_sailing_days1);
        TextView dockDaysText = (TextView) findViewById(R.id.txt_dock_days1);

        // Logo and cover are loaded asynchronously by the image loader with the shared loading
        // options.
        ImageLoader.getInstance().displayImage(route1.getCruises_logo(), logoIcon, ImageConstants.OPTIONS_LOADING_ICON_ALT);
        ImageLoader.getInstance().displayImage(route1.getRoute_photo(), coverIcon, ImageConstants.OPTIONS_LOADING_ICON_ALT);

        nameText.setText(route1.getShip_name());
        voyageText.setText(route1.getShip_first_voyage() + "");
        passengerText.setText(route1.getShip_passenger() + "");
        highnessText.setText(route1.getShip_highness() + "");
        tonnageText.setText(route1.getShip_tonnage() + "");
        // Commas are removed from the feature text before it is parsed as HTML.
        featureText.setText(Html.fromHtml(route1.getCruises_feature().replace(",", "")));
        // Shows the day count followed by that count minus one, so an 8-entry route gives 8 and 7.
        totalDaysText.setText(route1.getDailyCount() + "" + (route1.getDailyCount()-1) + "");


        // Each of the first getDailyCount entries is a dock day when its dock flag is set and a
        // sailing day otherwise; for 8 entries with 3 docked this shows 5 and 3.
        int sailingDays = 0, dockDays = 0;
        for (int i = 0; i < route1.getDailyCount(); i++) {
            if (route1.getDailyDetails().get(i).getDaily_dock()) dockDays++;
            else sailingDays++;
        }
        sailingDaysText.setText(sailingDays + "");
        dockDaysText.setText(dockDays + "");

        // Kept in fields for the lot request, the price request and the order button's intent.
        goodsIdent1 = route1.getIdent_goods();
        storeIdent1 = route1.getIdent_store();

        Button b = (Button) findViewById(R.id.btn_order1);
        b.setOnClickListener(clickListener);

        // Asks for the goods master of this route; the second argument is passed as 0.
        new RequestTask<>(StoreGoodsMasterModel.class,
                SoapApi.buildStoreGoodsMasterRequest(goodsIdent1, 0),
                new ResultCallback<StoreGoodsMasterModel>() {
                    @Override
                    public void onResult(final StoreGoodsMasterModel dataBeen) {
                        // Stored before the success check, so the lot popup adapter gets this
                        // model even when the request reports failure.
                        lottedModel1 = dataBeen;

                        if (dataBeen.isSuccess()) {
                            StoreGoodsMasterModel.DataBean master = dataBeen.getData().get(0);
                            dateText1 = (TextView) findViewById(R.id.txt_lot_date1);
                            // Without any lots there is no date or lot code, so the date, start
                            // and end texts and the price request are all skipped.
                            if (master.getLottedCount() > 0) {
                                // lottedIndex1 selects the lot; at its default of 0 this is the
                                // first lot.
                                lotDate1 = master.getLottedDetails().get(lottedIndex1).getStock_lot_date();
                                dateText1.setText(lotDate1);
                                RouteModel.DataBean.DailyDetails dayInfo =
                                        route1.getDailyDetails().get(0);
                                // The start text pairs the lot date, shifted by 0 days, with the
                                // first day's city and time.
                                startText1.setText(DateUtils.addDaysToMonthDay(lotDate1, 0) + " " +
                                        dayInfo.getDaily_city() + " " + dayInfo.getDaily_times());

                                // The end date is the lot date shifted by the last entry's order
                                // minus one; a last entry with order 8 shifts it by 7 days.
                                RouteModel.DataBean.DailyDetails endInfo =
                                        route1.getDailyDetails().get(route1.getDailyCount() - 1);
                                endText1.setText(DateUtils.addDaysToMonthDay(
                                        lotDate1, endInfo.getDaily_order() - 1) +
                                        "  " + endInfo.getDaily_city() + "  " + endInfo.getDaily_times());

                                // Requests cabin stock for this store and goods, limited to the
                                // selected lot's code.
                                new RequestTask<>(StockLottedModelV3.class,
                                        SoapApi.buildStockCabinInfoRequest(storeIdent1,
                                                goodsIdent1,
                                                "",
                                                master.getLottedDetails().get(lottedIndex1).getStock_lot_code()),
                                        new ResultCallback<StockLottedModelV3>() {
                                            @Override
                                            public void onResult(StockLottedModelV3 dataBeen) {
                                                if (dataBeen.isSuccess()) {

                                                    TextView price1 = (TextView) findViewById(R.id.txt_price_1st1);
                                                    TextView price2 = (TextView) findViewById(R.id.txt_price_2nd1);
                                                    TextView price3 = (TextView) findViewById(R.id.txt_price_3rd1);
                                                    TextView price4 = (TextView) findViewById(R.id.txt_price_alone1);

                                                    TextView ratio1 = (TextView) findViewById(R.id.txt_ratio_1st1);
                                                    TextView ratio2 = (TextView) findViewById(R.id.txt_ratio_2nd1);
                                                    TextView ratio3 = (TextView) findViewById(R.id.txt_ratio_3rd1);
                                                    TextView ratio4 = (TextView) findViewById(R.id.txt_ratio_alone1);

                                                    // A fresh array of four zeros; a slot no row fills
                                                    // stays 0, which pollRunnable reads as no price and
                                                    // then hides both icons for that cabin.
                                                    stockPrices1 = new int[4];
                                                    fillStockPrices(dataBeen, stockPrices1, route1.getDailyCount(),
                                                            price1, price2, price3, price4,
                                                            ratio1, ratio2 ,ratio3, ratio4);

                                                    // Set only after the prices are stored, so
                                                    // pollRunnable never reads stockPrices1 before it is
                                                    // filled.
                                                    stock1Loaded = true;
                                                }
                                            }
                                        }).start();
                            } else {
                                // In this branch lotDate1 keeps its earlier value, null on first
                                // load, and no price request runs, so stock1Loaded stays false and
                                // the comparison never runs.
                                dateText1.setText("该航线没有班次了");
                            }

                            // The date stays clickable in both branches, so the lot popup can open
                            // even when no lot exists.
                            dateText1.setOnClickListener(clickListener);


                            // The daily list adapter gets the lot date, the route's daily entries
                            // and the row height; it is built even when no lot exists.
                            dailyAdapter1 = new DailyDetailsAdapter(
                                    lotDate1,
                                    route1.getDailyDetails(),
                                    rowHeight
                            );
                            dailyList1.setAdapter(dailyAdapter1);
                        }
                    }
                }
        ).start();

    }

    // Shows the four cabin prices and stores each one divided by the day count for comparison.
    final void fillStockPrices(StockLottedModelV3 dataBeen, int[] prices, int siblingLength,
                               TextView price1, TextView price2, TextView price3, TextView price4,
                               TextView ratio1, TextView ratio2, TextView ratio3, TextView ratio4) {
        // Every price and ratio cell is cleared first, so a cabin with no matching row is left
        // blank.
        price1.setText("");
        price2.setText("");
        price3.setText("");
        price4.setText("");
        ratio1.setText("");
        ratio2.setText("");
        ratio3.setText("");
        ratio4.setText("");
        // Walks getTotalCount rows; a row that throws while being read or parsed is skipped and
        // the loop continues with the next row.
        for (int j = 0; j < dataBeen.getTotalCount(); j++) {
            try {
                // Keeps only the part before the first dot, so a price of "12,999.00" shows as
                // "12,999".
                String price = dataBeen.getData().get(j).getStock_prices().split("\\.")[0];
                String colorName = dataBeen.getData().get(j).getStock_color_name();
                if (colorName.contains("")) {
                    price1.setText(price + "");
                    // The per-day value drops the commas and uses integer division by the day
                    // count: 12999 over 8 days gives 1624.
                    prices[0] = Integer.parseInt(price.replace(",", "")) / siblingLength;
                    ratio1.setText("(" + prices[0] + "");
                } else if (colorName.contains("")) {
                    price2.setText(price + "");
                    prices[1] = Integer.parseInt(price.replace(",", "")) / siblingLength;
                    ratio2.setText("(" + prices[1] + "");
                } else if (colorName.contains("")) {
                    price3.setText(price + "");
                    prices[2] = Integer.parseInt(price.replace(",", "")) / siblingLength;
                    ratio3.setText("(" + prices[2] + "");
                } else if (colorName.contains("")) {
                    price4.setText(price + "");
                    prices[3] = Integer.parseInt(price.replace(",", "")) / siblingLength;
                    ratio4.setText("(" + prices[3] + "");
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Mirrors bindFirstRoute for the right column, with the second-side views and fields; any
     * change to one side's logic must be made to the other as well.
     */
    private void bindSecondRoute(RouteModel model) {
        // Only the first entry of the response is used, as on the first side.
        route2 = model.getData().get(0);
        ImageView logoIcon = (ImageView) findViewById(R.id.img_ship_logo2);
        ImageView coverIcon = (ImageView) findViewById(R.id.img_route_cover2);
        TextView nameText = (TextView) findViewById(R.id.txt_ship_name2);
        TextView voyageText = (TextView) findViewById(R.id.txt_ship_voyage2);
        TextView passengerText = (TextView) findViewById(R.id.txt_ship_passenger2);
        TextView highnessText = (TextView) findViewById(R.id.txt_ship_highness2);
        TextView tonnageText = (TextView) findViewById(R.id.txt_ship_tonnage2);
        TextView featureText = (TextView) findViewById(R.id.txt_route_feature2);
        TextView totalDaysText = (TextView) findViewById(R.id.txt_route_day_count2);

        TextView sailingDaysText = (TextView) findViewById(R.id.txt_sailing_days2);
        TextView dockDaysText = (TextView) findViewById(R.id.txt_dock_days2);

        ImageLoader.getInstance().displayImage(route2.getCruises_logo(), logoIcon, ImageConstants.OPTIONS_LOADING_ICON_ALT);
        ImageLoader.getInstance().displayImage(route2.getRoute_photo(), coverIcon, ImageConstants.OPTIONS_LOADING_ICON_ALT);
        nameText.setText(route2.getShip_name());
        voyageText.setText(route2.getShip_first_voyage() + "");
        passengerText.setText(route2.getShip_passenger() + "");
        highnessText.setText(route2.getShip_highness() + "");
        tonnageText.setText(route2.getShip_tonnage() + "");
        featureText.setText(Html.fromHtml(route2.getCruises_feature().replace(",", "")));
        totalDaysText.setText(route2.getDailyCount() + "" + (route2.getDailyCount()-1) + "");


        int sailingDays = 0, dockDays = 0;
        for (int i = 0; i < route2.getDailyCount(); i++) {
            if (route2.getDailyDetails().get(i).getDaily_dock()) dockDays++;
            else sailingDays++;
        }
        sailingDaysText.setText(sailingDays + "");
        dockDaysText.setText(dockDays + "");

        goodsIdent2 = route2.getIdent_goods();
        storeIdent2 = route2.getIdent_store();

        Button b = (Button) findViewById(R.id.btn_order2);
        b.setOnClickListener(clickListener);

        new RequestTask<>(StoreGoodsMasterModel.class,
                SoapApi.buildStoreGoodsMasterRequest(goodsIdent2, 0),
                new ResultCallback<StoreGoodsMasterModel>() {
                    @Override
                    public void onResult(final StoreGoodsMasterModel dataBeen) {
                        // Stored before the success check; the second lot popup reads it.
                        lottedModel2 = dataBeen;

                        if (dataBeen.isSuccess()) {
                            StoreGoodsMasterModel.DataBean master = dataBeen.getData().get(0);
                            dateText2 = (TextView) findViewById(R.id.txt_lot_date2);
                            if (master.getLottedCount() > 0) {
                                // lottedIndex2 picks the lot whose date and code are used below.
                                lotDate2 = master.getLottedDetails().get(lottedIndex2).getStock_lot_date();
                                dateText2.setText(lotDate2);
                                RouteModel.DataBean.DailyDetails dayInfo =
                                        route2.getDailyDetails().get(0);
                                startText2.setText(DateUtils.addDaysToMonthDay(lotDate2, 0) + " " +
                                        dayInfo.getDaily_city() + " " + dayInfo.getDaily_times());

                                RouteModel.DataBean.DailyDetails endInfo =
                                        route2.getDailyDetails().get(route2.getDailyCount() - 1);
                                // Shifted by the last entry's order minus one, as on the first
                                // side.
                                endText2.setText(DateUtils.addDaysToMonthDay(
                                        lotDate2, endInfo.getDaily_order() - 1) +
                                        "  " + endInfo.getDaily_city() + "  " + endInfo.getDaily_times());

                                new RequestTask<>(StockLottedModelV3.class,
                                        SoapApi.buildStockCabinInfoRequest(storeIdent2,
                                                goodsIdent2,
                                                "",
                                                master.getLottedDetails().get(lottedIndex2).getStock_lot_code()),
                                        new ResultCallback<StockLottedModelV3>() {
                                            @Override
                                            public void onResult(StockLottedModelV3 dataBeen) {
                                                if (dataBeen.isSuccess()) {

                                                    TextView price1 = (TextView) findViewById(R.id.txt_price_1st2);
                                                    TextView price2 = (TextView) findViewById(R.id.txt_price_2nd2);
                                                    TextView price3 = (TextView) findViewById(R.id.txt_price_3rd2);
                                                    TextView price4 = (TextView) findViewById(R.id.txt_price_alone2);

                                                    TextView ratio1 = (TextView) findViewById(R.id.txt_ratio_1st2);
                                                    TextView ratio2 = (TextView) findViewById(R.id.txt_ratio_2nd2);
                                                    TextView ratio3 = (TextView) findViewById(R.id.txt_ratio_3rd2);
                                                    TextView ratio4 = (TextView) findViewById(R.id.txt_ratio_alone2);

                                                    // New zero-filled array for the second side's four
                                                    // per-day prices.
                                                    stockPrices2 = new int[4];
                                                    fillStockPrices(dataBeen, stockPrices2, route2.getDailyCount(),
                                                            price1, price2, price3, price4,
                                                            ratio1, ratio2 ,ratio3, ratio4);

                                                    // Set last, after stockPrices2 is filled, so the
                                                    // poll only reads complete data.
                                                    stock2Loaded = true;
                                                }
                                            }
                                        }).start();
                            } else {
                                // With no lots, stock2Loaded never becomes true, so the comparison
                                // waits until the poll gives up.
                                dateText2.setText("该航线没有班次了");
                            }
                            dateText2.setOnClickListener(clickListener);
                            // Built even when no lot exists, in which case lotDate2 may still be
                            // null.
                            dailyAdapter2 = new DailyDetailsAdapter(
                                    lotDate2,
                                    route2.getDailyDetails(),
                                    rowHeight
                            );
                            dailyList2.setAdapter(dailyAdapter2);
                        }
                    }
                }
        ).start();
    }

    /**
     * Starts the first chain: a route request whose successful result goes to bindFirstRoute.
     */
    final void requestFirstRoute() {
        new RequestTask<>(RouteModel.class,
                SoapApi.getRoute(routeId1, filter1),
                new ResultCallback<RouteModel>() {
                    @Override
                    public void onResult(RouteModel model) {
                        // A failed response is dropped, leaving the left column empty and
                        // stock1Loaded false.
                        if (model.isSuccess()) {
                            bindFirstRoute(model);
                        }
                    }
                }
        ).start();
    }

    /**
     * Starts the second chain, identical to requestFirstRoute but for routeId2 and
     * bindSecondRoute.
     */
    final void requestSecondRoute() {
        new RequestTask<>(RouteModel.class,
                SoapApi.getRoute(routeId2, filter2),
                new ResultCallback<RouteModel>() {
                    @Override
                    public void onResult(RouteModel model) {
                        // A failed response leaves the right column unfilled, so the comparison
                        // never runs.
                        if (model.isSuccess()) {
                            bindSecondRoute(model);
                        }
                    }
                }
        ).start();
    }

    /**
     * Pixel height of one daily row, set in initView before any request starts.
     */
    int rowHeight;


    /**
     * Counts reposts of pollRunnable; at 100 the poll stops, so it runs at most 101 times, about
     * 60 seconds in all.
     */
    int retryCount = 0;

    // Waits until both price lists have loaded, then marks which route is higher or lower.
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            // Both flags are set only at the end of the price callbacks, so when both are true
            // route1, route2 and both price arrays are filled.
            if (stock1Loaded && stock2Loaded) {
                // Voyage year: a lower first value shows the down icon, a higher one the up icon,
                // and equal values hide both.
                if (route1.getShip_first_voyage() < route2.getShip_first_voyage()) {
                    voyageDownIcon.setVisibility(View.VISIBLE);
                    voyageUpIcon.setVisibility(View.GONE);
                } else if (route1.getShip_first_voyage() > route2.getShip_first_voyage()) {
                    voyageUpIcon.setVisibility(View.VISIBLE);
                    voyageDownIcon.setVisibility(View.GONE);
                } else {
                    voyageUpIcon.setVisibility(View.GONE);
                    voyageDownIcon.setVisibility(View.GONE);
                }
                // Passenger capacity uses the same rule: the first route higher shows up, lower
                // shows down.
                if (route1.getShip_passenger() > route2.getShip_passenger()) {
                    passengerUpIcon.setVisibility(View.VISIBLE);
                    passengerDownIcon.setVisibility(View.GONE);
                } else if (route1.getShip_passenger() < route2.getShip_passenger()) {
                    passengerDownIcon.setVisibility(View.VISIBLE);
                    passengerUpIcon.setVisibility(View.GONE);
                } else {
                    passengerDownIcon.setVisibility(View.GONE);
                    passengerUpIcon.setVisibility(View.GONE);
                }
                // Tonnage is text; commas are removed before parsing, so "168,666" compares as
                // 168666.0, and a value that does not parse throws out of run.
                if (Double.parseDouble(route1.getShip_tonnage().replace(",","")) >
                        Double.parseDouble(route2.getShip_tonnage().replace(",",""))) {
                    tonnageUpIcon.setVisibility(View.VISIBLE);
                    tonnageDownIcon.setVisibility(View.GONE);
                } else if (Double.parseDouble(route1.getShip_tonnage().replace(",","")) <
                        Double.parseDouble(route2.getShip_tonnage().replace(",",""))) {
                    tonnageDownIcon.setVisibility(View.VISIBLE);
                    tonnageUpIcon.setVisibility(View.GONE);
                } else {
                    tonnageDownIcon.setVisibility(View.GONE);
                    tonnageUpIcon.setVisibility(View.GONE);
                }

                // Per-day cabin prices compare the second route against the first, and a zero on
                // either side hides both icons: prices 1624 and 1800 show up, 1800 and 1624 show
                // down, and 0 with 1800 shows neither.
                if (stockPrices2[0] > stockPrices1[0] && stockPrices1[0] != 0) {
                    stockUpIcon0.setVisibility(View.VISIBLE);
                    stockDownIcon0.setVisibility(View.GONE);
                } else if (stockPrices2[0] < stockPrices1[0] && stockPrices2[0] != 0) {
                    stockDownIcon0.setVisibility(View.VISIBLE);
                    stockUpIcon0.setVisibility(View.GONE);
                } else {
                    stockDownIcon0.setVisibility(View.GONE);
                    stockUpIcon0.setVisibility(View.GONE);
                }

                // Same rule for the second cabin slot.
                if (stockPrices2[1] > stockPrices1[1] && stockPrices1[1] != 0) {
                    stockUpIcon1.setVisibility(View.VISIBLE);
                    stockDownIcon1.setVisibility(View.GONE);
                } else if (stockPrices2[1] < stockPrices1[1] && stockPrices2[1] != 0) {
                    stockDownIcon1.setVisibility(View.VISIBLE);
                    stockUpIcon1.setVisibility(View.GONE);
                } else {
                    stockDownIcon1.setVisibility(View.GONE);
                    stockUpIcon1.setVisibility(View.GONE);
                }

                // Same rule for the third cabin slot.
                if (stockPrices2[2] > stockPrices1[2] && stockPrices1[2] != 0) {
                    stockUpIcon2.setVisibility(View.VISIBLE);
                    stockDownIcon2.setVisibility(View.GONE);
                } else if (stockPrices2[2] < stockPrices1[2] && stockPrices2[2] != 0) {
                    stockDownIcon2.setVisibility(View.VISIBLE);
                    stockUpIcon2.setVisibility(View.GONE);
                } else {
                    stockDownIcon2.setVisibility(View.GONE);
                    stockUpIcon2.setVisibility(View.GONE);
                }

                // Same rule for the fourth cabin slot.
                if (stockPrices2[3] > stockPrices1[3] && stockPrices1[3] != 0) {
                    stockUpIcon3.setVisibility(View.VISIBLE);
                    stockDownIcon3.setVisibility(View.GONE);
                } else if (stockPrices2[3] < stockPrices1[3] && stockPrices2[3] != 0) {
                    stockDownIcon3.setVisibility(View.VISIBLE);
                    stockUpIcon3.setVisibility(View.GONE);
                } else {
                    stockDownIcon3.setVisibility(View.GONE);
                    stockUpIcon3.setVisibility(View.GONE);
                }

                LinearLayout llParams = (LinearLayout) findViewById(R.id.ll_params_scroll);
                TextView leftLine = (TextView) findViewById(R.id.txt_padding_hor_left);
                TextView rightLine = (TextView) findViewById(R.id.txt_padding_hor_right);
                // Height of the parameters block, starting from the second route's day count minus
                // two rows; it switches to the first route's count below when that one is longer.
                int params1Height = rowHeight * (route2.getDailyCount() - 2);


                // Refreshes both daily lists before their heights are matched below.
                dailyAdapter1.notifyDataSetChanged();
                dailyAdapter2.notifyDataSetChanged();

                // Filler height is set per branch below; it sits at the bottom of its parent to
                // fill the space under the shorter list.
                RelativeLayout.LayoutParams paddingParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                paddingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (route1.getDailyCount() < route2.getDailyCount()) {
                    paddingParams.height = rowHeight * (route2.getDailyCount() - route1.getDailyCount());
                    leftLine.setLayoutParams(paddingParams);
                    leftLine.setVisibility(View.VISIBLE);
                    rightLine.setVisibility(View.GONE);
                } else  if ( route1.getDailyCount() > route2.getDailyCount()) {
                    paddingParams.height = rowHeight * (route1.getDailyCount() - route2.getDailyCount());
                    rightLine.setLayoutParams(paddingParams);
                    rightLine.setVisibility(View.VISIBLE);
                    leftLine.setVisibility(View.GONE);
                    // With the first route longer, the block height follows its count: 8 days
                    // gives 6 rows.
                    params1Height = rowHeight * (route1.getDailyCount() - 2);
                } else {
                    rightLine.setVisibility(View.GONE);
                    leftLine.setVisibility(View.GONE);
                }
                // Applies the computed height, so the parameters block follows the longer route.
                llParams.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params1Height));
            } else {
                // Reposts only while under the limit; after that the poll ends silently and the
                // icons stay as the layout defines them.
                if (retryCount < 100) {
                    retryCount++;
                    handler.postDelayed(pollRunnable, 600);
                }
            }
        }



    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any pending poll so it cannot touch this activity's views after it is destroyed.
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * One listener for the title, both lot dates, the popup's close button and both order buttons,
     * told apart by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                // The title acts as a back control and closes the screen.
                case R.id.txt_title:
                    finish();
                    break;
                case R.id.txt_lot_date1:
                    // Marks the first side as the one choosing a lot, before the popup's list is
                    // filled.
                    selectedSide = 0;
                    // The popup is shared by both sides: the first tap creates it on the tapped
                    // date view, later taps show the same instance centred.
                    if (popup == null) {
                        popup = new RoutePopup(RouteBetween.this, dateText1);
                    } else {
                        popup.showAtLocation(dateText1, Gravity.CENTER, 0, 0);
                    }
                    // A new adapter is built on each tap from the side's current lot model and
                    // selected index.
                    popupAdapter1 = new LotSelectAdapter(
                            getActivityContext(), lottedModel1, lottedIndex1);
                    popupListView.setAdapter(popupAdapter1);
                    break;
                case R.id.txt_lot_date2:
                    // Same as the first date, but for the second side's lot model and index.
                    selectedSide = 1;
                    if (popup == null) {
                        popup = new RoutePopup(RouteBetween.this, dateText2);
                    } else {
                        popup.showAtLocation(dateText2, Gravity.CENTER, 0, 0);
                    }
                    popupAdapter2 = new LotSelectAdapter(
                            getActivityContext(), lottedModel2, lottedIndex2);
                    popupListView.setAdapter(popupAdapter2);
                    break;
                case R.id.btn_popup_close:
                    // Assumes the popup exists, which holds once a date has been tapped.
                    popup.dismiss();
                    break;
                // Opens the route detail screen with this side's goods identifier and selected lot
                // date; the date is still null if no lot was loaded.
                case R.id.btn_order1:
                    intent.setClass(getActivityContext(), RouteDetailActivity.class);
                    intent.putExtra("TAG_IDENT_GOODS", goodsIdent1);
                    intent.putExtra("tagIndexDate", lotDate1);
                    startActivity(intent);
                    break;
                case R.id.btn_order2:
                    intent.setClass(getActivityContext(), RouteDetailActivity.class);
                    intent.putExtra("TAG_IDENT_GOODS", goodsIdent2);
                    intent.putExtra("tagIndexDate", lotDate2);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Store and goods identifiers per side, set in the bind methods and sent with the price
     * requests and the order intents.
     */
    int storeIdent1;
    int storeIdent2;

    int goodsIdent1;
    int goodsIdent2;
    String lotDate1;
    String lotDate2;

    /**
     * Full lot responses per side, kept so the popup adapter can list every lot.
     */
    StoreGoodsMasterModel lottedModel1;
    StoreGoodsMasterModel lottedModel2;

    TextView dateText1;
    TextView dateText2;
    /**
     * Selected lot per side, used to read the lot date and lot code; both start at 0.
     */
    int lottedIndex1;
    int lottedIndex2;
    /**
     * Readiness flags set by the price callbacks and read only by pollRunnable.
     */
    boolean stock1Loaded, stock2Loaded;
    /**
     * Shared lot popup, created lazily on the first date tap.
     */
    RoutePopup popup;
    ListView popupListView;
    // The popup's close icon (ivClose) dismisses it.
    View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popup.dismiss();
        }
    };

    LotSelectAdapter popupAdapter1;
    LotSelectAdapter popupAdapter2;
    TextView startText1, endText1, startText2, endText2;

    ImageView voyageUpIcon, passengerUpIcon, tonnageUpIcon;
    ImageView voyageDownIcon, passengerDownIcon, tonnageDownIcon;

    ImageView stockUpIcon0, stockUpIcon1, stockUpIcon2, stockUpIcon3;
    ImageView stockDownIcon0, stockDownIcon1, stockDownIcon2, stockDownIcon3;

    /**
     * Per-day cabin prices in slot order, null until each side's price callback runs.
     */
    int[] stockPrices1, stockPrices2;
    ListView dailyList1, dailyList2;
    /**
     * Daily list adapters, created in the lot callbacks and refreshed by pollRunnable.
     */
    DailyDetailsAdapter dailyAdapter1, dailyAdapter2;

    /**
     * Route data per side, taken from the first entry of each route response.
     */
    RouteModel.DataBean route1, route2;
}
