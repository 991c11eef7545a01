/*
 * Shows a log text kept in StorageUtils under the "logcat name"/"logcat key" pair, and a button
 * that clears it. onCreate runs initData, initView and initListener in that order. initView and
 * initListener use the views that initData looks up, so initData must run first. Each click writes
 * an empty string to the store and then reloads the view.
 */
package com.garvaza.cruise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.util.StorageUtils;

public class LogcatActivity extends BaseActivity implements View.OnClickListener {
    private TextView logcatView;
    private Button actionButton;

    /**
     * Reads the stored text, with "" when nothing is stored, into logcatView, and binds this
     * activity as the button's click handler. It needs initData to have run first, or both fields
     * are null.
     */
    private void refreshLogcat(){
        String logcatText = StorageUtils.getString(this,"logcat name","logcat key","");

        logcatView.setText(logcatText);
        actionButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        logcatView = (TextView) findViewById(R.id.logcat);
        actionButton = (Button) findViewById(R.id.action);
    }

    @Override
    protected void initView() {
        super.initView();
        String logcatText = StorageUtils.getString(this,"logcat name","logcat key","");

        logcatView.setText(logcatText);
        actionButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLogcat();
    }

    @Override
    public void onClick(View v) {
        // Overwriting with "" clears the stored log. The following refresh then shows an empty
        // view.
        StorageUtils.putString(this,"logcat name","logcat key","");
        refreshLogcat();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logcat_activity);
        initData();
        initView();
        initListener();
    }
}
