/*
 * Signs in through LoginActivity's form against the backend and checks both outcomes. The right
 * password finishes the screen with RESULT_OK, sets user id 1 and closes the loading dialog. The
 * wrong password keeps the screen open, leaves user id 0 and shows the error toast.
 */
package com.garvaza.cruise.activity;

import com.garvaza.cruise.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;


@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestBackend backend = new TestBackend();


    /**
     * Fills in the phone and password fields and clicks the button. The result arrives later, so
     * callers poll with waitFor.
     */
    private static LoginActivity signIn(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void rightPasswordSignsInAndCloses() throws Exception {
        final LoginActivity activity = signIn("13800000001", "123456");
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Finishing is the sign that the success path has run.
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, BaseApplication.getInstance().getUserId());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void wrongPasswordStaysSignedOut() throws Exception {
        final LoginActivity activity = signIn("13800000001", "654321");
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // With a wrong password the screen never finishes, so the dismissed loading dialog
                // is what marks the end of the request.
                return !activity.loadingDialog.isShowing();
            }
        });
        assertFalse(activity.isFinishing());
        assertEquals(0, BaseApplication.getInstance().getUserId());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
