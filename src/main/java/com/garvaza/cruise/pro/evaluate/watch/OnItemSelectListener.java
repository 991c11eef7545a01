/*
 * Called by SelectableScoreAdapter with the item of a newly selected row.
 */
package com.garvaza.cruise.pro.evaluate.watch;

public interface OnItemSelectListener {

    void onItemSelected(ScoreItem itemGroup);
}
