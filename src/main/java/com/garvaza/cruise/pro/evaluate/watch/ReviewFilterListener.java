/*
 * Reports a changed review filter as a key and a ScoreItem.
 */
package com.garvaza.cruise.pro.evaluate.watch;

public interface ReviewFilterListener {
    void onFilterChanged(String key, ScoreItem value);
}
