/*
 * Drives the per-second part of the countdown shown by ChatMemberActivity, working directly on
 * that activity's days, hours and minutes fields and its views. onTick shows the seconds left in
 * the current run. onFinish takes one minute off, borrowing from hours and days when minutes drop
 * below zero, then chains another one-minute timer.
 */
package com.garvaza.cruise.im;

import android.os.CountDownTimer;

class MemberCountdownTimer extends CountDownTimer {
    public MemberCountdownTimer(ChatMemberActivity activity, long millisInFuture,
                         long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    final ChatMemberActivity activity;

    @Override
    public void onFinish() {
        // Once days, hours and minutes are all zero or below, seconds shows 0 and no further timer
        // is created.
        if (activity.days <= 0 && activity.hours <= 0 && activity.minutes <= 0) {
            activity.secondView.setText("0");
            return;
        }
        activity.minutes--;
        // Example: days 2, hours 0, minutes 0 becomes minutes 59, hours 23, days 1.
        if (activity.minutes < 0) {
            activity.minutes = 59;
            activity.hours--;
            if (activity.hours < 0) {
                activity.hours = 23;
                activity.days--;
            }
            activity.minuteView.setText(String.valueOf(activity.minutes));
            activity.hourView.setText(String.valueOf(activity.hours));

            if (activity.days > 0) {
                activity.dayView.setText(String.valueOf(activity.days));
            } else {
                activity.dayView.setText("0");
            }
        } else {
            activity.minuteView.setText(String.valueOf(activity.minutes));
        }
        // Each finish chains a new 60-second timer and replaces the activity's reference; the
        // chain ends once days, hours and minutes have all reached zero.
        activity.countdownTimer = new MemberCountdownTimer(activity, 60 * 1000, 1000);
        activity.countdownTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, so 59,500 ms shows 59; unlike startCountdown, no zero padding is
        // added here.
        activity.secondView.setText(String.valueOf(millisUntilFinished / 1000));
    }
}
