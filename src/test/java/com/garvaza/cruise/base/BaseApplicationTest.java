/*
 * Checks that sign-in outlives the application object. After login, a second BaseApplication
 * attached to the same base context reads back the same user. After logout, both that instance and
 * a further one read user id 0, which the test treats as signed out.
 */
package com.garvaza.cruise.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    /** A second application object on the same storage, as after the app is started again. */
    private static BaseApplication restart() {
        // Attach comes before onCreate, the order the framework uses. Sharing the running
        // application's base context lets the new object see the same stored preferences a restart
        // would see.
        BaseApplication app = new BaseApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class,
                        RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
        return app;
    }

    @Test
    public void signInIsKeptAcrossRestartAndSignOutClearsIt() {
        BaseApplication app = BaseApplication.getInstance();
        assertEquals(0, app.getUserId());
        assertFalse(app.isUserLoggedIn());

        // The id is passed as a string, and getUserId returns it as the number 42.
        app.login("42");
        assertEquals(42, app.getUserId());
        assertTrue(app.isUserLoggedIn());

        BaseApplication restarted = restart();
        assertEquals(42, restarted.getUserId());
        assertEquals("42", restarted.getUserName());

        restarted.logout();
        assertEquals(0, restarted.getUserId());
        assertFalse(restarted.isUserLoggedIn());
        // A third object, built after logout, proves the cleared state was stored and not just
        // held in memory.
        assertEquals(0, restart().getUserId());
    }
}
