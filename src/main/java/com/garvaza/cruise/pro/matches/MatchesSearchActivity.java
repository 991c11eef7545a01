/*
 * Lists the sailings of one ship and brand in a chosen month and lets the user open a chat topic
 * for a sailing. onCreate picks the starting month, reads ship and brand from the intent and
 * requests results. The previous and next buttons and the calendar picker change year, month and
 * day and then request again. Tapping a result sends a signed-out user to login, or else calls
 * joinTopicChat, which registers the topic on the server, signs in to the JMessage chat service if
 * needed and opens ChatActivity. The date fields are shared by the buttons, the calendar result
 * and each request.
 */
package com.garvaza.cruise.pro.matches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.matches.MatchesLottedModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.DateUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import io.jchat.android.chatting.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 高级搜索
 */
public class MatchesSearchActivity extends BaseActivity {

    /**
     * Every request asks for this first page.
     */
    private final int startPage = 1;
    private String brandName = "";
    String shipName = "";

    int year = 0;
    int month = 0;
    /**
     * Zero here means no single day; the month buttons reset it to 0, and only a date picked on
     * the calendar sets it.
     */
    int day = 0;

    RecyclerView recyclerView;

    LottedAdapter lottedAdapter;

    Button dateButton;

    /**
     * Only year and month go into the label; the day argument does not change the text.
     */
    private String formatDate(int year, int month, int day) {
        return year + "年" + month + "月";
    }

    private void showResults(MatchesLottedModel model) {
        lottedAdapter.clear();
        lottedAdapter.addItems(model.getData());
        lottedAdapter.notifyDataSetChanged();
    }

    /**
     * A successful reply replaces the whole list and a failed one empties it. The item click
     * listener is set again on each call, replacing the one before.
     */
    final void requestResults() {
        // Sends the brand and ship from the intent, the current year, month and day, startPage,
        // and 32 as the last argument.
        RequestTask<MatchesLottedModel> task = new RequestTask<>(MatchesLottedModel.class, SoapApi.buildRouteByLottedRequest("", this.brandName,
                shipName, true, year, month, day, startPage, 32),
            new ResultCallback<MatchesLottedModel>() {
                @Override
                public void onResult(MatchesLottedModel model) {
                    if (model.isSuccess()) {
                        showResults(model);
                    } else {  //失败
                        lottedAdapter.clear();
                        lottedAdapter.notifyDataSetChanged();
                    }
                }
            });
        task.start();

        lottedAdapter.setOnItemClickListener(new OnViewActionListener<List<MatchesLottedModel.DataBean>>() {
            @Override
            public void onViewAction(View view, int position, List<MatchesLottedModel.DataBean> items) {
                MatchesLottedModel.DataBean bean = items.get(position);
                int userId = BaseApplication.getInstance().getUserId();
                // A user id of 0 counts as signed out. Login then starts with request code 1, the
                // same code onActivityResult handles as a calendar result.
                if (userId != 0) {
                    joinTopicChat(userId, bean);
                } else {
                    BaseApplication.getInstance().startLogin(getHostActivity(), 1);
                }
            }

        });
    }

