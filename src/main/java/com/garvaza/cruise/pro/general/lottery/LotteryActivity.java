/*
 * Runs a prize-wheel screen. Pressing the start button disables it, then either spins the wheel
 * from three entered values or asks the server for a draw result. When the rotation ends, a win or
 * lose dialog appears and the button is re-enabled. sectorAngles turns a prize into a wheel angle,
 * prizeNames gives the win dialog its text, and levelLabels relabels prize levels in the winner
 * list, which onCreate loads once. Every dialog button dismisses the dialog and moves focus to the
 * winner list.
 */
package com.garvaza.cruise.pro.general.lottery;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.lottery.LotteryModel;
import com.garvaza.cruise.model.lottery.WinnerModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.user.wallet.WalletActivity;
import com.garvaza.cruise.util.AnimationHelper;
import com.garvaza.cruise.util.DialogFactory;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ThreeButtonListener;
import com.garvaza.cruise.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class LotteryActivity extends BaseActivity {
    /**
     * Indexed by prize minus one, so prize 1 reads element 0; filled in onCreate before the start
     * button can be pressed.
     */
    private String[] prizeNames;

    private ImageView wheelView;
    private EditText amountInput;
    private EditText levelInput;
    private EditText countInput;
    ImageButton startButton;
    /**
     * Read by spinWheel for every rotation, so it must be assigned in onCreate before any spin.
     */
    public int[] sectorAngles;
    /**
     * Maps a prize level string from the winner list to the label shown in its place; levels
     * without a key are shown as received.
     */
    HashMap<String, String> levelLabels;
    /**
     * Chooses the branch in startLottery: while false, each press goes to fetchDrawInfo; when
     * true, the three input fields drive a local spin.
     */
    private boolean drawEnabled = false;

    /**
     * Called only from spinWheel when prize > 0, so the prizeNames[prize - 1] lookup maps prizes 1
     * to 6 onto the first six entries.
     */
    private void showPrizeDialog (final int prize, final int remaining) {
        String focus;
        if (remaining > 0) {
            String remainingText = "没关系，还有" + remaining + "";
            focus = "";
        } else {
            focus = "";
        }
        DialogFactory.showThreeButtonDialog(getHostActivity(), "恭喜您，中奖了", prizeNames[prize - 1], focus, "",
                new ThreeButtonListener() {
                    @Override
                    public void onFirstClick(Dialog dialog, View v) {
                        dialog.dismiss();
                        focusWinnerView();
                        if (remaining > 0) {
                        }
                    }

                    @Override
                    public void onSecondClick(Dialog dialog, View v) {
                        dialog.dismiss();
                        focusWinnerView();
                        // Only this button of the win dialog leaves the screen, going to the
                        // wallet or to login.
                        openWalletOrLogin();
                    }

                    @Override
                    public void onThirdClick(Dialog dialog, View v) {
                        dialog.dismiss();
                        focusWinnerView();
                    }
                });
    }

    /**
     * Turns the wheel to the sector for the prize plus whole extra turns, then shows the result
     * dialog and lets the start button be pressed again.
     */
    private void spinWheel(final int prize, final int remaining, int duration, int turns) {
        int degree;
        // 未中奖时随机停在最后两个空白扇区之一
        int sectorIndex = prize > 0 ? prize-1 : (int) (System.currentTimeMillis() % 2 + 6);

        // Example: prize 3 gives index 2, and 225 + 360 * 10 + 22 = 3847 degrees for ten turns. A
        // loss picks index 6 or 7 from the parity of the clock, ending at 45 + 22 or 0 + 22 past
        // whole turns.
        degree = sectorAngles[sectorIndex] + 360 * turns + 22;
        AnimationHelper.rotateView(wheelView, degree, duration, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                if (prize > 0) {
                    showPrizeDialog(prize, remaining);
                } else {
                    showLoseDialog(prize, remaining);
                }
                // The button stays unclickable for the whole rotation, so presses during a spin
                // cannot start a second request or animation.
                startButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) { startButton.setClickable(true); }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    /**
     * With chances left the dialog shows the remaining count; at zero or below it keeps the
     * default text.
     */
    final void showLoseDialog (final int prize, final int remaining) {
        String focus = "今日机会已用尽";
        if (remaining > 0) {
            focus = "没关系，还有" + remaining + "";
        }

        DialogFactory.showStyledThreeButtonDialog(getHostActivity(), "很遗憾，未中奖", focus, "", "",
                new ThreeButtonListener() {
                    @Override
                    public void onFirstClick(Dialog dialog, View v) {
                        dialog.dismiss();
                        focusWinnerView();
                        if (remaining > 0) {
                        }
                    }

                    @Override
                    public void onSecondClick(Dialog dialog, View v) {
                        dialog.dismiss();
                        focusWinnerView();
                    }

                    @Override
                    public void onThirdClick(Dialog dialog, View v) {
                        dialog.dismiss();
                        focusWinnerView();
                    }
                }
        );
    }

    final void startLottery () {

        if (drawEnabled) {
            findViewById(R.id.ll_lottery_devs).setVisibility(View.VISIBLE);

            // Duration in seconds, turned into milliseconds below.
            int amount = StringUtils.parseFloat(amountInput.getText().toString()).intValue();
            // 1到6是一到六等奖，其余为未中奖
            int drawPrize = StringUtils.parseFloat(levelInput.getText().toString()).intValue();
            // 转动圈数
            int turns =StringUtils.parseFloat(countInput.getText().toString()).intValue();

            // 转动时间按秒输入，0按1秒计，最多20秒
            if (amount == 0) amount = 1000;
            else if (amount > 20 ) amount = 20 * 1000;
            else amount = amount * 1000;

            // Levels outside 0 to 6 become 0, a loss; for example an entry of 7 stops the wheel on
            // a blank sector.
            if (drawPrize < 0) drawPrize = 0;
            else if (drawPrize > 6) drawPrize = 0;

            // Turn counts above 20 are capped at 20, which limits the total angle handed to the
            // rotation.
            if (turns < 1) turns = 0;
            else if (turns > 20) turns = 20;
            // A local spin always reports 30 chances left, which only changes the wording of the
            // result dialogs.
            int remaining = 30;
            spinWheel(drawPrize, remaining, amount, turns);
        } else {
            fetchDrawInfo();
        }
    }

    /**
     * Requests a draw for the current user id. On success it reads the remaining count and the
     * prize level from the first data entry and spins for 5000 ms with 10 extra turns.
     */
    private void fetchDrawInfo () {
        RequestParams postdata = SoapApi.buildRandomControllerRequest(BaseApplication.getInstance().getUserId());
        new RequestTask<>(LotteryModel.class, postdata, new ResultCallback<LotteryModel>() {
            @Override
            public void onResult(LotteryModel response) {
                if (response.isSuccess() && ListUtils.isNotEmpty(response.getData())) {
                    String remainList = response.getData().get(0).getLeft();
                    String prizeList = response.getData().get(0).getLevel();
                    response.getData().get(0).getWiner();

                    // Both values arrive as strings and are parsed as floats, then truncated, so
                    // "2.0" gives 2.
                    int remaining = StringUtils.parseFloat(remainList).intValue();

                    int prize = StringUtils.parseFloat(prizeList).intValue();

                    spinWheel(prize, remaining, 5000, 10);

                } else {
                    // Covers both a failed response and an empty data list. No spin starts, so the
                    // button must be re-enabled here.
                    ToastUtils.showToast(getActivityContext(), "今日次数已用完");
                    startButton.setClickable(true);
                }
            }
        }).start(new Void[0]);
    }

    /**
     * Run after every dialog closes and at the end of onCreate, so focus returns to the winner
     * list.
     */
    final void focusWinnerView () {
        TextView winnerView = (TextView) findViewById(R.id.tv_winner_list);
        winnerView.setFocusable(true);
        winnerView.requestFocus();
    }

    /**
     * Logged-in users go to the wallet; others are sent to login with request value 1.
     */
    final void openWalletOrLogin () {
        if (BaseApplication.getInstance().isUserLoggedIn()) {
            startActivity(new Intent(getActivityContext(), WalletActivity.class));
        } else {
            BaseApplication.getInstance().startLogin(getHostActivity(), 1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terminal_lottery);

        // Eight 45° sectors clockwise from the pointer: prizes 1 to 6, then the two blanks. Turning
        // the wheel by sectorAngles[i] + 22 stops the middle of sector i under the pointer.
        sectorAngles = new int[]{ 315, 270, 225, 180, 135, 90, 45, 0 };

        prizeNames = new String[]{"一等奖: 2000元抵用券",
                "二等奖: 1000元抵用券",
                "三等奖: 600元抵用券",
                "四等奖: 300元抵用券",
                "五等奖: 150元抵用券",
                "六等奖: 全程日韩岸上wifi",
                "",
                ""};

        levelLabels = new HashMap<>();

        levelLabels.put("1",  "");
        levelLabels.put("2",  "");
        levelLabels.put("3",  "");
        levelLabels.put("4",  "");
        levelLabels.put("5",  "");
        levelLabels.put("6",  "");

        ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryActivity.this.onBackPressed();
            }
        });

        btnBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so it triggers nothing further.
                return true;
            }
        });

        amountInput = (EditText) findViewById(R.id.et_priceamount);
        levelInput = (EditText) findViewById(R.id.et_prizelevel);
        countInput = (EditText) findViewById(R.id.et_numberofturns);

        wheelView = (ImageView) findViewById(R.id.iv_rotatingwheel);

        startButton = (ImageButton) findViewById(R.id.ibtn_startlottery);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the lottery starts; spinWheel's listener or the failed-fetch
                // branch turns it back on.
                startButton.setClickable(false);
                startLottery();
            }
        });

        // Fetches the winner list once per creation and writes it into the winner TextView when
        // the response reports success.
        RequestParams postdata = SoapApi.buildWinnerListRequest(1, 10);
        new RequestTask<>(WinnerModel.class, postdata, new ResultCallback<WinnerModel>() {
            @Override
            public void onResult(WinnerModel response) {
                if (response.isSuccess()) {
                    List<WinnerModel.DataBean> winnerList = response.getData();

                    StringBuffer stringBuffer = new StringBuffer();
                    for (WinnerModel.DataBean winner : winnerList) {
                        String prize = winner.getCtrl_level();
                        // Known levels are swapped for their label from levelLabels before the
                        // line for that winner is appended.
                        if (levelLabels.containsKey(prize)) {
                            prize = levelLabels.get(prize);
                        }
                        stringBuffer.append("").append(winner.getCtrl_owner()).append("").append(prize).append("");
                    }

                    String infoText = stringBuffer.toString();
                    TextView winnerView = (TextView) findViewById(R.id.tv_winner_list);
                    winnerView.setText(infoText);
                }
            }
        }).start(new Void[0]);
        // Runs right after the request is started, not after its result arrives, so focus moves to
        // the list before its text is filled in.
        focusWinnerView();
    }
}
