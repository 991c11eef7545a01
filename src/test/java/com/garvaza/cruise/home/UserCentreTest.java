package com.garvaza.cruise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.user.about.AboutActivity;
import com.garvaza.cruise.pro.user.about.ViewerActivity;
import com.garvaza.cruise.pro.user.config.UserConfigActivity;
import com.garvaza.cruise.pro.user.help.HelpActivity;
import com.garvaza.cruise.pro.user.user.UserInfoActivityV1;
import com.garvaza.cruise.task.VersionLoadTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The "me" tab and the drawer, the pages it opens, and the version check. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void waitForText(final Activity activity, final int id, final String expected) throws Exception {
        TestBackend.waitFor(() -> text(activity, id).equals(expected));
    }

    private static MainActivity meTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_order).performClick();
        return main;
    }

    @Test
    public void meTabAndDrawerFollowSignInAndOut() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = meTab();
        waitForText(main, R.id.tv_username, "海风");
        waitForText(main, R.id.tv_exchange_count, "1");
        assertEquals("1", text(main, R.id.tv_count_coupons));
        assertEquals(View.GONE, main.findViewById(R.id.bt_login).getVisibility());
        main.findViewById(R.id.iv_headphoto).performClick();
        assertEquals(UserInfoActivityV1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.usercenter).performClick();
        waitForText(main, R.id.name, "海风");
        assertEquals("2粉丝", text(main, R.id.fans));

        main.findViewById(R.id.bt_logout).performClick();
        assertEquals("未登陆", text(main, R.id.name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_login).getVisibility());

        BaseApplication.getInstance().login("2");
        main.refreshUser();
        waitForText(main, R.id.name, "浪花");
        assertEquals(R.drawable.female_online,
                shadowOf(((ImageView) main.findViewById(R.id.gender)).getDrawable()).getCreatedFromResId());
    }

    /** Taps an entry of the me tab and starts the screen it asks for. */
    static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        from.findViewById(entry).performClick();
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aboutHelpAndSettings() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = meTab();
        AboutActivity about = open(main, R.id.ll_layout_about, AboutActivity.class);
        ViewerActivity viewer = open(about, R.id.ll_agreement, ViewerActivity.class);
        assertTrue(text(viewer, R.id.content_txt).startsWith("用户协议"));

        final HelpActivity help = open(main, R.id.ll_layout_help, HelpActivity.class);
        help.findViewById(R.id.btn_titlebar_action).performClick();
        assertEquals("请填写您的反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) help.findViewById(R.id.et_help_content)).setText("希望增加更多航线");
        ((EditText) help.findViewById(R.id.et_help_email)).setText("sea@example.com");
        help.findViewById(R.id.btn_titlebar_action).performClick();
        TestBackend.waitFor(help::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        UserConfigActivity settings = open(main, R.id.ll_layout_settings, UserConfigActivity.class);
        settings.findViewById(R.id.tv_user_logout).performClick();
        assertTrue(settings.isFinishing());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertFalse(BaseApplication.getInstance().isUserLoggedIn());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_login).getVisibility());
        assertEquals("未登陆", text(main, R.id.name));
    }

    private static void installedVersion(String versionName) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        installedVersion("0.9");
        MainActivity main = meTab();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("当前版本：0.9", text(offer, R.id.tv_current_version));
        assertEquals("最新版本：1.0", text(offer, R.id.tv_latest_version));
        offer.findViewById(R.id.btn_later).performClick();

        main.findViewById(R.id.bt_share).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != offer);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        assertEquals(6, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(6, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        long id = main.getSharedPreferences("downloadcomplete", 0).getLong("refernece", -1);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString().endsWith("/fileManager/apk/1.0.apk"));
    }

    @Test
    public void sameOrLaterVersionIsNotOffered() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String installed : new String[]{"1.0", "1.1"}) {
            new VersionLoadTask(1, installed, "1", main).start().get(20, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
