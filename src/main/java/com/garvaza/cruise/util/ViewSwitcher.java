/*
 * Shows one view at a time from a list fixed in constructor order. switchTo hides the view at the
 * last shown index and shows the one at pos. Both indices start at 0, so the first switch always
 * hides the first view.
 */
package com.garvaza.cruise.util;

import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewSwitcher {
    private List<View> views = new ArrayList<View>();
    private int currentIndex;
    private int previousIndex;

    public ViewSwitcher(View... vs) {
        for (int i = 0; i < vs.length; i++) {
            views.add(vs[i]);
        }
    }

    public static int indexOfChildWithId(RadioGroup rg, int id) {
        for (int i = 0; i < rg.getChildCount(); i++) {
            if (rg.getChildAt(i).getId() == id)
                return i;
        }
        // Returned when no direct child of the group has the id.
        return -1;
    }

    public void switchTo(int pos) {

        // Switching to the current index hides and then shows the same view, so it ends visible.
        // With current 2, switchTo(0) hides view 2 and shows view 0.
        previousIndex = currentIndex;
        currentIndex = pos;

        // pos must be a valid index. Both indices are already updated before this lookup.
        View currentView = views.get(previousIndex);
        currentView.setVisibility(View.GONE);

        View targetView = views.get(currentIndex);
        targetView.setVisibility(View.VISIBLE);

    }
}
