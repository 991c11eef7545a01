/*
 * Submits either a registration (mode 0, which adds the invite code) or a password reset (mode 1)
 * for the phone, password and SMS code typed into RegisterActivity. The background step reads the
 * fields of that activity and calls the matching service method. The result step runs only while
 * the activity's requesting flag is still set. It clears that flag and dismisses loadingDialog2,
 * and on success it stops the code countdown and closes the page.
 */
package com.garvaza.cruise.activity;

import android.os.AsyncTask;

import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.modelo.HostService;

import java.util.HashMap;
import java.util.Map;

/**
 * 带短信验证码提交注册（mode 0，含邀请码）或重设密码（mode 1），成功后关闭注册页
 */
public class CheckCodeTask extends AsyncTask<Void, Void, CommonModel> {

    final RegisterActivity activity;

    public CheckCodeTask(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected CommonModel doInBackground(Void... params) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("strPhoneNo", activity.usernameEdit.getText().toString().trim());
        properties.put("strSigninPwd", activity.passwordEdit.getText().toString().trim());
        properties.put("strVerifyCode", activity.codeEdit.getText().toString().trim());
        if (activity.mode == 1) {
            // A reset sends only the phone, password and code fields and does not send the invite
            // code.
            return HostService.CommonMethod(properties, "customers_ResetSigninPwdByPhoneNo");
        }
        properties.put("strInviteCode", activity.inviteEdit.getText().toString().trim());
        return HostService.CommonMethod(properties, "customers_SignupByPhoneNo", "ident");
    }

    @Override
    protected void onPostExecute(CommonModel model) {
        super.onPostExecute(model);
        //加载框被取消后不再处理结果
        if (!activity.requesting) {
            return;
        }
        // The flag is cleared before the dialog is dismissed, so a later cancel of the dialog is
        // not taken for a pending request.
        activity.requesting = false;
        activity.loadingDialog2.dismiss();
        if (model.Success()) {
            activity.showToast(activity.mode == 1 ? "密码已重设，请登录" : "注册成功，请登录");
            if (activity.codeTimer != null) {
                // codeTimer stays null until a code has been sent, so the null check covers a
                // submit made without one.
                activity.codeTimer.cancel();
            }
            activity.finish();
        } else {
            activity.showToast(model.Error());
        }
    }
}
