/*
 * Opens the list picker in area mode with request code 2. ReviewFragment.onActivityResult matches
 * that code as areaRequest, writes the result into destinationText and clears the port.
 */
package com.garvaza.cruise.home;

import android.content.Intent;
import android.view.View;

import com.garvaza.cruise.pro.evaluate.write.ListActivity;

class AreaSelectListener implements View.OnClickListener {
    final ReviewFragment fragment;
    AreaSelectListener(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ListActivity.class).putExtra("action", "area"), 2);
    }
}
