/*
 * Feedback screen: the title bar's back button finishes it, and its action button, made visible
 * here, validates the content and email fields before submitFeedback sends the content with the
 * current user id. A successful result shows a confirmation and closes the screen, while a failure
 * shows the server's error and leaves the form open for another try.
 */
package com.garvaza.cruise.pro.user.help;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.StringUtils;

public class HelpActivity extends BaseActivity {

    /** 意见反馈 */
    final void submitFeedback(String content) {
        RequestParams requestParams = SoapApi.buildPushTalkByAppRequest(BaseApplication.getInstance().getUserId(),
                content);
        new RequestTask<>(ServiceResult.class, requestParams, new ResultCallback<ServiceResult>() {
            @Override
            public void onResult(ServiceResult result) {
                // Only success finishes the activity, so the typed feedback stays in place after
                // an error.
                if (result.isSuccess()) {
                    showMessage("提交成功");
                    finish();
                } else {
                    showMessage(result.getError());
                }
            }
        }).start(new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_page);

        ImageButton backBtn = (ImageButton) findViewById(R.id.ibtn_titlebar_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleTxt = (TextView) findViewById(R.id.tv_titlebar_title);
        titleTxt.setText("意见反馈");

        // Declared final so the click listener below can read them.
        final EditText contentEdit = (EditText) findViewById(R.id.et_help_content);
        final EditText emailEdit = (EditText) findViewById(R.id.et_help_email);
        Button submitBtn = (Button) findViewById(R.id.btn_titlebar_action);
        submitBtn.setVisibility(View.VISIBLE);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEdit.getText().toString();
                String email = emailEdit.getText().toString();

                // Checks run in order and show one message per tap: empty content is reported
                // first even when the email is also invalid, and a valid email is needed before
                // anything is sent.
                if (StringUtils.isEmpty(content)) {
                    showMessage("请填写您的反馈意见");
                } else if (!StringUtils.isEmail(email)) {
                    showMessage("请填写正确的邮箱地址");
                } else {
                    submitFeedback(content);
                }
            }
        });
    }

}
