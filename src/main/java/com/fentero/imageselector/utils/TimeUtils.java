/*
 * Formats timestamps as date strings in the device's default time zone. timeFormat takes seconds,
 * so the path overload divides a file's millisecond modification time by 1000 before formatting.
 */
package com.fentero.imageselector.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            // lastModified() is in milliseconds, timeFormat expects seconds
            long time = file.lastModified() / 1000;
            return formatPhotoDate(time);
        }
        // A missing file yields this fixed string instead of a formatted time.
        return "1970-01-01";
    }

    // timestamp is in seconds
    public static String timeFormat(long timestamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        // Multiplying by 1000L turns seconds back into milliseconds as a long, so 1500000000
        // becomes 1500000000000.
        return sdf.format(new Date(timestamp * 1000L));
    }

}
