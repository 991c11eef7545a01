/*
 * Walks the me tab, the drawer and the user centre's screens, each reached from MainActivity and
 * driven against TestBackend. Robolectric starts no activity by itself, so each follow-on screen
 * is built from the Intent the previous one started, and results and permission answers are handed
 * back by hand. Shared helpers read texts, open MainActivity on the me tab, and find a
 * RecyclerView row by its label after a forced layout. user1 reads customer 1 straight from the
 * backend so saved profile edits are checked at the source. Asynchronous replies are awaited with
 * TestBackend.waitFor or by idling the main looper.
 */
package com.garvaza.cruise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.camera.CropActivity;
import com.fentero.imageselector.bean.Image;
import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.LogcatActivity;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.activity.UserCollectionActivity;
import com.garvaza.cruise.activity.WebActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.modelo.UserModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.general.lottery.LotteryActivity;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.pro.user.about.AboutActivity;
import com.garvaza.cruise.pro.user.about.ViewerActivity;
import com.garvaza.cruise.pro.user.config.UserConfigActivity;
import com.garvaza.cruise.pro.user.help.HelpActivity;
import com.garvaza.cruise.pro.user.info.city.CityDbHelper;
import com.garvaza.cruise.pro.user.info.InfoActivity;
import com.garvaza.cruise.pro.user.notif.NotifActivity;
import com.garvaza.cruise.pro.user.notif.NotifDetailActivity;
import com.garvaza.cruise.pro.user.order.UserTradeListActivity;
import com.garvaza.cruise.pro.user.sharecode.ShareCodeActivity;
import com.garvaza.cruise.pro.user.trace.TraceActivity;
import com.garvaza.cruise.pro.user.user.EditActivity;
import com.garvaza.cruise.pro.user.user.UserInfoActivityV1;
import com.garvaza.cruise.pro.user.wallet.WalletActivity;
import com.garvaza.cruise.task.VersionLoadTask;
import com.garvaza.cruise.util.StorageUtils;
import com.garvaza.cruise.widget.wheel.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The me tab, the drawer and the user centre's pages, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so title bars and other views outside the content area are
     * found too.
     */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** MainActivity on its me tab; with a name, once the tab shows it. */
    public static MainActivity meTab(String user, String name) throws Exception {
        // A null user keeps whatever sign-in state is current. A null name skips the wait.
        if (user != null) BaseApplication.getInstance().login(user);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_order).performClick();
        if (name != null) TestBackend.waitFor(() -> text(main, R.id.tv_username).equals(name));
        return main;
    }

    /** Taps a view and starts the screen it asked for. */
    public static <T extends Activity> T open(View tapped, Activity from, Class<T> screen) {
        // Pops the next started Intent, so a tap that starts nothing fails on the null Intent.
        tapped.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row whose view textId shows text, or null. */
    public static View row(RecyclerView list, int textId, String text) {
        // Exact 1080x4000 specs force a layout pass so rows are bound. Only rows laid out within
        // that height are searched, and a label that is not a TextView is skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View label = list.getChildAt(i).findViewById(textId);
            if (label instanceof TextView && ((TextView) label).getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static View waitForRow(Activity screen, int listId, int textId, String text) throws Exception {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // Each poll lays out again, so rows that arrive later are seen. The row is then looked up
        // once more to return it.
        TestBackend.waitFor(() -> row(list, textId, text) != null);
        return row(list, textId, text);
    }

    private static UserModel.DataBean user1() throws Exception {
        AtomicReference<UserModel> result = new AtomicReference<>();
        // The future is awaited for up to twenty seconds. The looper is then idled so the callback
        // that fills result has run; without it, result may still be null.
        new RequestTask<>(UserModel.class, SoapApi.buildCustomerMasterRequest(1), result::set).start().get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return result.get().getData().get(0);
    }

    @Test
    public void meTabAndDrawerFollowSignInAndOut() throws Exception {
        MainActivity main = meTab("1", "海风");
        // After sign-in the me tab's counters fill in asynchronously. The exchange and coupon
        // counts both read 1 for user 1.
        TestBackend.waitFor(() -> text(main, R.id.tv_exchange_count).equals("1"));
        assertEquals("1", text(main, R.id.tv_count_coupons));
        // usercenter opens the drawer, whose name and fan count load after the tab's.
        main.findViewById(R.id.usercenter).performClick();
        TestBackend.waitFor(() -> text(main, R.id.name).equals("海风"));
        assertEquals("2粉丝", text(main, R.id.fans));
        // Signing out in the drawer shows the signed-out name and the login button at once, with
        // no request.
        main.findViewById(R.id.bt_logout).performClick();
        assertEquals("未登陆", text(main, R.id.name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_login).getVisibility());

        BaseApplication.getInstance().login("2");
        // refreshUser reloads the drawer for user 2, including the female gender icon.
        main.refreshUser();
        TestBackend.waitFor(() -> text(main, R.id.name).equals("浪花"));
        assertEquals(R.drawable.female_online, shadowOf(((ImageView) main.findViewById(R.id.gender)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutHelpAndSettings() throws Exception {
        MainActivity main = meTab("1", null);
        AboutActivity about = open(main.findViewById(R.id.ll_layout_about), main, AboutActivity.class);
        assertTrue(text(open(about.findViewById(R.id.ll_agreement), about, ViewerActivity.class), R.id.content_txt).startsWith("用户协议"));

        HelpActivity help = open(main.findViewById(R.id.ll_layout_help), main, HelpActivity.class);
        // An empty submit is refused with a toast. With content and an email filled in, the form
        // submits and the screen finishes.
        help.findViewById(R.id.btn_titlebar_action).performClick();
        assertEquals("请填写您的反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) help.findViewById(R.id.et_help_content)).setText("希望增加更多航线");
        ((EditText) help.findViewById(R.id.et_help_email)).setText("sea@example.com");
        help.findViewById(R.id.btn_titlebar_action).performClick();
        TestBackend.waitFor(help::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.ll_layout_settings).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(UserConfigActivity.class, asked).setup().get().findViewById(R.id.tv_user_logout).performClick();
        // The settings screen's logout clears sign-in itself. Handing main RESULT_OK then makes it
        // show the login button.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        assertFalse(BaseApplication.getInstance().isUserLoggedIn());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_login).getVisibility());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The installed versionName is set to 0.9 in the package manager shadow. The backend's
        // offer, whose file ends 1.0.apk, is then newer and the dialog shows.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        MainActivity main = meTab(null, null);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("当前版本：0.9", text(offer.getWindow().getDecorView(), R.id.tv_current_version));
        offer.findViewById(R.id.btn_later).performClick();

        main.findViewById(R.id.bt_share).performClick();
        // The share button runs the check again, and the test waits for a dialog other than the
        // dismissed one.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != offer);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        // The permission answer goes in by hand with request code 6, where 0 is
        // PERMISSION_GRANTED. The download id is stored in the downloadcomplete preferences under
        // refernece, as the code spells it.
        main.onRequestPermissionsResult(6, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        long id = main.getSharedPreferences("downloadcomplete", 0).getLong("refernece", -1);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString().endsWith("/fileManager/apk/1.0.apk"));
    }

    @Test
    public void sameOrLaterVersionIsNotOffered() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String installed : new String[]{"1.0", "1.1"}) {
            // Installed versions 1.0 and 1.1, equal to and newer than the offer, are checked in
            // turn. The looper is idled after each so any dialog would already be shown.
            new VersionLoadTask(1, installed, "1", main).start().get(20, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Nothing in the tree starts LogcatActivity or writes the text it shows. */
    @Test
    public void logcatShowsAndClearsTheKeptText() {
        // The text is stored under the preferences name and key the screen reads.
        StorageUtils.putString(RuntimeEnvironment.getApplication(), "logcat name", "logcat key", "java.lang.IllegalStateException");
        LogcatActivity logcat = Robolectric.buildActivity(LogcatActivity.class).setup().get();
        assertEquals("java.lang.IllegalStateException", text(logcat, R.id.logcat));
        logcat.findViewById(R.id.action).performClick();
        // The join must be empty, so clearing writes an empty string rather than removing the key;
        // a removed key would read the default ?.
        assertEquals("", text(logcat, R.id.logcat) + StorageUtils.getString(logcat, "logcat name", "logcat key", "?"));
    }

    @Test
    public void noticeListOpensItsDetail() throws Exception {
        MainActivity main = meTab("1", null);
        NotifActivity notices = open(main.findViewById(R.id.rl_layout_notif), main, NotifActivity.class);
        View row = waitForRow(notices, R.id.notif_list, R.id.notif_theme, "春节航期开放预订");
        WebView body = (WebView) open(row, notices, NotifDetailActivity.class).findViewById(R.id.notif_body);
        // The detail fetches its body and hands it to loadDataWithBaseURL, read back from the
        // WebView shadow.
        TestBackend.waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>春节航期已开放预订。</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    /** The order buttons and rows of the me tab are labelled by the tab or screen they open. */
    @Test
    public void meTabLabelsNameWhatTheyOpen() throws Exception {
        MainActivity main = meTab("1", null);
        // Each of the three trade buttons opens UserTradeListActivity, with the checked tab's text
        // equal to the button's label.
        for (int button : new int[]{R.id.user_layout_trades_pending, R.id.user_layout_trades_inter, R.id.user_layout_trades_paid}) {
            UserTradeListActivity trades = open(main.findViewById(button), main, UserTradeListActivity.class);
            assertEquals(label(main, button), text(trades, ((RadioGroup) trades.findViewById(R.id.user_trade_tab_rg)).getCheckedRadioButtonId()));
        }
        assertEquals(label(main, R.id.rl_layout_wallet),
                text(open(main.findViewById(R.id.rl_layout_wallet), main, UserCollectionActivity.class), R.id.lefttext_view));
        assertEquals(label(main, R.id.ll_layout_personal),
                text(open(main.findViewById(R.id.ll_layout_personal), main, InfoActivity.class), R.id.tv_titlebar_title));
    }

    /**
     * Takes the row's first child as its label. That child must be a TextView, or the cast throws.
     */
    private static String label(Activity screen, int row) {
        return ((TextView) ((ViewGroup) screen.findViewById(row)).getChildAt(0)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode: the screen reads the user's photo
    public void browsingHistoryOpensTheRouteAndInviteCodeIsShared() throws Exception {
        // Fetches goods 2 for user 1 before the tab opens, so the browsing history has that route
        // to show.
        new RequestTask<>(ServiceResult.class, SoapApi.buildStoreGoodsMasterRequest(2, 1), null).start().get(20, TimeUnit.SECONDS);
        MainActivity main = meTab("1", "海风");
        TraceActivity trace = open(main.findViewById(R.id.rl_layout_trace), main, TraceActivity.class);
        waitForRow(trace, R.id.recycler_view, R.id.view_name, "北辰之光号 东南亚4天").performClick();
        Intent route = shadowOf(trace).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), route.getComponent().getClassName());
        // The route's id travels under TAG_IDENT_GOODS.
        assertEquals(2, route.getIntExtra("TAG_IDENT_GOODS", 0));

        ShareCodeActivity share = open(main.findViewById(R.id.rl_layout_share_code), main, ShareCodeActivity.class);
        assertEquals("P001", text(share, R.id.share_code_code_tv));
        // The share screen writes its code image to a cache file named shareCode before sharing.
        assertTrue(new File(share.getCacheDir(), "shareCode").length() > 0);
        String shared = sharedText(share, 0);
        assertTrue(shared, shared.contains("P001") && shared.endsWith("/fileManager/share/1.png"));
        // Every tap opens a new dialog, so the number of targets is read from the latest one.
        // Target 0 was checked above; each of the others must give non-empty text.
        for (int target = 1; target < ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount(); target++) {
            assertNotEquals("", sharedText(share, target));
        }
    }

    /** Shares the invite through the listed target at this place; the text handed to the share sheet. */
    private static String sharedText(ShareCodeActivity share, int target) {
        share.findViewById(R.id.share_code_btn).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(target);
        // Idling lets the chosen target build its chooser Intent. The text sits in the Intent
        // inside EXTRA_INTENT.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The drawer's service call is dialed once CALL_PHONE is granted, though the other phone permissions asked with it were refused. */
    @Test
    public void serviceCallDialsWithCallPermissionGranted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.service).performClick();
        // Confirming the dialog asks for several permissions at once. The answers grant only
        // CALL_PHONE, by position in the asked array.
        ShadowDialog.getLatestDialog().findViewById(R.id.two_ok_button).performClick();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            answers[i] = Manifest.permission.CALL_PHONE.equals(asked[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The grant is also recorded on the application shadow, so a permission check after the
        // answer agrees. The answer goes in with request code 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(0, asked, answers);
        assertEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Recreated from its saved state, as after a rotation, the main screen holds one fragment per tab. */
    @Test
    public void recreatedMainHoldsOneFragmentPerTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreate the host must hold five children, one per tab, with none added twice from
        // saved state.
        main.recreate();
        assertEquals(5, ((ViewGroup) main.get().findViewById(R.id.host)).getChildCount());
    }

    /** Left before their replies come, the home tab's rankings and the me tab's version check and mall link are dropped. */
    @Test
    public void mainLeftBeforeItsRepliesComeDropsThem() throws Exception {
        BaseApplication.getInstance().login("1");
        // Created and started but never resumed. The taps send the version check and the mall-link
        // request, and the activity is destroyed before their replies.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create().start();
        main.get().findViewById(R.id.bt_share).performClick();
        main.get().findViewById(R.id.rl_layout_duiba).performClick();
        main.stop().destroy();
        // settle lets the pending replies arrive after destroy. The test passes as long as nothing
        // throws.
        TestBackend.settle();
    }

    @Test
    public void walletInfoAndPointsMall() throws Exception {
        MainActivity main = meTab("1", null);
        WalletActivity wallet = open(main.findViewById(R.id.ll_layout_exchange), main, WalletActivity.class);
        // The wallet row is found by its theme, and its amount shows in yuan.
        assertEquals("¥200", text(waitForRow(wallet, R.id.ui_recycler_list, R.id.exchange_theme, "蔚蓝星辰号 日韩5天"), R.id.exchange_amount));
        InfoActivity info = open(main.findViewById(R.id.ll_layout_personal), main, InfoActivity.class);
        waitForRow(info, R.id.recycler_view, R.id.name, "海风");

        main.findViewById(R.id.rl_layout_duiba).performClick();
        // The mall link is fetched before WebActivity starts, so the test waits for the Intent to
        // appear.
        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<WebActivity> mall = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertTrue(shadowOf((WebView) mall.get().findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/fileManager/credit/1.png"));
        Bundle saved = new Bundle();
        // Saving state must include the view hierarchy under the platform's key.
        mall.saveInstanceState(saved);
        assertTrue(saved.containsKey("android:viewHierarchyState"));
    }

    /** Recreated (the screen turned), the contacts page still holds one address list. */
    @Test
    public void contactsPageKeepsOneListWhenRecreated() throws Exception {
        MainActivity main = meTab("1", null);
        main.findViewById(R.id.ll_layout_personal).performClick();
        ActivityController<InfoActivity> info = Robolectric.buildActivity(InfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitForRow(info.get(), R.id.recycler_view, R.id.name, "海风");
        // After recreate the info screen must hold exactly one fragment, not one restored plus one
        // new.
        info.recreate();
        assertEquals(1, info.get().getSupportFragmentManager().getFragments().size());
    }

    /** Spins, then checks the sector under the pointer against the dialog's result. */
    private static Dialog spin(LotteryActivity lottery) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        lottery.findViewById(R.id.ibtn_startlottery).performClick();
        TestBackend.waitFor(() -> {
            // Each poll advances the main looper by 500 ms, so the wheel animation runs toward its
            // end until a new dialog appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowDialog.getLatestDialog() != before;
        });
        Dialog result = ShadowDialog.getLatestDialog();
        float rotation = lottery.findViewById(R.id.iv_rotatingwheel).getRotation() % 360;
        // The pointer's sector comes from the wheel's rotation in 45-degree steps. For a rotation
        // of 100.5, 360 - 100.5 = 259.5, cast to 259, divided by 45 gives 5, so the sixth prize.
        // Sectors 0 to 5 map to the six prize texts, and 6 and 7 to no prize.
        int sector = (int) ((360 - rotation) % 360) / 45;
        View shown = result.getWindow().getDecorView();
        if (text(shown, R.id.three_title).equals("恭喜您，中奖了")) {
            assertTrue(sector < 6 && text(shown, R.id.three_body).startsWith("一二三四五六".charAt(sector) + "等奖"));
        } else {
            assertTrue(sector == 6 || sector == 7);
        }
        return result;
    }

    @Test
    public void lotterySpinStopsOnTheDrawnPrize() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GridView) main.findViewById(R.id.base_content_banner_func_gridpager)).performItemClick(null, 6, 6);
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> text(lottery, R.id.tv_winner_list).contains("浪花"));
        spin(lottery);
    }

    private UserInfoActivityV1 profile(MainActivity main) throws Exception {
        // The profile loads asynchronously, so it is returned only once the nickname shows.
        UserInfoActivityV1 profile = open(main.findViewById(R.id.iv_headphoto), main, UserInfoActivityV1.class);
        TestBackend.waitFor(() -> text(profile, R.id.nickname_text).equals("海风"));
        return profile;
    }

    private static void save(UserInfoActivityV1 profile) throws Exception {
        profile.findViewById(R.id.submit_button).performClick();
        // A successful save finishes the screen with RESULT_OK.
        TestBackend.waitFor(profile::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    /** Native graphics: the picked picture's pixels go through the crop stand-in to the upload. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editedProfileAndNewFaceAreSaved() throws Exception {
        MainActivity main = meTab("1", null);
        UserInfoActivityV1 profile = profile(main);
        // The old face URL is kept to prove the upload changed it.
        String oldFace = user1().getUser_face();
        profile.findViewById(R.id.nickname_indicator).performClick();
        Intent editIntent = shadowOf(profile).getNextStartedActivity();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.edit_text)).setText("海上明月");
        edit.findViewById(R.id.btn_top_right).performClick();
        // The edited nickname comes back through EditActivity's result Intent, copied by hand.
        shadowOf(profile).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        profile.findViewById(R.id.birth_indicator).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May, stored as 1992-5-6.
        birthday.updateDate(1992, 4, 6);
        birthday.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.gender_radio_female).performClick();
        profile.findViewById(R.id.city_indicator).performClick();
        ((WheelView) profile.findViewById(R.id.id_province)).setCurrentItem(1);
        profile.findViewById(R.id.region_confirm).performClick();
        assertEquals("上海市上海市黄浦区", text(profile, R.id.ACP_city));

        profile.findViewById(R.id.avatarView).performClick();
        // The read-permission answer goes in with request code 1, after which the picker is
        // started.
        profile.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        Intent picker = shadowOf(profile).getNextStartedActivity();
        File face = File.createTempFile("face", ".png");
        // A 300x200 blue picture with a red 200x200 square between x 50 and 250. The uploaded
        // 144x144 face reads red at its corner, so the crop keeps the centre square.
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        Canvas centre = new Canvas(picked);
        centre.clipRect(50, 0, 250, 200);
        centre.drawColor(Color.RED);
        picked.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(face));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image", new Image(face.getPath(), "face", 0)));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        // The crop Intent is resolved through the package manager to prove CropActivity receives
        // it. A copy of it builds the activity.
        assertEquals(CropActivity.class.getName(), profile.getPackageManager().resolveActivity(crop, 0).activityInfo.name);
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, new Intent(crop)).setup().get();
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        save(profile);
        UserModel.DataBean user = user1();
        assertEquals("海上明月 1992-5-6 女 上海市上海市黄浦区",
                user.getUser_name() + " " + user.getUser_brithday() + " " + user.getUser_gender() + " " + user.getUser_city());
        assertNotEquals(oldFace, user.getUser_face());
        // The face is downloaded from its stored URL and decoded to check size and colour.
        Bitmap uploaded = BitmapFactory.decodeStream(new java.net.URL(user.getUser_face()).openStream());
        assertEquals("144x144 " + Color.RED, uploaded.getWidth() + "x" + uploaded.getHeight() + " " + uploaded.getPixel(0, 0));
        // Handing main the profile's result makes the me tab show the new name.
        shadowOf(main).receiveResult(profile.getIntent(), Activity.RESULT_OK, null);
        TestBackend.waitFor(() -> text(main, R.id.tv_username).equals("海上明月"));
    }

    /** Two provinces each have a city named 市辖区, as the real data has: each keeps its own districts. */
    @Test
    public void regionWheelKeepsEachSameNamedCitysDistricts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CityDbHelper shipped = new CityDbHelper(app);
        // Opening and closing the helper leaves city.db at the database path the next line opens.
        shipped.openDatabase();
        shipped.closeDatabase();
        SQLiteDatabase cities = SQLiteDatabase.openDatabase(app.getDatabasePath("city.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Names are stored as GBK bytes. Two city rows, codes 110100 and 310100, get the same
        // name.
        cities.execSQL("update city set name = ? where code in (?, ?)", new Object[]{"市辖区".getBytes("gbk"), "110100", "310100"});
        cities.close();
        UserInfoActivityV1 profile = profile(meTab("1", null));
        profile.findViewById(R.id.city_indicator).performClick();
        profile.findViewById(R.id.region_confirm).performClick();
        // With the default wheel positions, the first province's districts must still be its own
        // after the renaming.
        assertEquals("北京市市辖区东城区", text(profile, R.id.ACP_city));
    }

    @Test
    public void profileJsonNeedsEveryFieldAndSavesWithoutNewFace() throws Exception {
        UserInfoActivityV1 profile = profile(meTab("1", null));
        ((TextView) profile.findViewById(R.id.nickname_text)).setText("");
        profile.findViewById(R.id.submit_button).performClick();
        // An empty nickname is refused with a toast before any request is sent.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) profile.findViewById(R.id.nickname_text)).setText("海风");
        profile.findViewById(R.id.gender_radio_female).performClick();
        // Saved with only the gender changed. Birthday and city keep their stored values, and the
        // face stays a path under the face folder.
        save(profile);
        UserModel.DataBean user = user1();
        assertEquals("女 1990-01-01 上海", user.getUser_gender() + " " + user.getUser_brithday() + " " + user.getUser_city());
        assertTrue(user.getUser_face().contains("/fileManager/face/"));
    }
}
