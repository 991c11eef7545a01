/*
 * Callback contract for reporting WebView URL overrides and page events.
 */
package com.garvaza.cruise.activity;

import android.webkit.WebView;

public interface WebViewCallback {
    void onUrlOverride(WebView view, String url);
    void onPageEvent(WebView view, String url, String title, String status, String des);
}
