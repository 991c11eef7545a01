/*
 * One screen handles both new-user registration and password recovery, chosen by the "ac" intent
 * extra: 1 means recovery and any other value means registration. The code button sends the
 * entered phone through SendCodeTask. register(View) validates the form and, when every check
 * passes, shows a cancellable loading dialog and starts CheckCodeTask. Both tasks receive this
 * activity, so the package-private fields such as phone, the edit fields, loadingDialog2 and
 * requesting are reachable by them. requesting becomes true when verification starts and false
 * when the user cancels the dialog.
 */
package com.garvaza.cruise.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.widget.LoadingDialog;

public class RegisterActivity extends BaseActivity {

    EditText inviteEdit;
    EditText usernameEdit;
    private EditText confirmEdit;
    EditText passwordEdit;
    EditText codeEdit;

    private TextView titleView;
    TextView actionView;

    CodeCountDownTimer codeTimer;

    String phone;
    int mode;
    LoadingDialog loadingDialog2;
    /**
     * True from the start of code verification until the dialog is cancelled; this class has no
     * other place that clears it.
     */
    boolean requesting;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // phone is refreshed from the trimmed username text on every click, the title click
            // included, so SendCodeTask sees the current value.
            phone = usernameEdit.getText().toString().trim();
            switch (v.getId()) {
                case R.id.title_textview:
                    finish();
                    break;
                case R.id.register_get_code:
                    // Only the length is checked: "1234567" (7 characters) is rejected and
                    // "12345678" is accepted.
                    if (phone.length() < 8) {
                        showToast(getString(R.string.username_error));
                    } else {
                        // Each tap starts a new task, and nothing here blocks repeated taps.
                        new SendCodeTask(RegisterActivity.this).execute();
                    }
                    break;
            }
        }
    };

    @Override
    public void back(View v){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mode = getIntent().getIntExtra("ac", 0);

        usernameEdit = (EditText) findViewById(R.id.register_username);
        passwordEdit = (EditText) findViewById(R.id.register_password);
        confirmEdit = (EditText) findViewById(R.id.register_confirm);
        codeEdit = (EditText) findViewById(R.id.register_code);
        inviteEdit = (EditText) findViewById(R.id.invitation_edit);

        titleView = (TextView) findViewById(R.id.title_textview);
        actionView = (TextView) findViewById(R.id.register_get_code);

        actionView.setOnClickListener(clickListener);

        // Mode 1 hides the invitation field, which is used only for registration.
        switch (mode) {
            case 1:
                titleView.setText(getResources().getString(R.string.find_pwd));
                inviteEdit.setVisibility(View.GONE);
                setTitleBarWithButton("忘记密码", null, null);
                break;
            default:
                titleView.setText(getResources().getString(R.string.register));
                inviteEdit.setVisibility(View.VISIBLE);
                setTitleBarWithButton("新用户注册", null, null);
                break;
        }
        titleView.setOnClickListener(clickListener);
    }

    public void register(View v) {
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String confirm = confirmEdit.getText().toString().trim();
        // The checks run in a fixed order (username, password, code, confirm, match), and the
        // first failure shows one toast and stops. The username here only has to be non-empty,
        // unlike the 8-character minimum used for sending a code.
        if (TextUtils.isEmpty(username)) {
            showToast(getString(R.string.username_error));
            usernameEdit.requestFocus();
        }
        else if (TextUtils.isEmpty(password) || password.length() < 6) {
            showToast(getString(R.string.password_error));
            passwordEdit.requestFocus();
        }
        else if (codeEdit.getText().toString().length()==0) {
            showToast(getString(R.string.code_error));
            codeEdit.requestFocus();
        }
        else if (TextUtils.isEmpty(confirm)) {
            showToast(getString(R.string.confirm_error));
            confirmEdit.requestFocus();
        }
        else if (!password.equals(confirm)) {
            // A mismatch shows a toast but moves focus nowhere.
            showToast(getString(R.string.confirm_not_match));
        }
        else {
            requesting = true;
            // A new dialog is created for each attempt, replacing any earlier reference.
            loadingDialog2 = new LoadingDialog(this);
            loadingDialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling only clears the flag; CheckCodeTask is not stopped here.
                    requesting = false;
                }
            });
            loadingDialog2.show();
            new CheckCodeTask(this).execute();
        }
    }
}
