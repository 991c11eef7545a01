/*
 * Shows the installed version name on a splash screen, waits about two seconds on a background
 * thread, then opens either the guide screen or the main screen and finishes. The choice uses a
 * per-version counter in the "sp_cruise" store, keyed "VERSION_CODE_" plus the version code. Each
 * new version code starts at 0, so the guide appears once per version. onStart starts the thread
 * and onStop interrupts it, so leaving the screen during the wait cancels navigation. onStart also
 * logs the stored user name in at application level.
 */
package com.garvaza.cruise.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.general.guide.GuideActivity;
import com.garvaza.cruise.util.StorageUtils;

public class SplashActivity extends BaseActivity {

    private RelativeLayout splashLayout;
    private TextView versionView;
    private Thread splashThread;

    private String getVersionName() {

        // The default string is returned whenever the package lookup fails.
        String v = getResources().getString(R.string.default_version_name);
        PackageManager packageManager = getPackageManager();
        // Retrieve versionName from packageInfo
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            v = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
        splashLayout = (RelativeLayout) findViewById(R.id.splash_layout);

        versionView = (TextView) findViewById(R.id.version_tv);
        versionView.setText(getVersionName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        splashThread = new Thread(new Runnable() {
            @Override
            public void run() {

                long start = System.currentTimeMillis();

                // costTime is measured right after start, so it is about 0 and the sleep is close
                // to the full 2000 ms; with costTime 0 the sleep is exactly 2000.
                long costTime = System.currentTimeMillis() - start;

                // 设置启动页时间步调
                long waitTime = 2000;

                if ((waitTime - costTime) > 0) {
                    try {
                        Thread.sleep(waitTime - costTime);

                    } catch (InterruptedException e) {

                        e.printStackTrace();
                        // An interrupt from onStop during the sleep ends the thread without
                        // navigating.
                        return;
                    }
                }

                int versionCode = 0;
                try {
                    // If the lookup fails, versionCode stays 0 and the key becomes
                    // "VERSION_CODE_0".
                    versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

                } catch (PackageManager.NameNotFoundException e) {

                    e.printStackTrace();
                }

                // 每个版本首次启动时进入引导页
                int readCount = StorageUtils.getInt(getActivityContext(), "sp_cruise", "VERSION_CODE_" + versionCode, 0);

                // This catches an interrupt that arrives after the sleep but before navigation;
                // one arriving after this check no longer stops it.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                if (readCount == 0) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    // The count is stored as 1 after the guide starts, so the next launch of the
                    // same version reads 1 and goes to MainActivity.
                    StorageUtils.putInt(getActivityContext(), "sp_cruise", "VERSION_CODE_" + versionCode, ++readCount);

                }
                else {
                    startActivity(new Intent(getHostActivity(), MainActivity.class));
                }

                finish();
            }
        });
        splashThread.start();
        // This runs on the UI thread straight away, alongside the background wait, not after it.
        BaseApplication.getInstance().login(BaseApplication.getInstance().getUserName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the reference keeps a second onStop from interrupting a stale thread.
        if (splashThread != null) {
            splashThread.interrupt();
            splashThread = null;
        }
    }
}
