/*
 * Shows a full-screen popup that lists lots for one of two sides of the host screen, and writes
 * the user's choice back into the host's fields. The constructor inflates the layout and shows it
 * centred over the parent right away. It then hands the list view to the host through
 * host.popupListView and attaches the item-click handler to it. On a click, host.selectedSide
 * picks the side to update. The handler resets that side's loaded flag, stores the index and lot
 * code, issues that side's route request, schedules host.pollRunnable after 600 ms and dismisses
 * host.popup.
 */
package com.garvaza.cruise.pro.home.route;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.StoreGoodsMasterModel;

/**
 * 选择批次的弹出框
 */
class RoutePopup extends PopupWindow {

    /**
     * Owner of all shared state; the click handler reads and writes its fields directly rather
     * than keeping its own copies.
     */
    final RouteBetween host;

    public RoutePopup(final RouteBetween host, final View parent) {
        super(host.getBaseContext());

        this.host = host;

        View popup_select_island_port_list = View.inflate(host.getBaseContext(),
                R.layout.popup_select_island_port_list, null);

        //设置显示大小
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(true);
        //设置显示view
        setContentView(popup_select_island_port_list);
        //显示
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        //刷新
        update();

        ImageView ivClose = (ImageView) popup_select_island_port_list.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(host.closeClickListener);
        // The list view is stored on the host, so the host can give it an adapter after
        // construction; only the click handler is attached here.
        host.popupListView = (ListView) popup_select_island_port_list.findViewById(R.id.popup_list);
        host.popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A value of 0 means side one; any other value, not only 1, falls through to side
                // two.
                switch (host.selectedSide) {
                    case 0: {
                        host.stock1Loaded = false;
                        host.lottedIndex1 = position;
                        host.popupAdapter1.setSelectedIndex(host.lottedIndex1);

                        // The clicked position is used directly as an index into the lot details
                        // of the first data element, so it only matches when the list rows show
                        // those details in the same order.
                        StoreGoodsMasterModel.DataBean.LottedDetailsBean bean
                                = host.lottedModel1.getData().get(0).getLottedDetails().get(host.lottedIndex1);
                        host.filter1 = bean.getStock_lot_code();


                        host.requestFirstRoute();
                        // Schedules the host's poll task 600 ms after the request is issued.
                        host.handler.postDelayed(host.pollRunnable, 600);

                        break;
                    }
                    default: {
                        host.stock2Loaded = false;
                        host.lottedIndex2 = position;
                        host.popupAdapter2.setSelectedIndex(host.lottedIndex2);

                        StoreGoodsMasterModel.DataBean.LottedDetailsBean bean
                                = host.lottedModel2.getData().get(0).getLottedDetails().get(host.lottedIndex2);

                        host.filter2 = bean.getStock_lot_code();

                        host.requestSecondRoute();
                        host.handler.postDelayed(host.pollRunnable, 600);
                        break;
                    }
                }

                host.popup.dismiss();
            }
        });
    }

}
