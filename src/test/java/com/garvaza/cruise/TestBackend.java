package com.garvaza.cruise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.garvaza.cruise.net.TaskExecutor;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubs.backend.Backend;

/** Runs the stand-in backend for a test and points the app's cruise.host setting at it; after the test, waits
 * until the app's tasks have delivered their results, then stops the image loads. */
public class TestBackend extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        System.setProperty("cruise.host", Backend.start(0));
    }

    @Override
    protected void after() {
        // a task still under way would deliver its result into the next test: settle, then stop the image loads
        settle();
        ImageLoader.getInstance().destroy();
        Backend.stop();
        System.clearProperty("cruise.host");
    }

    /** Runs the main looper until the app's executors and the looper have been idle for a few rounds. */
    public static void settle() {
        ThreadPoolExecutor[] pools = {(ThreadPoolExecutor) TaskExecutor.executor, (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR};
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            boolean idle = true;
            for (ThreadPoolExecutor pool : pools) {
                idle &= pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            }
            quiet = idle && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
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
