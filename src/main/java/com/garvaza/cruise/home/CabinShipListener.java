/*
 * Opens the ship picker for the cabin search mode with request code 5, which ReviewFragment
 * matches as cabinShipRequest. The cabin cruise already chosen is passed as param.
 */
package com.garvaza.cruise.home;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.pro.evaluate.write.ListActivity;

class CabinShipListener implements View.OnClickListener {
    final ReviewFragment fragment;
    CabinShipListener(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        String caption = fragment.cabinCruiseText.getText().toString();
        // With no cruise chosen there is nothing to list ships for, so it shows a toast asking for
        // the cruise line first and starts no picker.
        if (StringUtils.isEmpty(caption)) {
            fragment.showToast("请先选择邮轮公司");
        } else {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), ListActivity.class).putExtra("action", "ship").putExtra("param", caption), 5);
        }
    }
}