    /**
     * Joins the sailing's topic on the server (creating it, from the sailing's details, when its
     * ident is "0"), signs in to the chat service if no one is signed in, and opens the topic's chat.
     */
    final void joinTopicChat(final int userId, final MatchesLottedModel.DataBean bean) {
        JSONObject topic = new JSONObject();
        try {
            // The topic name is the ship name, a space, then the sailing date as Y年M月D日.
            String[] date = bean.getStock_lot_date().split("-");
            // For example, a date with parts Y, M and D on ship S gives the name "S Y年M月D日".
            topic.put("topics_name", bean.getRoute_ship() + " " + date[0] + "年" + date[1] + "月" + date[2] + "日");
            topic.put("topics_routes", bean.getRoute_name());
            topic.put("topics_routes_cruises", bean.getRoute_cruises());
            topic.put("topics_routes_ship", bean.getRoute_ship());
            topic.put("topics_routes_lotted", bean.getRoute_port_leaveOut());
            topic.put("topics_remark", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The topic body is sent only when the ident is "0". Otherwise the request carries an
        // array holding one empty object, and the existing ident is sent as it is.
        String json = "0".equals(bean.getIdent_topics()) ? "[" + topic.toString() + "]" : "[{}]";
        // Each failure path below dismisses this loading indicator, and openTopicChat dismisses it
        // on success.
        showLoading();
        new RequestTask<>(MatchesLottedModel.class, SoapApi.buildEntryActiveTopicsRequest(userId, bean.getIdent_topics(), json),
            new ResultCallback<MatchesLottedModel>() {
                @Override
                public void onResult(MatchesLottedModel model) {
                    if (!model.isSuccess()) {
                        dismissLoading();
                        showToast(model.getError());
                        return;
                    }
                    // The ident of the first data entry in the reply is what the chat screen
                    // receives.
                    final String ident = model.getData().get(0).getIdent();
                    // A non-null getMyInfo means a chat session is already signed in, so the login
                    // is skipped.
                    if (JMessageClient.getMyInfo() != null) {
                        openTopicChat(ident);
                        return;
                    }
                    // The chat account name is "uid_" followed by the app user id, e.g. user 42
                    // signs in as uid_42. Response code 0 means success.
                    JMessageClient.login("uid_" + userId, "JMESSAGE_PASSWORD", new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                openTopicChat(ident);
                            } else {
                                dismissLoading();
                                showToast("登录失败：" + responseMessage);
                            }
                        }
                    });
                }
            }).start();
    }

    /**
     * Hides the loading indicator before starting the chat screen with the topic ident as the
     * "ident_topics" extra.
     */
    final void openTopicChat(String ident) {
        dismissLoading();
        startActivity(new Intent(getActivityContext(), ChatActivity.class).putExtra("ident_topics", ident));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the date unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 is the calendar picker started from dateButton. Its extras replace year,
                // month and day, falling back to the current values, and the case then falls
                // through to default without effect.
                case 1:
                {
                    this.year = data.getIntExtra("year", year);
                    this.month = data.getIntExtra("month", month);
                    this.day = data.getIntExtra("day", day);
                    String dateText = formatDate(year, month, day);
                    dateButton.setText(dateText);
                    requestResults();
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches_search);

        setTitleBarWithButton("高级搜索", null, null);

        // The search starts on next month when today is the 27th or later, e.g. day 28 of month 12
        // moves to month 1 of the next year.
        int[] ymd = DateUtils.getTodayYmd();
        year = ymd[0];
        month = ymd[1] + 1;
        day = ymd[2];

        if (day >= 27) {
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
        }
        // The day is cleared after it has picked the month, so the first request covers the whole
        // month.
        day = 0;
        String dateText = formatDate(year, month, day);
        dateButton = (Button) findViewById(R.id.button_date);
        dateButton.setText(dateText);

        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivityContext(), MatchesCalendarActivity.class);
                // The calendar opens on the month shown here, and its result returns through
                // onActivityResult with request code 1.
                intent.putExtra("ship", shipName);
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                startActivityForResult(intent, 1);
            }
        });

        Intent intent = getIntent();
        // The date button's listener reads shipName only when clicked, so reading it here, after
        // the listener is set, is still in time.
        shipName = intent.getStringExtra("ship");
        brandName = intent.getStringExtra("brand");

        TextView shipLabel = (TextView)findViewById(R.id.label_0);
        TextView cruisesLabel = (TextView)findViewById(R.id.label_1);

        // Both labels show the extras as received.
        shipLabel.setText(shipName);
        cruisesLabel.setText(brandName);

        lottedAdapter = new LottedAdapter();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(lottedAdapter);

        findViewById(R.id.button_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving the month resets the day to 0 so the request covers the whole month.
                // Month 1 wraps to month 12 of the previous year.
                --month;
                day = 0;
                if (month < 1) {
                    month = 12;
                    --year;
                }
                String dateText = formatDate(year, month, day);
                dateButton.setText(dateText);
                requestResults();  //获取数据
            }
        });

        findViewById(R.id.button_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Month 12 wraps to month 1 of the next year, again with the day reset to 0.
                ++month;
                day = 0;
                if (month > 12) {
                    month = 1;
                    ++year;
                }

                String dateText = formatDate(year, month, day);
                dateButton.setText(dateText);
                requestResults();  //获取数据
            }
        });

        // First load, using the starting month chosen above.
        requestResults();
    }


}
