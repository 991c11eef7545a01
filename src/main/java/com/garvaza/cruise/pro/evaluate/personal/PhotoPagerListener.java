/*
 * Notified when a single tap on a photo page asks for the pager to close.
 */
package com.garvaza.cruise.pro.evaluate.personal;

public interface PhotoPagerListener {

    void onDismiss();
}
