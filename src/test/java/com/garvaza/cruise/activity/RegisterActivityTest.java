/*
 * Tests RegisterActivity in its two modes, chosen by the ac extra. Mode 0 registers a new phone
 * number, and mode 1 resets the password of an existing one. Each test asks for an SMS code, reads
 * the code the backend issued for that number, and submits it. It then checks the outcome by
 * calling the sign-in service directly. The registration test also signs in through LoginActivity
 * and checks that the main screen's drawer shows the new account.
 */
package com.garvaza.cruise.activity;

import com.garvaza.cruise.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.modelo.HostService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the screen in the given mode and asks for an SMS code for the phone number. */
    private static RegisterActivity requestCode(int ac, String phone) throws Exception {
        // ac travels as an extra on the intent that starts the activity.
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("ac", ac))
                .setup().get();
        type(activity, R.id.register_username, phone);
        activity.findViewById(R.id.register_get_code).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // codeTimer being set shows the code request was answered. The get-code button
                // must then be disabled.
                return activity.codeTimer != null;
            }
        });
        assertFalse(activity.findViewById(R.id.register_get_code).isEnabled());
        return activity;
    }

    /** Fills in the password and code and submits; returns once the request has ended. */
    private static void submit(final RegisterActivity activity, String password, String code) throws Exception {
        type(activity, R.id.register_password, password);
        // The confirm field gets the same password so the two entries match.
        type(activity, R.id.register_confirm, password);
        type(activity, R.id.register_code, code);
        // register is called directly with a null view instead of through a button click.
        activity.register(null);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The loading dialog closes on both success and failure, so its closing marks the
                // end of the request.
                return !activity.loadingDialog2.isShowing();
            }
        });
    }

    private static boolean signsIn(String phone, String password) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("strPhoneNo", phone);
        properties.put("strSigninPwd", password);
        // Calls the sign-in service on the test thread with the parameter names it reads. Success
        // reports whether the phone and password were accepted.
        return HostService.CommonMethod(properties, "customers_SigninByPhoneNo", "ident").Success();
    }

    @Test
    public void registersWithTheSmsCode() throws Exception {
        RegisterActivity activity = requestCode(0, "13900001234");
        // The code the backend issued for this number; null would mean no code request reached it.
        String code = Backend.smsCode("13900001234");
        assertNotNull(code);

        submit(activity, "secret1", code);
        assertTrue(activity.isFinishing());
        assertTrue(signsIn("13900001234", "secret1"));

        // the new account signs in and the drawer shows its record as it shows the others'
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13900001234");
        type(login, R.id.login_password, "secret1");
        login.findViewById(R.id.login_button).performClick();
        // The method reference serves as the Callable and returns the screen's finishing state.
        TestBackend.waitFor(login::isFinishing);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.usercenter).performClick();
        // The drawer's name field fills in from the backend after the click, so it is polled until
        // it shows the phone number.
        TestBackend.waitFor(() -> ((TextView) main.findViewById(R.id.name)).getText().toString().equals("13900001234"));
    }

    @Test
    public void forgottenPasswordIsResetOnlyWithTheRightCode() throws Exception {
        RegisterActivity activity = requestCode(1, "13800000001");
        String code = Backend.smsCode("13800000001");

        // Picks a code that cannot match the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        submit(activity, "newpass", code.equals("000000") ? "111111" : "000000");
        assertFalse(activity.isFinishing());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The rejected attempt must leave the old password working.
        assertTrue(signsIn("13800000001", "123456"));

        // The activity stays open after the failure, so the right code is submitted on that same
        // screen.
        submit(activity, "newpass", code);
        assertTrue(activity.isFinishing());
        assertTrue(signsIn("13800000001", "newpass"));
    }
}
