package com.garvaza.cruise.pro.user.info.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garvaza.cruise.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 省市区数据库: the database shipped as raw resource city (tables province, city and district,
 * the name in column 2 as GBK bytes, pcode pointing at the level above) is copied into the app's
 * database folder on first use and opened read-only from there.
 */
public class CityDbHelper {
    private static final String DB_NAME = "city.db";

    private final Context context;
    private SQLiteDatabase database;

    public CityDbHelper(Context context) {
        this.context = context;
    }

    public void openDatabase() {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            copyDatabase(file);
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private void copyDatabase(File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(R.raw.city);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            file.delete();
            throw new IllegalStateException("city database not copied", e);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }
}
