/*
 * The phone login page. It checks that both fields are filled, shows a loading dialog and then
 * runs LoginTask with this activity. LoginTask reads phone and password and writes userId, and for
 * that reason these fields are package-private. The active flag is true from onCreate until
 * onDestroy.
 */
package com.garvaza.cruise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.widget.LoadingDialog;

/**
 * 手机号登录；成功时 LoginTask 保存用户并以 RESULT_OK 关闭本页。注册和找回密码打开 RegisterActivity（ac 0 / 1）
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    //组件
    private EditText phoneEdit;//手机号
    private EditText passwordEdit;//密码
    private Button loginButton;//登录
    private TextView registerView;//注册
    private TextView forgetView;//忘记密码
    /**
     * A new dialog is made for each login attempt and kept here, so code outside this class that
     * holds the activity can dismiss it.
     */
    LoadingDialog loadingDialog;
    //数据，LoginTask 读写
    String phone;
    String password;
    String userId;
    /**
     * This is set in onCreate and cleared in onDestroy, so anything that keeps a reference to this
     * activity can tell whether it has been destroyed.
     */
    boolean active;

    @Override
    protected void initData() {
        super.initData();
        phoneEdit = (EditText) findViewById(R.id.login_phone);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        loginButton = (Button) findViewById(R.id.login_button);
        registerView = (TextView) findViewById(R.id.login_register);
        forgetView = (TextView) findViewById(R.id.login_forget);
    }

    @Override
    protected void initView() {
        super.initView();
        // A null button text hides the title bar's action button, so this page shows only its
        // title.
        setTitleBarWithButton("登录", null, null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        forgetView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                login();
                break;
            case R.id.login_register:
                // The extra "ac" picks the mode of RegisterActivity: 0 is register and 1 is forgot
                // password.
                startActivity(new Intent(this, RegisterActivity.class).putExtra("ac", 0));
                break;
            case R.id.login_forget:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("ac", 1));
                break;
        }
    }

    private void login() {
        // Both values are trimmed before they are checked, so an entry made only of spaces counts
        // as empty.
        phone = phoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        // The phone is checked first, so when both fields are empty only the phone error is shown
        // and the phone field gets focus.
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.username_error));
            phoneEdit.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_error));
            passwordEdit.requestFocus();
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The task runs only after both checks pass, so it can rely on phone and password
            // holding non-empty text.
            new LoginTask(this).execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because findViewById returns null until a
        // content view exists.
        setContentView(R.layout.login);
        active = true;
        // The hooks run in the order data, view, listener, because the listeners need the views
        // that initData looks up.
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        active = false;
        super.onDestroy();
    }
}
