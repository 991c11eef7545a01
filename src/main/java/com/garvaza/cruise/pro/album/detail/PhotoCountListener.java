/*
 * Receives the total record count so a pager can resize itself.
 */
package com.garvaza.cruise.pro.album.detail;

public interface PhotoCountListener {
    void onCountChanged(int count);
}
