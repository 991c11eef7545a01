/*
 * A splash variant that shows an image from assets, then after about two seconds routes to the
 * guide or main screen using the same "sp_cruise" per-version counter as SplashActivity. The
 * background thread is not kept, so stopping the activity does not cancel it, and it always ends
 * by starting a screen and finishing. It also logs the stored user name in at application level
 * when it starts.
 */
package com.garvaza.cruise.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.general.guide.GuideActivity;
import com.garvaza.cruise.util.StorageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SplashActivityCode26 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_code26);

        ImageView splashImage = (ImageView) findViewById(R.id.jpimg);
        //Load image from assets
        String imageUri = "assets://guide/splash_code26.jpg"; // from assets
        ImageLoader.getInstance().displayImage(imageUri, splashImage);

    }

    @Override
    protected void onStart() {
        super.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {

                long start = System.currentTimeMillis();

                long costTime = System.currentTimeMillis() - start;

                // 设置启动页时间步调
                long waitTime = 2000;

                if ((waitTime - costTime) > 0) {
                    try {
                        Thread.sleep(waitTime - costTime);

                    } catch (InterruptedException e) {

                        // There is no return here, so an interrupted sleep still goes on to
                        // navigate.
                        e.printStackTrace();
                    }
                }

                // If the lookup fails, the default of 1 is used, so the key becomes
                // "VERSION_CODE_1". SplashActivity falls back to 0 instead.
                int versionCode = 1;
                try {
                    versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

                } catch (PackageManager.NameNotFoundException e) {

                    e.printStackTrace();
                }

                // 每个版本首次启动时进入引导页
                int readCount = StorageUtils.getInt(getActivityContext(), "sp_cruise", "VERSION_CODE_" + versionCode, 0);

                if (readCount == 0) {
                    startActivity(new Intent(SplashActivityCode26.this, GuideActivity.class));
                    // Storing 1 after the guide starts means later launches of this version go to
                    // MainActivity.
                    StorageUtils.putInt(getActivityContext(), "sp_cruise", "VERSION_CODE_" + versionCode, ++readCount);

                }
                else {
                    startActivity(new Intent(getHostActivity(), MainActivity.class));
                }

                finish();
            }
        }).start();
        BaseApplication.getInstance().login(BaseApplication.getInstance().getUserName());
    }


}
