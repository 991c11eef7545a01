package com.garvaza.cruise.pro.evaluate.write;

import android.view.View;

/**
 * Back button closes the screen without setting a result.
 */
class CabinNumActivity$1 implements View.OnClickListener {
    final CabinNumActivity activity;

    CabinNumActivity$1(CabinNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
