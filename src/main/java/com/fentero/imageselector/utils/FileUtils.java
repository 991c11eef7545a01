/*
 * Builds a path for a new JPEG named multi_image_ plus the current time as yyyyMMdd_HHmmss. The
 * path is in the shared Pictures directory when external storage is mounted, and in the app cache
 * directory otherwise. Only the File object is made; nothing is written to disk.
 */
package com.fentero.imageselector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static File createTmpFile(Context context) {
        File tmpFile = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tmpFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "multi_image_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        } else {
            tmpFile = new File(context.getCacheDir(), "multi_image_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        }
        return tmpFile;
    }

}
