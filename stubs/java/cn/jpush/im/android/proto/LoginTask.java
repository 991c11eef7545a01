/* Stand-in for the IM SDK (not served here): the sign-in task whose answer ResponseCallable handles.
 * Only what its callers read is here; the request itself is left to the IM stand-in to come. */
package cn.jpush.im.android.proto;

abstract class LoginTask extends BaseTask {
    final String userName;
    final String password;

    LoginTask(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
