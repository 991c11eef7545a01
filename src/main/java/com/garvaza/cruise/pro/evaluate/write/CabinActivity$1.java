package com.garvaza.cruise.pro.evaluate.write;

import android.view.View;

/**
 * Back button closes the screen without setting a result.
 */
class CabinActivity$1 implements View.OnClickListener {
    final CabinActivity activity;

    CabinActivity$1(CabinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
