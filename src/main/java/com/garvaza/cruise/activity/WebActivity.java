/*
 * Shows a web page whose URL, title and optional right button come from intent extras. onCreate
 * reads the extras, sets the title and finds the WebView, then calls initView, which sets up the
 * WebView and loads "load_url" when present, otherwise "url". Each link is loaded inside the same
 * WebView except tel: links, which dial directly when CALL_PHONE is granted. The Back key steps
 * back through the page history before leaving the screen.
 */
package com.garvaza.cruise.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;

/**
 * webview 返回页面
 */

public class WebActivity extends BaseActivity {

    private WebView webView;
    /**
     * Holds the launching intent's extras; onRestoreInstanceState replaces it with the saved
     * Bundle.
     */
    private Bundle extras;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lefttext_view:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void initView(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // Together with wide viewport and overview mode, pages are fitted to the screen width and
        // built-in zoom lets the user scale them.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript, DOM storage and geolocation are turned on for loaded pages.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // LOAD_NO_CACHE makes every load fetch from the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    // Dashes are removed before dialing, so "tel:400-123-4567" becomes
                    // "tel:4001234567". ACTION_CALL places the call directly, which needs
                    // CALL_PHONE.
                    Intent phoneIntent = new Intent(
                            "android.intent.action.CALL", Uri.parse(url
                            .replace("-", "")));
                    if (ActivityCompat.checkSelfPermission(WebActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(phoneIntent);
                    }
                    else{
                        // Without the permission only a toast appears; no call is made and no
                        // permission request is shown.
                        Toast.makeText(getApplication(),"请设置权限",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView this code has handled the URL, so no browser
                // app is opened.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // "load_url" wins when both extras are present.
        if(extras.getString("load_url") != null){
            webView.loadUrl(extras.getString("load_url"));
        }
        else{
            webView.loadUrl(extras.getString("url"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        extras = getIntent().getExtras();
        TextView titleView = (TextView) findViewById(R.id.lefttext_view);
        titleView.setText(extras.getString("title"));
        titleView.setOnClickListener(clickListener);
        // The right button is shown only when a "des" extra exists.
        if(extras.getString("des")!=null) {
            ImageButton rightBtn = (ImageButton) findViewById(R.id.righttext_view);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(clickListener);
        }
        webView = (WebView) findViewById(R.id.webView);

        // initView must run after webView and extras are assigned, because it uses both.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops the WebView history first, and the key reaches the activity only when there is
        // no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // onRestoreInstanceState runs after onCreate, so the title and URL have already been read
        // from the intent extras by then.
        extras = savedInstanceState;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate){
        super.onSaveInstanceState(outstate);
    }
}
