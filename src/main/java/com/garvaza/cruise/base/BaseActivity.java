/*
 * The base class of every page. It provides empty setup hooks that subclasses override and call
 * themselves, short and long toasts, and three dialogs that are each created lazily and then
 * reused. The title bar helpers expect the layout to contain the included title bar views.
 */
package com.garvaza.cruise.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garvaza.cruise.R;
import com.garvaza.cruise.util.DialogFactory;
import com.garvaza.cruise.widget.LoadingDialog;

/**
 * 所有页面的基类：初始化钩子、提示、加载框和标题栏（布局里 include 的 base_title_bar）
 */
public class BaseActivity extends FragmentActivity {
    private LoadingDialog loadingDialog;//加载框
    private ProgressDialog progressDialog;//上传进度框
    private ProgressDialog messageDialog;//带文字的等待框

    /**
     * Nothing calls these hooks here, so a subclass has to invoke them itself, as LoginActivity
     * does in onCreate after setContentView.
     */
    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    public Context getActivityContext() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    //布局中 android:onClick="back"
    public void back(View view) {
        finish();
    }

    /**
     * showToast uses the short duration and showMessage the long one.
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showLoading() {
        // The dialog is created on first use and the same one is reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // This does nothing if the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //上传进度：total 为总数，current 为当前序号
    public void showProgressDialog(String title, String message, int total, int current) {
        if (progressDialog == null) {
            // The dialog is made once, and each later call only updates its title, message, max
            // and progress.
            progressDialog = DialogFactory.createProgressDialog(this, 0);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setMax(total);
        progressDialog.setProgress(current);
        // show runs only the first time, so calling this again for each item just moves the bar,
        // for example from current 2 to current 3 out of total 5.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showMessageDialog(String message) {
        if (messageDialog == null) {
            messageDialog = DialogFactory.createIndeterminateProgressDialog(this, 0);
        }
        messageDialog.setMessage(message);
        // Unlike the progress dialog, this calls show on every call, even when the dialog is
        // already showing.
        messageDialog.show();
    }

    public void dismissMessageDialog() {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    //标题栏：右侧按钮文字为空时不显示按钮
    public void setTitleBarWithButton(String title, String buttonText, View.OnClickListener listener) {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText(title);
        Button actionButton = (Button) findViewById(R.id.btn_titlebar_action);
        // Only null hides the button, so an empty string still shows it with no text.
        if (buttonText == null) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setText(buttonText);
            actionButton.setOnClickListener(listener);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    //标题栏：右侧按钮以图片显示
    public void setTitleBar(String title, int drawableId, View.OnClickListener listener) {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText(title);
        Button actionButton = (Button) findViewById(R.id.btn_titlebar_action);
        // The text is cleared so that only the drawable set as the background is visible.
        actionButton.setText("");
        actionButton.setBackgroundResource(drawableId);
        actionButton.setOnClickListener(listener);
        actionButton.setVisibility(View.VISIBLE);
    }
}
