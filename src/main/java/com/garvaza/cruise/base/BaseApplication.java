/*
 * The application entry point. It keeps the logged-in user's id in memory and stores it as text
 * under user_name in sp_cruise. onCreate sets the static instance, starts image loading, push and
 * messaging, and restores the saved id. login writes the id to both places and updates the push
 * alias, and logout logs in as "0".
 */
package com.garvaza.cruise.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garvaza.cruise.activity.LoginActivity;
import com.garvaza.cruise.pro.push.JPushAliasManager;
import com.garvaza.cruise.util.StorageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * 应用入口：保存登录用户（sp_cruise 中的 user_name，未登录为 "0"），初始化图片加载和推送
 */
public class BaseApplication extends Application {
    /**
     * This is null until onCreate runs, so getContext called before that throws
     * NullPointerException.
     */
    private static BaseApplication instance;
    private int userId;//当前用户，0 为未登录

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
        JMessageClient.init(this);
        //恢复上次登录的用户
        userId = Integer.parseInt(getUserName());
    }

    public int getUserId() {
        return userId;
    }

    //保存的用户 id 文本，未登录为 "0"
    public String getUserName() {
        return StorageUtils.getString(this, "sp_cruise", "user_name", "0");
    }

    public void login(String userId) {
        // Integer.parseInt throws NumberFormatException if the text is not a decimal integer, and
        // then nothing is saved.
        this.userId = Integer.parseInt(userId);
        StorageUtils.putString(this, "sp_cruise", "user_name", userId);
        //推送别名随登录用户更新，退出后为 "0"
        JPushAliasManager aliasManager = new JPushAliasManager();
        aliasManager.setAlias(userId);
        aliasManager.updateAlias(this);
    }

    public void logout() {
        // Logging out is logging in as "0": the id becomes 0, the saved text becomes "0", and the
        // push alias is also set to "0".
        login("0");
        JMessageClient.logout();
    }

    public boolean isUserLoggedIn() {
        return userId != 0;
    }

    //打开登录页，requestCode 为 -1 时不要结果
    public void startLogin(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_FROM_USER", "LOGIN_REQUEST_FROM_USER");
        // Android treats a negative requestCode such as -1 like startActivity, so no result is
        // delivered.
        activity.startActivityForResult(intent, requestCode);
    }

    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    public int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this exception is wrapped rather than
            // declared by the callers.
            throw new IllegalStateException(e);
        }
    }
}
