/*
 * Handles taps on the review link of the ship detail screen. A logged-out user is sent to login,
 * and a logged-in user gets DisplayForReviewActivity with the cruise and ship names from dataBean.
 */
package com.garvaza.cruise.pro.general.routedetail;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;

class ReviewClickListener implements View.OnClickListener{
    final ShipDetailFragment fragment;
    final RouteModel.DataBean dataBean;

    ReviewClickListener(ShipDetailFragment fragment, RouteModel.DataBean dataBean){
        this.fragment = fragment;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        boolean isLogin = BaseApplication.getInstance().isUserLoggedIn();
        //未登录
        if (!isLogin) {
            // The return right after starting login means this tap never opens the review screen.
            BaseApplication.getInstance().startLogin(fragment.getActivity(), -1);
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), DisplayForReviewActivity.class);
        // dataBean is the same object that showShipInfo rendered, so the names sent match the ones
        // on screen.
        intent.putExtra("action", "ship");
        intent.putExtra("cruise", dataBean.getCruises_name());
        intent.putExtra("ship", dataBean.getShip_name());

        fragment.startActivity(intent);
    }
}
