/*
 * Tests TimeUtils' date formatting with the default time zone forced to UTC, so the expected
 * strings hold on any machine. The original zone is restored afterwards so other tests keep
 * theirs.
 */
package com.fentero.imageselector.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeUtilsTest {

    private TimeZone defaultZone;

    @Before
    public void setUp() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void timeFormatTakesEpochSeconds() {
        // The value is read as seconds; read as milliseconds it would fall on 1970-01-12.
        assertEquals("2001-09-09 01:46:40", TimeUtils.timeFormat(1000000000L, "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void formatPhotoDateReadsFileTimeOrGivesEpochDay() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try {
            // 1000000000000 ms is the same instant as the seconds case above, so the date is
            // 2001-09-09.
            file.setLastModified(1000000000000L);
            assertEquals("2001-09-09", TimeUtils.formatPhotoDate(file.getPath()));
        } finally {
            file.delete();
        }
        // Once deleted, the path has no file. A missing file reports a modification time of 0, and
        // 0 gives the epoch day.
        assertEquals("1970-01-01", TimeUtils.formatPhotoDate(file.getPath()));
    }

}
