/*
 * Opens the extended list picker for the ports of the chosen destination with request code 3,
 * which ReviewFragment matches as portRequest. The destination is passed as param.
 */
package com.garvaza.cruise.home;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.pro.evaluate.list.ListActivityEx;

class PortSelectListener implements View.OnClickListener {
    final ReviewFragment fragment;
    PortSelectListener(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        String caption = fragment.destinationText.getText().toString();
        // With no destination it shows a toast asking for one first and launches nothing.
        if (StringUtils.isEmpty(caption)) {
            fragment.showToast("请先选择目的地");
        } else {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), ListActivityEx.class).putExtra("action", "ports").putExtra("param", caption), 3);
        }
    }
}
