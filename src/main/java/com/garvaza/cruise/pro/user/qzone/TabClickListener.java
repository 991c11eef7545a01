/*
 * Switches the UserQzoneFragment feed filter between all items and comment items, highlights the
 * chosen tab, then clears the list and reloads from page 1. loadDynamics bumps the generation on
 * page 1, so replies still pending for the old filter are dropped.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.graphics.Color;
import android.view.View;

import com.garvaza.cruise.R;

class TabClickListener implements View.OnClickListener {
    final UserQzoneFragment owner;

    TabClickListener(UserQzoneFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_button:
                // An empty string selects all items, and the comment tab sends "点评动态" instead.
                owner.filter = "";
                owner.allButton.setTextColor(Color.parseColor("#fe3d39"));
                owner.commentButton.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.comment_button:
                owner.filter = "点评动态";
                owner.commentButton.setTextColor(Color.parseColor("#fe3d39"));
                owner.allButton.setTextColor(Color.parseColor("#000000"));
                break;
        }

        // The reset and reload run even when the tapped tab was already selected.
        owner.pageIndex = 1;
        owner.adapter.clearData();
        owner.loadDynamics();
    }
}
