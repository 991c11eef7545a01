/*
 * Counts down after an SMS code is sent. The button stays disabled while the seconds tick away,
 * and it is enabled again with its original text at the end.
 */
package com.garvaza.cruise.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码发送后的倒计时：期间按钮不可点并显示剩余秒数，结束后恢复
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final TextView codeView;//获取验证码按钮

    public CodeCountDownTimer(TextView codeView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeView.setEnabled(false);
        // Integer division rounds down, so 59999 ms left shows as 59 seconds.
        codeView.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        codeView.setEnabled(true);
        codeView.setText("获取验证码");
    }
}
