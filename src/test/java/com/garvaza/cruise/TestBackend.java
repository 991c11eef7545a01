package com.garvaza.cruise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import stubs.backend.Backend;

/** Runs the stand-in backend for a test and points the app's cruise.host setting at it; stops the image loads after. */
public class TestBackend extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        System.setProperty("cruise.host", Backend.start(0));
    }

    @Override
    protected void after() {
        // image loads still under way would call back into the next test's screens
        ImageLoader.getInstance().destroy();
        Backend.stop();
        System.clearProperty("cruise.host");
    }

    /** Runs the main looper until done holds (the tasks' network calls run on their own threads). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
