/*
 * Opens the list picker in cruise mode with request code 4. ReviewFragment matches that code as
 * cabinCruiseRequest, fills the cabin cruise field with the result and clears the cabin ship.
 */
package com.garvaza.cruise.home;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.pro.evaluate.write.ListActivity;

class CabinCruiseListener implements View.OnClickListener {
    final ReviewFragment fragment;
    CabinCruiseListener(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ListActivity.class).putExtra("action", "cruise"), 4);
    }
}
