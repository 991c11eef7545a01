/*
 * Receives the filter row a user picks in FilterAdapter.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

public interface FilterListener {
    void onFilterSelected(FilterItem item);
}
