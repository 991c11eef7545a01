/*
 * Checks that each DialogFactory dialog calls the listener method for the button pressed.
 * Listeners record their calls in the shared calls list, and each test compares that list, in
 * click order, against the expected sequence.
 */
package com.garvaza.cruise.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.VersionModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {

    private Activity activity;
    /**
     * JUnit creates a new instance for every test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void twoButtonDialogCallsConfirmOrCancel() {
        Dialog dialog = DialogFactory.showTwoButtonDialog(activity, "title", "body", "ok", null,
                new ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog d, View view) {
                        calls.add("confirm");
                    }

                    @Override
                    public void onCancel(Dialog d, View view) {
                        calls.add("cancel");
                    }
                });
        // Confirm is clicked before cancel, and the recorded order must match.
        click(dialog, R.id.two_ok_button);
        click(dialog, R.id.two_btn_cancel);
        assertEquals("[confirm, cancel]", calls.toString());
    }

    @Test
    public void threeButtonDialogsCallTheirOwnButton() {
        ThreeButtonListener listener = new ThreeButtonListener() {
            @Override
            public void onFirstClick(Dialog d, View view) {
                calls.add("first");
            }

            @Override
            public void onSecondClick(Dialog d, View view) {
                calls.add("second");
            }

            @Override
            public void onThirdClick(Dialog d, View view) {
                calls.add("close");
            }
        };
        // Both dialog forms share one listener. The close button maps to onThirdClick, the right
        // button to onSecondClick and the left button to onFirstClick.
        Dialog plain = DialogFactory.showThreeButtonDialog(activity, "t", "b", "a", "b", listener);
        Dialog styled = DialogFactory.showStyledThreeButtonDialog(activity, "t", "b", "a", "b", listener);
        for (Dialog dialog : new Dialog[]{plain, styled}) {
            click(dialog, R.id.four_btn_close_btn);
            click(dialog, R.id.three_right_btn);
            click(dialog, R.id.three_left_btn);
        }
        assertEquals("[close, second, first, close, second, first]", calls.toString());
    }

    @Test
    public void versionDialogCallsUpdateOrLater() {
        VersionModel model = new Gson().fromJson(
                "{\"data\":[{\"version_adjust\":\"1.0\",\"version_upgrade\":\"1.1\"}]}", VersionModel.class);
        DialogFactory.showVersionDialog(activity, model, new VersionDialogListener() {
            @Override
            public void onUpdate(Dialog dialog, View view) {
                calls.add("update");
                // Only the update handler dismisses the dialog, so the test clicks "later" first.
                dialog.dismiss();
            }

            @Override
            public void onLater(Dialog dialog, View view) {
                calls.add("later");
            }
        });
        // The test fetches the dialog as the latest one Robolectric has shown, rather than taking
        // a value from showVersionDialog.
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog, R.id.btn_later);
        click(dialog, R.id.btn_update);
        assertEquals("[later, update]", calls.toString());
    }
}
