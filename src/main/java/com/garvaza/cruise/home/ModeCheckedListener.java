/*
 * Switches the header's search mode by matching the checked radio button to a layout through its
 * child index.
 */
package com.garvaza.cruise.home;

import android.view.View;
import android.widget.RadioGroup;

class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ReviewFragment fragment;
    ModeCheckedListener(ReviewFragment f) {
        fragment = f;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // only the layout at the checked button's index stays visible
        for (int i = 0; i < group.getChildCount(); ++i) {
            // Each layout is hidden first and then the match is shown. modeLayouts needs at least
            // as many entries as the group has children, or get(i) throws.
            fragment.modeLayouts.get(i).setVisibility(View.GONE);
            if (group.getChildAt(i).getId() == checkedId) {
                fragment.modeLayouts.get(i).setVisibility(View.VISIBLE);
            }
        }
    }
}
