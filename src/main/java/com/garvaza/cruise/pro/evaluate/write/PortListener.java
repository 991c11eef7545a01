/*
 * Receives PortAdapter events: the full port list after each score change, and the view and
 * position of a clicked row.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.view.View;

import com.garvaza.cruise.model.review.PortHolder;

import java.util.List;

public interface PortListener {
    public void onPortsChanged(List<PortHolder> ports);
    public void onPortClick(View view, int position);
}
