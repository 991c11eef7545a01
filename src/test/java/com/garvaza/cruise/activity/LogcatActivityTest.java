package com.garvaza.cruise.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LogcatActivity shows the kept crash text and clears it; nothing in the tree starts it or writes the text. */
@RunWith(RobolectricTestRunner.class)
public class LogcatActivityTest {

    @Test
    public void showsAndClearsTheKeptText() {
        StorageUtils.putString(RuntimeEnvironment.getApplication(), "logcat name", "logcat key", "java.lang.IllegalStateException");
        LogcatActivity logcat = Robolectric.buildActivity(LogcatActivity.class).setup().get();
        TextView text = (TextView) logcat.findViewById(R.id.logcat);
        assertEquals("java.lang.IllegalStateException", text.getText().toString());

        logcat.findViewById(R.id.action).performClick();
        assertEquals("", text.getText().toString());
        assertEquals("", StorageUtils.getString2(logcat, "logcat name", "logcat key", "?"));
    }
}
