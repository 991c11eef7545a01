/*
 * Shows a drop-down list of text items under an anchor view and reports which one was tapped. The
 * window and its rows are created on the first showAt call, from the items set by then. Later
 * calls only toggle the same window: a call hides it if it is showing and shows it otherwise. A
 * tapped row is sent to itemListener with its index and text, and the window then closes.
 */
package com.garvaza.cruise.pro.evaluate.watch.cabin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.util.DensityUtil;

import java.util.List;

public class CabinPopupMenu {
    /**
     * Stays null until the first showAt and is reused afterwards.
     */
    PopupWindow popupWindow;

    public OnViewActionListener<String> itemListener;
    List<String> items;

    /**
     * Makes one fixed-height row per item, each as wide as the anchor, so the list lines up under
     * the button that opened it.
     */
    private View buildContentView(Context context, View anchor) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < items.size(); i++) {
            final int position = i;

            TextView label = new TextView(context);
            label.setText(items.get(i));
            label.setTextColor(0xFF6E6E6E);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            label.setBackgroundColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            // The width is read when the content is built, so a later change in the anchor's width
            // is not applied to existing rows.
            label.setLayoutParams(new ViewGroup.LayoutParams(anchor.getWidth(), DensityUtil.dip2px(context, 40.0F)));
            layout.addView(label);

            label.setClickable(true);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after showAt still receives
                    // taps; the window closes on every tap, with or without a listener.
                    if (itemListener == null) {
                        dismiss();
                    } else {
                        itemListener.onViewAction(v, position, items.get(position));
                        dismiss();
                    }
                }
            });
        }
        return layout;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The first call builds and shows the window; each later call hides it if it is visible and
     * shows it if not.
     */
    public void showAt(View anchor, int xOffset, int yOffset) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(anchor, xOffset, yOffset);
            }
        } else {
            popupWindow = new PopupWindow(anchor.getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setContentView(buildContentView(anchor.getContext(), anchor));
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    public void setItemListener(OnViewActionListener<String> listener) {
        this.itemListener = listener;
    }

    /**
     * Only takes effect before the first showAt, because that call builds the rows.
     */
    public void setItems(List<String> list) {
        this.items = list;
    }

}
