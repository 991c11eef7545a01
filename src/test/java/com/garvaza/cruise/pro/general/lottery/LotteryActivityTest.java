package com.garvaza.cruise.pro.general.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.pro.user.wallet.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The lottery wheel, opened from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps start, lets the wheel turn, and returns the dialog that tells the result. */
    private static Dialog spin(final LotteryActivity lottery) throws Exception {
        final Dialog before = ShadowDialog.getLatestDialog();
        lottery.startButton.performClick();
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowDialog.getLatestDialog() != before;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static int sectorUnderPointer(LotteryActivity lottery) {
        float rotation = lottery.findViewById(R.id.iv_rotatingwheel).getRotation() % 360;
        return (int) ((360 - rotation) % 360) / 45;
    }

    private static final String[] LEVELS = {"一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖"};

    /** A win names its prize and stops on that prize's sector; a loss stops on one of the two blanks. */
    private static void assertStopsOnShownResult(LotteryActivity lottery, Dialog result) {
        int sector = sectorUnderPointer(lottery);
        if (text(result, R.id.three_title).equals("恭喜您，中奖了")) {
            assertTrue(sector < 6 && text(result, R.id.three_body).startsWith(LEVELS[sector]));
        } else {
            assertEquals("很遗憾，未中奖", text(result, R.id.three_title));
            assertTrue(sector == 6 || sector == 7);
        }
    }

    @Test
    public void spinStopsOnTheDrawnPrizeAndListsWinners() throws Exception {
        BaseApplication.getInstance().login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.base_content_banner_func_gridpager);
        grid.performItemClick(null, 6, 6);
        Intent started = shadowOf(main).getNextStartedActivity();
        final LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class, started).setup().get();
        TestBackend.waitFor(() -> ((TextView) lottery.findViewById(R.id.tv_winner_list)).getText().toString().contains("浪花"));
        assertStopsOnShownResult(lottery, spin(lottery));
    }

    @Test
    public void eachPrizeLevelStopsOnItsSectorAndAWinOpensTheWallet() throws Exception {
        BaseApplication.getInstance().login("1");
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        // The draw panel's own path: the level typed in is the prize (0 and anything above 6 lose).
        Field drawEnabled = LotteryActivity.class.getDeclaredField("drawEnabled");
        drawEnabled.setAccessible(true);
        drawEnabled.set(lottery, true);
        for (int level = 0; level <= 7; level++) {
            ((EditText) lottery.findViewById(R.id.et_prizelevel)).setText(String.valueOf(level));
            Dialog result = spin(lottery);
            assertStopsOnShownResult(lottery, result);
            assertEquals(level >= 1 && level <= 6, text(result, R.id.three_title).equals("恭喜您，中奖了"));
            if (level == 1) {
                result.findViewById(R.id.three_right_btn).performClick();
                assertEquals(WalletActivity.class.getName(), shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());
            } else {
                result.dismiss();
            }
        }
    }
}
