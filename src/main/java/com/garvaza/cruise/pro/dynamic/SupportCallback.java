/*
 * Applies a successful like or unlike reply from the feed to the row's data and to its count text
 * and icon.
 */
package com.garvaza.cruise.pro.dynamic;

import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.net.ResultCallback;

class SupportCallback implements ResultCallback<DynamicModel> {

    final ActionClickListener outer;
    final int position;
    final TextView countText;

    final ImageView supportIcon;

    SupportCallback(ActionClickListener listener, int position, TextView countText, ImageView supportIcon){
        this.outer = listener;
        this.position = position;
        this.countText = countText;
        this.supportIcon = supportIcon;
    }

    @Override
    public void onResult(DynamicModel result) {
        if (result.isSuccess()) {
            // The count is adjusted from the old flag before the flag is flipped. A supported row
            // with 5 becomes 4 and unsupported; an unsupported row with 5 becomes 6 and supported.
            // Swapping these two steps would move the count the wrong way. A failed reply changes
            // nothing.
            outer.adapter.dataList.get(position).setSupportCount(outer.adapter.dataList.get(position)
                    .getBeSupported() ? outer.adapter.dataList.get(position).getSupportCount() - 1 : outer.adapter.dataList.get(position).getSupportCount() + 1);
            outer.adapter.dataList.get(position).setBeSupported(!outer.adapter.dataList.get(position).getBeSupported());
            countText.setText(String.valueOf(outer.adapter.dataList.get(position).getSupportCount()));
            supportIcon.setImageResource(outer.adapter.dataList.get(position).getBeSupported() ? 2130837707 : 2130837706);
        }
    }


}
