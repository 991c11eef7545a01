/*
 * Opens the review screen for the visible search mode after checking that both of its fields are
 * filled. It reads all six text fields, then tests the cruise, port and cabin layouts in that
 * order. The first visible one decides which pair is checked and which ReviewFragment open method
 * is called, and that method still requires login.
 */
package com.garvaza.cruise.home;

import android.view.View;

import com.garvaza.cruise.util.StringUtils;

class SearchClickListener implements View.OnClickListener {
    final ReviewFragment fragment;
    SearchClickListener(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        String cruise = fragment.cruiseText.getText().toString();
        String ship = fragment.shipText.getText().toString();
        String destination = fragment.destinationText.getText().toString();
        String port = fragment.portText.getText().toString();
        String cabinCruise = fragment.cabinCruiseText.getText().toString();
        String cabinShip = fragment.cabinShipText.getText().toString();
        // If no mode layout is visible, no branch runs and the click does nothing.
        if (fragment.cruiseLayout.getVisibility() == View.VISIBLE) {
            if (cruise == null || cruise.isEmpty()) {
                fragment.showToast("请先选择邮轮公司");
                return;
            }
            if (ship == null || ship.isEmpty()) {
                fragment.showToast("请先选择邮轮名称");
                return;
            }
            fragment.openShipReview(cruise, ship);
        } else if (fragment.portLayout.getVisibility() == View.VISIBLE) {
            // Example: with a destination set and the port empty, it shows the port toast and
            // opens nothing.
            if (StringUtils.isEmpty(destination)) {
                fragment.showToast("请先选择目的地");
            } else if (StringUtils.isEmpty(port)) {
                fragment.showToast("请先选择港口");
            } else {
                fragment.openPortReview(destination, port);
            }
        } else if (fragment.cabinLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(cabinCruise)) {
                fragment.showToast("请先选择邮轮公司");
            } else if (StringUtils.isEmpty(cabinShip)) {
                fragment.showToast("请先选择邮轮名称");
            } else {
                fragment.openCabinReview(cabinCruise, cabinShip);
            }
        }
    }
}
