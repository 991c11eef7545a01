/*
 * Closes the CabinActivity screen when the page's back button is clicked, with no result set.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.view.View;

class CabinBackListener implements View.OnClickListener {
    final CabinActivity activity;

    CabinBackListener(CabinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
