/*
 * Receives a tapped trade-row button whose tag holds the row position.
 */
package com.garvaza.cruise.adapter;

import android.view.View;

public interface OnBillCheckListener {

    void onBillCheck(View view);

}
