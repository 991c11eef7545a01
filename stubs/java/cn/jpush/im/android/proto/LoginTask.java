/* Stand-in for the IM SDK (not served here): the sign-in task whose answer ResponseCallable handles.
 * Only what its callers read is here; no request is sent from here. */
package cn.jpush.im.android.proto;

abstract class LoginTask extends BaseTask {
    final String userName;
    final String password;

    LoginTask(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
