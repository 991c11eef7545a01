package com.garvaza.cruise.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 存储工具类
 */
public class StorageUtils {

    /**
     * 从文件中读取对象
     * @param context
     * @param fileName 文件名
     * @return 对象或NULL
     */
    public static Object readObject(Context context, String fileName) {
        // Stays null when the file is missing, unreadable, or holds an unknown class, and also
        // when the stored object was null.
        Object object = null;

        // 从内部文件读取对象
        String dir = context.getFilesDir().toString();
        File file = new File(dir, fileName);
        FileInputStream fis = null;
        ObjectInputStream ois = null;

        try {
            fis = new FileInputStream(file);
            try {
                ois = new ObjectInputStream(fis);
                try {
                    // Any I/O or class failure is printed, not thrown, so callers see only a null
                    // result.
                    object = ois.readObject();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) ois.close();
                else if (fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return object;
    }

    /**
     * 将对象写入文件
     * @param context
     * @param fileName 文件名
     * @param object 写入的对象
     */
    public static void writeObject(Context context, String fileName, Serializable object) {

        String dir = context.getFilesDir().toString();
        File file = new File(dir, fileName);
        ObjectOutputStream oos = null;
        FileOutputStream fos;
        try {
            // Opening the stream replaces any existing file of the same name.
            fos = new FileOutputStream(file);
            try {
                oos = new ObjectOutputStream(fos);
                oos.writeObject(object);
            } catch (IOException e) {
                // Failures are printed only; the caller is not told whether the write happened.
                e.printStackTrace();
            } finally {
                try {
                    // Closing the object stream also closes the file stream under it.
                    if (oos != null) oos.close();
                    else fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }
    /**
     * 将字符串写到prefs文件中
     * @param context
     * @param prefsName 文件名
     * @param key 键值
     * @param value 写入的字符串
     */
    public static void putString(Context context, String prefsName, String key, String value) {

        Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
    /**
     * 将整型数据写到pref文件中
     * @param context
     * @param prefsName 文件名
     * @param key 键值
     * @param value 写入的整型数据
     * @return
     */
    public static boolean putInt(Context context,String prefsName,String key,int value) {
        Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
        // Always returns true; the result of commit() is not passed on.
        return true;
    }
    /**
     * 将字符串数组写入pref文件中
     * @param context
     * @param prefsName 文件名
     * @param keys 键值数组
     * @param values 写入的字符串数组
     * @return
     */
    public static boolean putStrings(Context context, String prefsName,
                                     String[] keys, String[] values) {
        boolean isCommited = false;
        // Mismatched lengths write nothing and return false. Two empty arrays still commit and
        // return true.
        if (keys.length == values.length) {
            Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            for (int i = 0; i < values.length; i++) {
                editor.putString(keys[i], values[i]);
            }
            // All pairs go in a single commit, so they are stored together; a later duplicate key
            // overwrites an earlier one.
            editor.commit();
            isCommited = true;
        }
        return isCommited;
    }
    /**
     * 读取字符串数组
     * @param context
     * @param prefsName 文件名
     * @param keys 键值数组
     * @param value 默认值
     * @return 字符串数组
     */
    public static String[] getStrings(Context context,
                                      String prefsName,String[] keys,String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Results are in the same order as keys, and every missing key gets the same default.
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = prefs.getString(keys[i], value);
        }
        return values;
    }
    /**
     * 读取整型数据
     * @param context
     * @param prefsName 文件名
     * @param key 键值
     * @param value 默认值
     * @return 整型数据
     */
    public static int getInt(Context context, String prefsName, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getInt(key, value);
    }

    /**
     * 读取字符串
     * @param context
     * @param prefsName 文件名
     * @param key 键值
     * @param value 默认值
     * @return 字符串
     */
    public static String getString(Context context, String prefsName, String key, String value){
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString(key, value);
    }

    /**
     * 删除文件
     * 
     * @param context
     * @param fileName
     * @return 操作成功返回true
     */
    public static boolean deleteFile(Context context, String fileName) {
        String dir = context.getFilesDir().toString();
        File file = new File(dir, fileName);
        // Returns false when there is no such file, without attempting a delete.
        if (file != null && file.exists())
            return file.delete();
        else
            return false;
    }

}
