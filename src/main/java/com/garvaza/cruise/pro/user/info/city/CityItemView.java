/*
 * Builds one horizontal row for a CityItem: a centered name label, followed by a code label that
 * is added to the row but hidden.
 */
package com.garvaza.cruise.pro.user.info.city;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.util.DensityUtil;

class CityItemView extends LinearLayout {

    final CityAdapter adapter;

    public CityItemView(CityAdapter adapter, Context context, CityItem cityItem) {
        super(context);
        this.adapter = adapter;

        setOrientation(HORIZONTAL);

        // The width is a fixed 200 pixels, and the height is whatever DensityUtil.dip2px returns
        // for 32.
        LinearLayout.LayoutParams name = new LinearLayout.LayoutParams(200, DensityUtil.dip2px(getContext(), 32.0F));
        name.gravity = Gravity.CENTER;

        name.setMargins(1, 1, 1, 1);

        TextView nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        nameView.setText(cityItem.getName());
        addView(nameView, name);

        LinearLayout.LayoutParams code = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT);
        code.setMargins(1, 1, 1, 1);
        TextView codeView = new TextView(context);
        codeView.setText(cityItem.getCode());
        addView(codeView, code);
        
        // GONE keeps the code label in the row, but it takes no space and draws nothing, so only
        // the name shows.
        codeView.setVisibility(View.GONE);

    }
}
