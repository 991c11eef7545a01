/*
 * Builds a cruise home screen that fills its sections from three background requests and a fixed
 * shortcut grid. onCreateView wires everything in a set order: it binds views, builds the grid,
 * sets up listeners, then starts the requests. The route-group reply may pull out a leading
 * featured offer, shown in a detail card that selectedGoods backs, and feeds the rest to a
 * two-column list. The ship-ranking reply fills a gallery and a parallel hotShips list that
 * showHotShip reads by index, and the port-ranking reply fills three port cards. Each reply is
 * ignored once the fragment no longer has a view.
 */
package com.garvaza.cruise.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.adapter.OnRouteItemClickListener;
import com.garvaza.cruise.adapter.RouteGroupAdapter;
import com.garvaza.cruise.adapter.SampleAdapter;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.model.review.HotPortModel;
import com.garvaza.cruise.model.review.HotShipModel;
import com.garvaza.cruise.modelo.SampleModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.album.AlbumGroupActivity;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.general.lottery.LotteryActivity;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.pro.home.route.ZoneSearchActivity;
import com.garvaza.cruise.task.RouteGroupCallback;
import com.garvaza.cruise.task.RouteGroupTask;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.ScaleTypeImageListener;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.cruise.widget.GalleryItemClickListener;
import com.garvaza.cruise.widget.GalleryItemSelectListener;
import com.garvaza.cruise.widget.MyPagerGalleryView;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the featured card and its book button, for route list items, and
 * for gallery selection, and receives the route-group reply through RouteGroupCallback.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnRouteItemClickListener,
        RouteGroupCallback, GalleryItemSelectListener {
    private RecyclerView routeList;
    private RouteGroupAdapter routeAdapter;
    /**
     * Created in initListener before the route request starts and handed to the adapter on the
     * first successful reply, so later replies only swap its data and refresh the same adapter.
     */
    private RouteGroupModel routeGroup;
    private LinearLayout detailLayout;
    private TextView statusText, countText, timeUnitText;
    private ImageView photoView;

    LinearLayout portLayout;
    RelativeLayout portCard1, portCard2, portCard3;
    ImageView portImage1, portImage2, portImage3;
    TextView portCity1, portCity2, portCity3;
    TextView portRouteCount1, portRouteCount2, portRouteCount3;
    TextView portSatisfaction1, portSatisfaction2, portSatisfaction3;

    private ScrollView scrollView;
    private GridView sampleGrid;
    private SampleAdapter sampleAdapter;
    List<SampleModel> sampleList;

    MyPagerGalleryView gallery;
    /**
     * Holds one photo URL per entry of hotShips, in the same order, so a gallery position can be
     * used directly as a hotShips index.
     */
    List<String> shipPhotoUrls;
    LinearLayout galleryIndicator;

    private TextView shipNameText, albumCountText, reviewCountText;
    /**
     * Stays null until the ship ranking succeeds with a non-empty list, so showHotShip called
     * earlier fails inside its try and does nothing.
     */
    List<HotShipModel.DataBean> hotShips;

    private TextView marketPriceText, priceText, daysLeftText, stockCountText, discountText,
            themeText, merchantText, stockDateText, occupancyText;
    private Button bookButton;

    /**
     * Set only when a route reply starts with a featured entry; the detail card stays GONE until
     * then, so its click handler never runs with this still null.
     */
    private RouteGroupModel.DataBean selectedGoods = null;

    /**
     * Keeps every character from 0 to 9 in order and drops the rest, so "还剩12天" gives "12" and a
     * string with no digits gives an empty string.
     */
    private String extractDigits(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The order of entries here is the contract for the position switch below: indexes 0 to 7 must
     * stay in this sequence or taps open the wrong search.
     */
    private void initSampleGrid() {
        sampleList = new ArrayList<SampleModel>();
        SampleModel japanKorea = new SampleModel();
        japanKorea.setParmInt1(2130837785);
        japanKorea.setParm1("日韩");
        japanKorea.setParm2("日韩");
        sampleList.add(japanKorea);
        SampleModel southeastAsia = new SampleModel();
        southeastAsia.setParmInt1(2130837712);
        southeastAsia.setParm1("东南亚");
        southeastAsia.setParm2("东南亚");
        sampleList.add(southeastAsia);
        SampleModel europe = new SampleModel();
        europe.setParmInt1(2130837769);
        europe.setParm1("欧洲");
        europe.setParm2("地中海");
        sampleList.add(europe);
        SampleModel offer = new SampleModel();
        offer.setParmInt1(2130837824);
        offer.setParm1("特惠");
        offer.setParm2("特惠");
        sampleList.add(offer);
        SampleModel luxury = new SampleModel();
        luxury.setParmInt1(2130837801);
        luxury.setParm1("奢华");
        luxury.setParm2("六星");
        sampleList.add(luxury);
        SampleModel newShips = new SampleModel();
        newShips.setParmInt1(2130837848);
        newShips.setParm1("新船");
        newShips.setParm2("新船");
        sampleList.add(newShips);
        // This entry has no second parameter; that is fine because position 6 never reads it and
        // opens the lottery instead.
        SampleModel lottery = new SampleModel();
        lottery.setParmInt1(2130837691);
        lottery.setParm1("每日抽奖");
        sampleList.add(lottery);
        SampleModel more = new SampleModel();
        more.setParmInt1(2130837729);
        more.setParm1("全部线路");
        more.setParm2("更多");
        sampleList.add(more);
        sampleAdapter = new SampleAdapter(getContext(), sampleList);
        sampleGrid.setAdapter(sampleAdapter);
        sampleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions 0, 1, 2 and 7 search by zone and 3, 4 and 5 search by tag, each
                // passing that entry's second parameter, so tapping index 4 sends action "tag"
                // with param "六星".
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        startActivity(new Intent(getContext(), ZoneSearchActivity.class).putExtra("action", "zone")
                                .putExtra("param", sampleList.get(position).getParm2()));
                        break;
                    case 3:
                    case 4:
                    case 5:
                        startActivity(new Intent(getActivity(), ZoneSearchActivity.class).putExtra("action", "tag")
                                .putExtra("param", sampleList.get(position).getParm2()));
                        break;
                    case 6:
                        // the lottery needs a logged-in user
                        if (BaseApplication.getInstance().getUserId() != 0)
                            startActivity(new Intent(getActivity(), LotteryActivity.class));
                        else
                            BaseApplication.getInstance().startLogin(getActivity(), 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The annotation covers setOnScrollChangeListener below, which the platform added at API level
     * 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        super.initData();
        gallery.setOnItemSelectListener(this);
        // The featured card stays hidden until showGoods reveals it, and since a GONE view takes
        // no touches its click handler only fires after selectedGoods is set.
        detailLayout.setVisibility(View.GONE);
        detailLayout.setClickable(true);
        detailLayout.setOnClickListener(this);
        // Strikes through the market price so it reads as the original price next to the
        // discounted one.
        marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Forwards each vertical scroll offset to the host so it can fade its header; the cast
        // assumes the fragment is always hosted by MainActivity.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ((MainActivity) getActivity()).updateHeaderAlpha(scrollY);
            }
        });
    }

    /**
     * Updates the ship name and the photo and review counters for the gallery position just
     * selected, using the same index into hotShips.
     */
    @Override
    public void showHotShip(int index) {
        // Any failure, such as hotShips still null or an index past its end, is swallowed and
        // leaves the previous ship's text in place.
        try {
            if (hotShips.get(index) != null) {
                shipNameText.setText(hotShips.get(index).getShip_name());
                albumCountText.setText("照片(" + hotShips.get(index).getShip_review_album_count() + ")");
                // The index is stored on the view so the click handler reads the ship that was
                // shown when the counter was last set, not whatever the gallery selects later.
                albumCountText.setTag(index);
                albumCountText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AlbumGroupActivity.class);
                        intent.putExtra("ship", hotShips.get(Integer.parseInt(v.getTag().toString())).getShip_name());
                        startActivity(intent);
                    }
                });
                reviewCountText.setText("点评(" + hotShips.get(index).getShip_review_number() + ")");
                reviewCountText.setTag(index);
                reviewCountText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), DisplayForReviewActivity.class)
                                .putExtra("action", "ship")
                                .putExtra("cruise", hotShips.get(Integer.parseInt(v.getTag().toString())).getShip_cruises())
                                .putExtra("ship", hotShips.get(Integer.parseInt(v.getTag().toString())).getShip_name());
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        scrollView = (ScrollView) v.findViewById(R.id.scrollView);
        sampleGrid = (GridView) v.findViewById(R.id.base_content_banner_func_gridpager);
        routeList = (RecyclerView) v.findViewById(R.id.routeList);

        gallery = (MyPagerGalleryView) v.findViewById(R.id.ship_gallery);
        galleryIndicator = (LinearLayout) v.findViewById(R.id.indicator_pagergallery);
        shipNameText = (TextView) v.findViewById(R.id.base_content_ship_name);
        albumCountText = (TextView) v.findViewById(R.id.base_content_ship_album_count);
        reviewCountText = (TextView) v.findViewById(R.id.base_content_ship_review_count);
        priceText = (TextView) v.findViewById(R.id.base_content_detail_price);
        marketPriceText = (TextView) v.findViewById(R.id.base_content_detail_mark_price);
        daysLeftText = (TextView) v.findViewById(R.id.base_content_detail_days_text);
        stockCountText = (TextView) v.findViewById(R.id.base_content_detail_stock_text);
        discountText = (TextView) v.findViewById(R.id.base_content_detail_discount_text);
        themeText = (TextView) v.findViewById(R.id.base_content_detail_theme_text);
        stockDateText = (TextView) v.findViewById(R.id.base_content_detail_stock_date_text);
        bookButton = (Button) v.findViewById(R.id.base_content_detail_book_button);
        photoView = (ImageView) v.findViewById(R.id.base_content_detail_photo);
        merchantText = (TextView) v.findViewById(R.id.base_content_detail_merchant_text);
        timeUnitText = (TextView) v.findViewById(R.id.base_content_detail_days_unit_text);
        occupancyText = (TextView) v.findViewById(R.id.base_content_detail_occupancy_text);
        detailLayout = (LinearLayout) v.findViewById(R.id.base_content_detail);
        statusText = (TextView) v.findViewById(R.id.base_content_detail_days_status_text);
        countText = (TextView) v.findViewById(R.id.base_content_detail_days_count);

        portLayout = (LinearLayout) v.findViewById(R.id.base_content_ports);
        portCard1 = (RelativeLayout) v.findViewById(R.id.base_content_port_card1);
        portCard2 = (RelativeLayout) v.findViewById(R.id.base_content_port_card2);
        portCard3 = (RelativeLayout) v.findViewById(R.id.base_content_port_card3);
        portImage1 = (ImageView) v.findViewById(R.id.base_content_port1_image);
        portImage2 = (ImageView) v.findViewById(R.id.base_content_port2_image);
        portImage3 = (ImageView) v.findViewById(R.id.base_content_port3_image);
        portCity1 = (TextView) v.findViewById(R.id.base_content_port1_city);
        portCity2 = (TextView) v.findViewById(R.id.base_content_port2_city);
        portCity3 = (TextView) v.findViewById(R.id.base_content_port3_city);
        portRouteCount1 = (TextView) v.findViewById(R.id.base_content_port1_route_count);
        portRouteCount2 = (TextView) v.findViewById(R.id.base_content_port2_route_count);
        portRouteCount3 = (TextView) v.findViewById(R.id.base_content_port3_route_count);
        portSatisfaction1 = (TextView) v.findViewById(R.id.base_content_port1_satisfaction);
        portSatisfaction2 = (TextView) v.findViewById(R.id.base_content_port2_satisfaction);
        portSatisfaction3 = (TextView) v.findViewById(R.id.base_content_port3_satisfaction);
    }

    /**
     * Opens route detail for the tapped card by passing that entry's ident under TAG_IDENT_GOODS.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position indexes routeGroup's data, which no longer contains the featured entry.
        Intent intent = new Intent(getActivity(), RouteDetailActivity.class);
        intent.putExtra("TAG_IDENT_GOODS",
                routeGroup.getData().get(position).getIdent());
        startActivity(intent);
    }

    @Override
    public void onRouteGroupLoaded(RouteGroupModel model) {
        // A reply that comes after the screen has gone is dropped.
        if (getView() == null) {
            return;
        }
        // On failure only a toast is shown, and the list keeps whatever data it already had.
        if (model.isSuccess()) {
            // a first entry with order "9" is the featured offer, shown separately
            if (model.getData().size() > 0 && model.getData().get(0).getGoods_order().equals("9")) {
                // Removing the featured entry before the list sees the data keeps list positions
                // equal to indexes in routeGroup, which onItemClick depends on.
                selectedGoods = model.getData().get(0);
                model.getData().remove(0);
                showGoods(selectedGoods);
            }
            routeGroup.setData(model.getData());

            // The adapter, grid manager and spacing are set up once on the first success, so a
            // later reply only refreshes and never adds a second spacing decoration.
            if (routeAdapter == null) {
                routeAdapter = new RouteGroupAdapter(routeGroup, this);
                GridLayoutManager gm = new GridLayoutManager(getActivity(), 2);
                routeList.setLayoutManager(gm);
                routeList.setAdapter(routeAdapter);

                SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10, 10);
                routeList.addItemDecoration(spaceItemDecoration);
            } else {
                routeAdapter.refresh();
            }

        } else {
            ToastUtils.showToast(getActivity(), model.getError());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        routeGroup = new RouteGroupModel();
        // The reply comes back through onRouteGroupLoaded, so routeGroup must be created first.
        new RouteGroupTask(1, 5, this).start(new Void[0]);

        // The hot-ship gallery is built only when the ranking succeeds with a non-empty list while
        // the screen is still shown. The photo URLs follow the same order as hotShips, so a gallery
        // index is also a hotShips index.
        new RequestTask<>(HotShipModel.class, SoapApi.buildRouteShipRankingRequest(""), new ResultCallback<HotShipModel>() {
            @Override
            public void onResult(HotShipModel result) {
                if (getView() != null && result.isSuccess() && ListUtils.isNotEmpty(result.getData())) {
                    hotShips = result.getData();
                    // Rebuilt on each successful reply so it stays the same length and order as
                    // hotShips.
                    shipPhotoUrls = new ArrayList<String>();
                    for (int i = 0; i < hotShips.size(); i++) {
                        shipPhotoUrls.add(hotShips.get(i).getShip_photo_original());
                    }
                    if (shipPhotoUrls.size() > 0) {
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        // The last argument splits the screen width minus 20 dp evenly across the
                        // photos; on a 1080 px screen where 20 dp is 60 px and there are 3 ships,
                        // each share is (1080 - 60) / 3 = 340 px.
                        gallery.initialize(getActivity(), shipPhotoUrls, null, 3000,
                                galleryIndicator, 2130837924, 2130837925,
                                null, null, (dm.widthPixels - DensityUtil.dip2px(getActivity(), 20.0F)) / shipPhotoUrls.size());
                        gallery.setMyOnItemClickListener(new GalleryItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }
                        });
                    }
                }
            }
        }).start(new Void[0]);

        // The port cards read indexes 0, 1 and 2, so the size check below guards against too few
        // entries.
        new RequestTask<>(HotPortModel.class, SoapApi.buildRoutePortRankingRequest(""), new ResultCallback<HotPortModel>() {
            @Override
            public void onResult(HotPortModel result) {
                // The three port cards are filled from the first three entries, so fewer than
                // three results, or a reply after the screen has gone, leaves the section untouched.
                if (getView() != null && result.isSuccess() && ListUtils.isNotEmpty(result.getData()) && result.getData().size() > 2) {
                    portLayout.setVisibility(View.VISIBLE);
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Makes the port section half of the screen width less 25 dp; with 1080 px
                    // width and 75 px for the margin this is (1080 - 75) / 2 = 502 px, the
                    // remainder dropped by integer division.
                    layoutParams.height = (dm.widthPixels - DensityUtil.dip2px(getActivity(), 25.0F)) / 2;
                    portLayout.setLayoutParams(layoutParams);
                    ImageLoader.getInstance().displayImage(result.getData().get(0).getPort_photo(), portImage1,
                            ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeImageListener());
                    ImageLoader.getInstance().displayImage(result.getData().get(1).getPort_photo(), portImage2,
                            ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeImageListener());
                    ImageLoader.getInstance().displayImage(result.getData().get(2).getPort_photo(), portImage3,
                            ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeImageListener());
                    portCity1.setText(result.getData().get(0).getPort_city());
                    portCity2.setText(result.getData().get(1).getPort_city());
                    portCity3.setText(result.getData().get(2).getPort_city());
                    portRouteCount1.setText(result.getData().get(0).getPort_route_count() + "条线路");
                    portRouteCount2.setText(result.getData().get(1).getPort_route_count() + "条线路");
                    portRouteCount3.setText(result.getData().get(2).getPort_route_count() + "条线路");
                    // Satisfaction is rated degree over count as a percent with two decimals:
                    // degree 45 with count 50 gives 45 * 10000 / 50 = 9000, rounded to 9000, then
                    // / 100.0 = 90.0%. Any exception in this, such as a zero count in integer
                    // division, shows the no-data text instead.
                    try {
                        portSatisfaction1.setText("港口满意度：" +
                                Math.round(result.getData().get(0).getPort_travel_degree() * 10000 / result.getData().get(0).getPort_travel_number()) / 100.0 + "%");
                    } catch (Exception e) {
                        portSatisfaction1.setText("港口满意度：暂无数据");
                    }
                    try {
                        portSatisfaction2.setText("港口满意度：" +
                                Math.round(result.getData().get(1).getPort_travel_degree() * 10000 / result.getData().get(1).getPort_travel_number()) / 100.0 + "%");
                    } catch (Exception e) {
                        portSatisfaction2.setText("港口满意度：暂无数据");
                    }
                    try {
                        portSatisfaction3.setText("港口满意度：" +
                                Math.round(result.getData().get(2).getPort_travel_degree() * 10000 / result.getData().get(2).getPort_travel_number()) / 100.0 + "%");
                    } catch (Exception e) {
                        portSatisfaction3.setText("港口满意度：暂无数据");
                    }
                    // Each card carries its port entry as a tag so the one shared
                    // portClickListener can tell which port was tapped.
                    portCard1.setTag(result.getData().get(0));
                    portCard2.setTag(result.getData().get(1));
                    portCard3.setTag(result.getData().get(2));
                    portCard1.setOnClickListener(portClickListener);
                    portCard2.setOnClickListener(portClickListener);
                    portCard3.setOnClickListener(portClickListener);
                }
            }
        }).start(new Void[0]);

    }

    /**
     * Fills the featured card from one route entry: it reads the limit options, looks up the
     * matching stock date, shows the remaining time or the ended state, and computes the discount.
     */
    private void showGoods(RouteGroupModel.DataBean goods) {
        detailLayout.setVisibility(View.VISIBLE);
        List<RouteGroupModel.DataBean.GoodsAttrOptionDetailsBean> options = goods.getGoods_attr_option_details();
        // The defaults decide what shows when an option is absent: stock "0", which later makes a
        // tap report no stock, empty occupancy text, and no shift, which means no stock date.
        String storeLimit = "0", flightLimit = "", shiftLimit = null, reserveLimit = "";
        if (options != null && options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                // The attribute name picks which limit an option fills; if a name repeats, the
                // last matching option wins.
                if (options.get(i).getAttr_name().equals("限定库存"))
                    storeLimit = options.get(i).getOption_text();
                else if (options.get(i).getAttr_name().equals("限定舱房"))
                    flightLimit = options.get(i).getOption_text();
                else if (options.get(i).getAttr_name().equals("限定班次"))
                    shiftLimit = options.get(i).getOption_text();
                else if (options.get(i).getAttr_name().equals("限定入住"))
                    reserveLimit = options.get(i).getOption_text();
            }
        }
        String stockDate = "";
        // Takes the date of the first stock lot whose code equals the shift limit; when no shift
        // option was found, equals(null) never matches and the date stays empty.
        if (options != null && goods.getGoods_stock_flight_details() != null) {
            for (int i = 0; i < goods.getGoods_stock_flight_details().size(); i++) {
                if (goods.getGoods_stock_flight_details().get(i).getStock_lot_code().equals(shiftLimit)) {
                    stockDate = goods.getGoods_stock_flight_details().get(i).getStock_lot_date();
                    break;
                }
            }
        }
        String photo = goods.getGoods_store_photo(), theme = goods.getGoods_theme(),
                merchant = goods.getGoods_store_merchant(),
                markPrice = goods.getGoods_mark_prices(),
                price = goods.getGoods_prices(),
                timesLeft = goods.getGoods_times_left();
        DensityUtil.calcDeadline("yyyy-MM-dd HH:mm", goods.getGoods_times(), 5 * 24 * 3600 * 1000l);
        occupancyText.setText(flightLimit + reserveLimit);

        // The ended state pins the counter to 0 days and swaps the book button background; the
        // click handler later checks statusText for this same text to block booking.
        if (timesLeft.equals("活动已结束")) {
            statusText.setText(timesLeft);
            bookButton.setBackgroundResource(2130837629);
            countText.setText("剩余");
            daysLeftText.setText("0");
            timeUnitText.setText("天");
        } else {
            // split the remaining-time text around its number
            String days = extractDigits(timesLeft);
            // The digit run splits the text into a prefix and a unit, so "还剩12天" yields "还剩" in
            // countText, "12" in daysLeftText and "天" in timeUnitText.
            String[] timeArr = timesLeft.split(days);
            countText.setText(timeArr[0]);
            daysLeftText.setText(days);
            timeUnitText.setText(timeArr[1]);
        }
        // Shows the price as a tenths rating of the market price, truncated: price 3999 and market
        // price 5999 give 3999 / 5999 * 100 = 66.66, cast to 66, then / 10.0 = 6.6.
        String discount = String.valueOf(((int) (Float.valueOf(price) / Float.valueOf(markPrice) * 100.0)) / 10.0);
        goods.getGoods_times();
        // Prepends a string resource to the whole-number market price, dropping any fraction,
        // followed by "/人".
        marketPriceText.setText(getString(2131099751) + Float.valueOf(markPrice).intValue() + "/人");
        priceText.setText("" + Float.valueOf(price).intValue());
        stockCountText.setText(storeLimit);
        discountText.setText(discount);
        themeText.setText(theme);
        stockDateText.setText(stockDate);
        merchantText.setText(merchant);
        // Routes the button through this fragment's onClick, which applies the same ended and
        // stock checks as a tap on the card.
        bookButton.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(photo, photoView,
                ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeImageListener());
    }

    /**
     * Both the book button and the card share one branch that reads the texts showGoods wrote
     * rather than the model, so the displayed state decides whether booking opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_content_detail_book_button:
            case R.id.base_content_detail:
                // The ended check comes first, so an ended offer with zero stock reports that it
                // ended rather than that it is out of stock.
                if (statusText.getText().toString().equals("活动已结束"))
                    ToastUtils.showToast(getActivity(), statusText.getText().toString());
                else if (stockCountText.getText().toString().equals("0"))
                    ToastUtils.showToast(getActivity(), "无库存了");
                else {
                    Intent intent = new Intent(getActivity(), RouteDetailActivity.class);
                    intent.putExtra("TAG_IDENT_GOODS", selectedGoods.getIdent());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Assigned when the fragment is constructed, so it is already non-null when the port reply
     * attaches it to the cards.
     */
    View.OnClickListener portClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the port entry set when the cards were filled, and its zone and city are
            // passed on to the port review screen.
            HotPortModel.DataBean port = (HotPortModel.DataBean) v.getTag();
            Intent intent = new Intent(getActivity(), DisplayForReviewActivity.class)
                    .putExtra("action", "port")
                    .putExtra("zone", port.getPort_zone())
                    .putExtra("port", port.getPort_city());
            startActivity(intent);
        }
    };

    /**
     * Inflates the layout resource and runs the init steps in the order they depend on: views
     * first, then the grid, then listeners and the scroll hook, and only then the requests whose
     * replies write into those views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(2130903180, container, false);
        initView(inflaterView);
        initSampleGrid();
        initData();
        initListener();
        return inflaterView;
    }

}
