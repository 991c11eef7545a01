/*
 * Shows one chat group tied to a topic: ship and route, a countdown to the lotted date and the
 * member grid, and lets the user leave the group. onCreate reads the topic ident and group id from
 * the intent and starts two independent server requests, so the member grid may fill before or
 * after the header. The lotted request fills the header, replaces groupId with the server's topic
 * code, starts the countdown and then chains a request for the ship logo. The days, hours and
 * minutes fields and the countdownTimer reference are shared with MemberCountdownTimer, which
 * changes them each minute. Leaving runs the IM exit first and tells the server only after it
 * succeeds.
 */
package com.garvaza.cruise.im;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.matches.MatchesLottedModel;
import com.garvaza.cruise.model.matches.MatchesMemberModel;
import com.garvaza.cruise.model.review.FamilyModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.matches.MemberAdapter;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.jchat.android.chatting.utils.DialogCreator;
import io.jchat.android.chatting.ErrorHelper;
import io.jchat.android.entity.EventType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChatMemberActivity extends BaseActivity implements View.OnClickListener {

    private Button exitButton;

    ImageView logoView;
    private TextView titleView;
    TextView shipNameView;
    TextView cruiseNameView;

    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;

    TextView memberCountView;
    private TextView shipLinkView;
    GridView memberGrid;
    MemberAdapter memberAdapter;

    private RelativeLayout countdownLayout;
    /**
     * Raw lotted time from the server; startCountdown appends ":00" to it, so it is expected
     * without a seconds field.
     */
    String lottedDate;

    Dialog dialog;

    /**
     * Set from the intent, then overwritten with the parsed topic code once the lotted request
     * succeeds; exitGroup does nothing while it is zero or negative.
     */
    long groupId;
    int userId;
    String topicIdent;
    /**
     * Current link of the countdown chain; MemberCountdownTimer replaces it with each new timer,
     * so onDestroy cancels whichever one is running.
     */
    MemberCountdownTimer countdownTimer;
    /**
     * Remaining whole days, hours and minutes, written by startCountdown and then decremented by
     * MemberCountdownTimer at the end of each minute.
     */
    long days;
    long hours;
    long minutes;
    /**
     * Null until the lotted request succeeds; the ship link checks it before opening the review
     * screen.
     */
    MatchesLottedModel.DataBean lottedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_member);

        titleView = (TextView) findViewById(R.id.header_main_title);
        shipNameView = (TextView) findViewById(R.id.chat_group_ship);
        cruiseNameView = (TextView) findViewById(R.id.chat_group_cruise);

        dayView = (TextView) findViewById(R.id.chat_countdown_day);
        hourView = (TextView) findViewById(R.id.chat_countdown_hour);
        minuteView = (TextView) findViewById(R.id.chat_countdown_minute);
        secondView = (TextView) findViewById(R.id.chat_countdown_second);

        memberCountView = (TextView) findViewById(R.id.chat_member_members);
        shipLinkView = (TextView) findViewById(R.id.chat_member_ship);
        countdownLayout = (RelativeLayout) findViewById(R.id.chat_member_countdown);
        logoView = (ImageView) findViewById(R.id.list_item_matches_ship);
        memberGrid = (GridView) findViewById(R.id.chat_member_grid);
        exitButton = (Button) findViewById(R.id.chat_member_exit);

        titleView.setClickable(true);
        titleView.setText("讨论组信息");
        titleView.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        shipLinkView.setOnClickListener(this);

        // Precondition: the intent carries extras holding "ident_topics" and "groupId".
        Bundle bundle = getIntent().getExtras();
        topicIdent = bundle.getString("ident_topics");
        groupId = bundle.getLong("groupId");

        RequestParams lottedParams = SoapApi.getMatchesLotted(topicIdent);
        // Page 1 with a page size of 999, so a single request is expected to return the whole
        // member list.
        RequestParams params = SoapApi.getMatchesMembers(topicIdent, 1, 999);

        // 获取数据,以下获取完成之后才能保证正常操作
        new RequestTask<>(MatchesLottedModel.class, lottedParams, new ResultCallback<MatchesLottedModel>() {
            @Override
            public void onResult(MatchesLottedModel model) {
                if (model.isSuccess()) {
                    // Only the first data entry is used.
                    lottedBean = model.getData().get(0);
                    shipNameView.setText(lottedBean.getTopics_routes_ship());
                    // Assumes the topic name has at least two space-separated parts; the second
                    // part is shown before the route.
                    String[] arr = lottedBean.getTopics_name().split(" ");
                    cruiseNameView.setText(arr[1] + " " + lottedBean.getTopics_routes());
                    // The server's topic code replaces the id from the intent, so exitGroup acts
                    // on the group the server reports; a non-numeric code throws
                    // NumberFormatException.
                    groupId = Long.parseLong(lottedBean.getTopics_code());
                    lottedDate = lottedBean.getTopics_routes_lotted();
                    startCountdown(lottedDate);

                    // 再获取船的图片
                    RequestParams params = SoapApi.buildFamilyByCruisesRequest(lottedBean.getTopics_routes_ship());
                    // Started only after the lotted data arrives, because the ship name from that
                    // response is this request's key.
                    new RequestTask<>(FamilyModel.class, params, new ResultCallback<FamilyModel>() {
                        @Override
                        public void onResult(FamilyModel model) {
                            if (model.isSuccess()) {
                                FamilyModel.DataBean bean = model.getData().get(0);
                                ImageLoader.getInstance().displayImage(bean.getShip_cruises_logo(), logoView, ImageConstants.OPTIONS_LOADING_ICON_ALT, new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY));
                            }
                        }
                    }).start(new Void[0]);
                } else {
                    // On failure the header, countdown and ship logo stay unset and lottedBean
                    // stays null.
                    showMessage(model.getError());
                }
            }
        }).start(new Void[0]);

        // 获取阵容成员数据
        new RequestTask<>(MatchesMemberModel.class, params, new ResultCallback<MatchesMemberModel>() {
            @Override
            public void onResult(MatchesMemberModel model) {
                if (model.isSuccess()) {
                    memberCountView.setText("讨论组成员（" + model.getTotalCount() + "）");
                    memberAdapter = new MemberAdapter(getHostActivity(), model.getData());
                    memberGrid.setAdapter(memberAdapter);
                } else {
                    showMessage(model.getError());
                }
            }
        }).start(new Void[0]);

    }

    @Override
    protected void onDestroy() {
        // Cancelling ends the chain; otherwise the pending timer would keep rescheduling itself
        // and writing to this activity's views after destroy.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    // 根据开航时间显示倒计时并启动计时器
    final void startCountdown(String stringDate) {
        // Both stay 0 if parsing throws, or only lottedTime does; either way currentTime <
        // lottedTime fails and the countdown is hidden.
        long currentTime = 0L;
        long lottedTime = 0L;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();

        try {
            simpleDateFormat.format(new Date());
            // Formatting and reparsing the current time drops its milliseconds, so the difference
            // below is a whole number of seconds.
            calendar.setTime(simpleDateFormat.parse(simpleDateFormat.format(new Date())));
            currentTime = calendar.getTimeInMillis();
            // The lotted value has no seconds field, so ":00" is appended to match the yyyy/MM/dd
            // HH:mm:ss pattern.
            calendar.setTime(simpleDateFormat.parse(stringDate + ":00"));
            lottedTime = calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (currentTime < lottedTime) {
            // Example: a difference of 90,061,000 ms gives days 1, hours 25 - 24 = 1, minutes 1501
            // % 60 = 1 and seconds 90061 % 60 = 1, shown as 001, 01, 01, 01.
            days = (lottedTime - currentTime) / (1000 * 60 * 60 * 24);
            hours = (lottedTime - currentTime) / (1000 * 60 * 60) - days * 24;
            minutes = ((lottedTime - currentTime) / (1000 * 60)) % 60;
            long seconds = ((lottedTime - currentTime) / 1000) % 60;

            // Days are padded to three digits and the other fields to two; 100 days or more are
            // shown unpadded.
            if (days < 10) {
                dayView.setText("00" + String.valueOf(days));
            } else if (days < 100) {
                dayView.setText("0" + String.valueOf(days));
            } else {
                dayView.setText(String.valueOf(days));
            }

            if (hours < 10) {
                hourView.setText("0" + String.valueOf(hours));
            } else {
                hourView.setText(String.valueOf(hours));
            }

            if (minutes < 10) {
                minuteView.setText("0" + String.valueOf(minutes));
            } else {
                minuteView.setText(String.valueOf(minutes));
            }

            if (seconds < 10) {
                secondView.setText("0" + String.valueOf(seconds));
            } else {
                secondView.setText(String.valueOf(seconds));
            }

            // The first timer runs only the leftover seconds; its onFinish takes one off minutes
            // and chains full 60-second timers from there.
            countdownTimer = new MemberCountdownTimer(this, seconds * 1000, 1000);
            countdownTimer.start();
            countdownLayout.setVisibility(View.VISIBLE);
        } else {
            // A lotted time that is now or already past hides the countdown block.
            countdownLayout.setVisibility(View.GONE);
        }
    }

    final void exitGroup() {
        // While no positive group id is known, the tap does nothing and shows no message.
        if (groupId > 0) {
            JMessageClient.exitGroup(groupId, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // responseCode 0 means the IM exit succeeded; any other code is passed to
                    // ErrorHelper and the server is not told.
                    if (responseCode == 0) {
                        // 离开成功要删除此会话
                        Conversation conversation = JMessageClient.getGroupConversation(groupId);
                        EventBus.getDefault().post(new io.jchat.android.entity.Event.Builder().setType(EventType.deleteConversation).setConversation(conversation).build());
                        JMessageClient.deleteGroupConversation(groupId);

                        userId = BaseApplication.getInstance().getUserId();
                        // The server-side quit runs only after the IM exit succeeded; if it fails,
                        // the user has left the IM group but sees the error and the screen stays
                        // open.
                        RequestParams params = SoapApi.quitMatches(userId, topicIdent);
                        new RequestTask<>(MatchesLottedModel.class, params, new ResultCallback<MatchesLottedModel>() {
                            @Override
                            public void onResult(MatchesLottedModel model) {
                                if (model.isSuccess()) {
                                    // Result code 30 tells the calling screen that the user left;
                                    // the activity closes only when the server confirms.
                                    ChatMemberActivity.this.setResult(30);
                                    finish();
                                } else {
                                    showMessage(model.getError());
                                }
                            }
                        }).start(new Void[0]);
                    } else {
                        ErrorHelper.handleResponseCode(getApplication(), responseCode, false);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_member_exit:
                dialog = DialogCreator.createExitGroupDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // exitGroup is asynchronous, so the dialog closes at once and the
                            // activity finishes later from the server callback.
                            case R.id.dialog_review_button_ok:
                                exitGroup();
                                dialog.cancel();
                                break;
                            case R.id.dialog_review_button_cancel:
                                dialog.cancel();
                                break;
                            default:
                                break;
                        }
                    }
                });
                // 对话框宽度设为屏幕宽度的80%
                DisplayMetrics dm = getResources().getDisplayMetrics();
                dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                break;
            case R.id.chat_member_ship:
                // Does nothing until the lotted request has filled lottedBean.
                if (lottedBean != null) {
                    startActivity(new Intent(getHostActivity(), DisplayForReviewActivity.class)
                            .putExtra("action", "ship")
                            .putExtra("cruise", lottedBean.getTopics_routes_cruises())
                            .putExtra("ship", lottedBean.getTopics_routes_ship()));
                }
                break;
            case R.id.header_main_title:
                // The header title doubles as a back button.
                onBackPressed();
                break;
        }
    }
}
