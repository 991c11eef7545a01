/*
 * Sends a phone and password sign-in request off the main thread, then on the UI thread either
 * closes the login activity with RESULT_OK or shows the server's error. doInBackground hands off
 * to doLogin, which stores the response in the shared model field. onPostExecute hands off to
 * onLoginResult, which reads that field, so the result handling relies on doLogin having run
 * first. The Boolean passed between the two is always true and is never checked.
 */
package com.garvaza.cruise.activity;

import android.app.Activity;
import android.os.AsyncTask;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.modelo.HostService;
import com.garvaza.cruise.util.ToastUtils;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.HashMap;
import java.util.Map;

public class LoginTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * The owning activity supplies phone and password and receives userId, the result code and
     * finish().
     */
    final LoginActivity activity;
    CommonModel model;

    public LoginTask(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    protected Boolean doLogin(Void... params) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("strPhoneNo", activity.phone);
        properties.put("strSigninPwd", activity.password);
        // model is written here on the background thread and read later on the UI thread; the
        // method returns true whatever the server answered.
        model = HostService.CommonMethod(properties, "customers_SigninByPhoneNo", "ident");
        return true;
    }

    protected void onLoginResult(Boolean result){
        // 登录返回
        super.onPostExecute(result);

        // When the activity is no longer active, nothing below runs, including dismissing
        // loadingDialog.
        if(activity.active) {
            if (model.Success()) {
                activity.userId = model.getRet();
                // The application-wide session is updated with the returned id before any screen
                // closes.
                BaseApplication.getInstance().login(activity.userId);

                // 带有 LOGIN_REQUEST_FROM_USER 时同时登录 JMessage
                if (activity.getIntent().getStringExtra("LOGIN_REQUEST_FROM_USER") != null)
                {
                    // Closing the activity waits for this callback, so the screen stays open until
                    // the chat login using "uid_" plus the user id has answered, whether it
                    // succeeded or failed.
                    JMessageClient.login("uid_" + activity.userId, "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String LoginDesc) {
                            // A responseCode of 0 means success; both branches only log, so the
                            // flow continues either way.
                            if (responseCode == 0) {
                                Log.i("MainActivity", "登录成功JMessageClient.login, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc );
                            }
                            else {
                                Log.i("MainActivity", "登录失败JMessageClient.login, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc );
                            }

                            //再关闭登录Activity
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                            activity.loadingDialog.dismiss();
                        }
                    });

                }
                else {
                    // Without the extra, the activity closes at once with RESULT_OK.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    activity.loadingDialog.dismiss();
                }
            } else {
                // On failure the activity stays open so the user can retry, and the toast shows
                // the model's error text.
                ToastUtils.showToast(activity.getActivityContext(), model.Error());
                activity.loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return doLogin(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onLoginResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
