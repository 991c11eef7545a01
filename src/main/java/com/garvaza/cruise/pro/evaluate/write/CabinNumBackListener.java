/*
 * Closes the CabinNumActivity screen when the page's back button is clicked, with no result set.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.view.View;

class CabinNumBackListener implements View.OnClickListener {
    final CabinNumActivity activity;

    CabinNumBackListener(CabinNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
