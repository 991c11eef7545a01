/*
 * Checks that dip2px scales by screen density and rounds the result. It also checks that
 * calcDeadline adds a duration to a parsed time, or gives 0 when the text does not parse.
 */
package com.garvaza.cruise.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class DensityUtilTest {

    @Test
    @Config(qualifiers = "hdpi")
    public void dip2pxScalesByDensityAndRounds() {
        // density 1.5: 10dp = 15px, 1dp = 1.5px rounds to 2
        assertEquals(15, DensityUtil.dip2px(RuntimeEnvironment.getApplication(), 10));
        assertEquals(2, DensityUtil.dip2px(RuntimeEnvironment.getApplication(), 1.0F));
    }

    @Test
    public void calcDeadlineAddsTheDurationOrGivesZero() throws Exception {
        // The expected start is parsed with the same pattern, so both sides use the default time
        // zone.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2017-03-01 08:00").getTime();
        // Five days is 5 * 24 * 3600 * 1000 = 432,000,000 ms after the start. The L suffix keeps
        // the product a long.
        assertEquals(start + 5 * 24 * 3600 * 1000L,
                DensityUtil.calcDeadline("yyyy-MM-dd HH:mm", "2017-03-01 08:00", 5 * 24 * 3600 * 1000L));
        // "soon" does not match the pattern, so the result is 0.
        assertEquals(0, DensityUtil.calcDeadline("yyyy-MM-dd HH:mm", "soon", 1000L));
    }
}
