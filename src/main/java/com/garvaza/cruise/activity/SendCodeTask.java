/*
 * Requests an SMS verification code for the phone number held in RegisterActivity.phone, which
 * must be set before execute. On success it starts a 60 second countdown on actionView, with one
 * tick per second. The timer is stored in codeTimer so that CheckCodeTask can cancel it.
 */
package com.garvaza.cruise.activity;

import android.os.AsyncTask;

import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.modelo.HostService;

import java.util.HashMap;
import java.util.Map;

/**
 * 向注册页填写的手机号发送短信验证码，成功后开始 60 秒倒计时
 */
public class SendCodeTask extends AsyncTask<Void, Void, CommonModel> {

    final RegisterActivity activity;

    public SendCodeTask(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected CommonModel doInBackground(Void... params) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("strPhoneNo", activity.phone);
        return HostService.CommonMethod(properties, "customers_SendVerifyCodeByPhoneNo");
    }

    @Override
    protected void onPostExecute(CommonModel model) {
        super.onPostExecute(model);
        // No requesting flag is checked here, so the result is always shown, even after the user
        // has moved on.
        if (model.Success()) {
            activity.showToast("验证码已发送");
            activity.codeTimer = new CodeCountDownTimer(activity.actionView, 60000, 1000);
            activity.codeTimer.start();
        } else {
            activity.showToast(model.Error());
        }
    }
}
