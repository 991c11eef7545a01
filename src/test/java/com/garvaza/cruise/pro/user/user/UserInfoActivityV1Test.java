package com.garvaza.cruise.pro.user.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fentero.imageselector.bean.Image;
import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.modelo.UserModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.widget.wheel.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The profile screen, opened from the avatar on the me tab. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityV1Test {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MainActivity main;
    private Intent profileIntent;

    private UserInfoActivityV1 openProfile() throws Exception {
        BaseApplication.getInstance().login("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_order).performClick();
        main.findViewById(R.id.iv_headphoto).performClick();
        profileIntent = shadowOf(main).getNextStartedActivity();
        final UserInfoActivityV1 profile = Robolectric.buildActivity(UserInfoActivityV1.class, profileIntent).setup().get();
        TestBackend.waitFor(() -> text(profile, R.id.nickname_text).equals("海风"));
        return profile;
    }

    private static UserModel.DataBean storedUser() throws Exception {
        AtomicReference<UserModel> result = new AtomicReference<>();
        new RequestTask<>(UserModel.class, SoapApi.buildCustomerMasterRequest(1), result::set).start().get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return result.get().getData().get(0);
    }

    private static void save(UserInfoActivityV1 profile) throws Exception {
        profile.findViewById(R.id.submit_button).performClick();
        TestBackend.waitFor(profile::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void editedProfileAndNewFaceAreSaved() throws Exception {
        UserInfoActivityV1 profile = openProfile();
        String oldFace = storedUser().getUser_face();

        profile.findViewById(R.id.nickname_indicator).performClick();
        Intent editIntent = shadowOf(profile).getNextStartedActivity();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editIntent).setup().get();
        assertEquals("海风", ((EditText) edit.findViewById(R.id.edit_text)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_text)).setText("海上明月");
        edit.findViewById(R.id.btn_top_right).performClick();
        shadowOf(profile).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        profile.findViewById(R.id.birth_indicator).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birthday.updateDate(1992, 4, 6);
        birthday.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.gender_radio_female).performClick();

        profile.findViewById(R.id.city_indicator).performClick();
        ((WheelView) profile.findViewById(R.id.id_province)).setCurrentItem(1);
        profile.findViewById(R.id.region_confirm).performClick();
        assertEquals("上海市上海市黄浦区", text(profile, R.id.ACP_city));

        profile.findViewById(R.id.avatarView).performClick();
        profile.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(profile).getNextStartedActivity();
        File face = File.createTempFile("face", ".png");
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(face));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("image", new Image(face.getPath(), face.getName(), 0)));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888)));

        save(profile);
        UserModel.DataBean user = storedUser();
        assertEquals("海上明月", user.getUser_name());
        assertEquals("1992-5-6", user.getUser_brithday());
        assertEquals("女", user.getUser_gender());
        assertEquals("上海市上海市黄浦区", user.getUser_city());
        assertNotEquals(oldFace, user.getUser_face());

        shadowOf(main).receiveResult(profileIntent, Activity.RESULT_OK, null);
        TestBackend.waitFor(() -> text(main, R.id.tv_username).equals("海上明月"));
    }

    @Test
    public void profileJsonNeedsEveryFieldAndSavesWithoutNewFace() throws Exception {
        UserInfoActivityV1 profile = openProfile();
        ((TextView) profile.findViewById(R.id.nickname_text)).setText("");
        profile.findViewById(R.id.submit_button).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("海风", storedUser().getUser_name());

        ((TextView) profile.findViewById(R.id.nickname_text)).setText("海风");
        profile.findViewById(R.id.gender_radio_female).performClick();
        save(profile);
        UserModel.DataBean user = storedUser();
        assertEquals("女", user.getUser_gender());
        assertEquals("1990-01-01", user.getUser_brithday());
        assertEquals("上海", user.getUser_city());
        assertTrue(user.getUser_face().contains("/fileManager/face/"));
    }
}
