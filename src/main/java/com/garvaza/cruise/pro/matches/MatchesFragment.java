/*
 * Shows a paged list of matches and lets the user open the ship selector. Tapping an entry enters
 * that entry's topic on the server and opens its chat screen. The list loads page 1 when the view
 * is created, and each load-more pull increments page before requesting 16 more entries. Entering
 * a chat runs in order: show the loading dialog, send the entry request, then make sure the chat
 * client is logged in before starting ChatActivity with the topic ident. The loading dialog is
 * shared state, dismissed by whichever step ends the flow and by interceptBackPress.
 */
package com.garvaza.cruise.pro.matches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.matches.MatchesLottedModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.DateUtils;
import com.garvaza.cruise.widget.LoadingDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.garvaza.cruise.activity.LoginActivity;

import io.jchat.android.chatting.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MatchesFragment extends BaseFragment {

    private LottedAdapter lottedAdapter;

    XRecyclerView recyclerView;
    /**
     * Number of the last requested page, starting at 1; onLoadMore increments it before a request
     * and loadLotted decrements it when that request fails.
     */
    int page;
    /**
     * Created anew for each chat entry; openChat, the failure paths and interceptBackPress dismiss
     * it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_matches, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button button = (Button) view.findViewById(R.id.pick_up);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ShipSelectorActivity.class);
                startActivity(intent);
            }
        });

        lottedAdapter = new LottedAdapter();
        recyclerView = (XRecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lottedAdapter);

        recyclerView.setLoadingMoreEnabled(true);
        // Pull-to-refresh is disabled, so onRefresh only ends the refresh indicator.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so loadLotted asks for the next page.
                page++;
                loadLotted();
            }
        });

        lottedAdapter.setOnItemClickListener(new OnViewActionListener<List<MatchesLottedModel.DataBean>>() {
            @Override
            public void onViewAction(View view, int position, List<MatchesLottedModel.DataBean> items) {
                MatchesLottedModel.DataBean vo = items.get(position);
                int uid = BaseApplication.getInstance().getUserId();
                // With a user id of 0, the login flow is started with argument 1 instead of
                // entering the chat.
                if (uid != 0) {
                    enterChat(uid, vo);
                } else {
                    BaseApplication.getInstance().startLogin(getActivity(), 1);
                }
            }
        });

        page = 1;
        loadLotted();
    }

    private void onLottedLoaded(MatchesLottedModel model) {
        // Appends rather than replaces, so pages accumulate in load order; notifyDataSetChanged
        // then redraws the whole list.
        lottedAdapter.addItems(model.getData());
        lottedAdapter.notifyDataSetChanged();
    }

    public void enterChat(final int userId, final MatchesLottedModel.DataBean vo) {
        loadingDialog = new LoadingDialog(getActivity(), " 玩命加载中...");
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            String title = vo.getStock_lot_date();
            // The lot date is split on hyphens, and its first three parts follow the ship name
            // with year, month and day characters: parts A, B, C give "Ship A年B月C日".
            String[] args = title.split("-");
            StringBuilder builder = new StringBuilder();
            builder.append(vo.getRoute_ship());
            builder.append(" ");
            builder.append(args[0]);
            builder.append("年");
            builder.append(args[1]);
            builder.append("月");
            builder.append(args[2]);
            builder.append("日");
            jsonObject.put("topics_name", builder.toString());

            jsonObject.put("topics_routes", vo.getRoute_name());
            jsonObject.put("topics_routes_cruises", vo.getRoute_cruises());
            jsonObject.put("topics_routes_ship", vo.getRoute_ship());
            jsonObject.put("topics_routes_lotted", vo.getRoute_port_leaveOut());
            jsonObject.put("topics_remark", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ident;
        // An ident of "0" sends the built topic description as a one-element bracketed array after
        // a leading space. Any other ident sends an empty object in brackets.
        if (vo.getIdent_topics().equals("0")) {
            ident = " [" + jsonObject.toString() + "]";
        } else {
            ident = " [{}]";
        }

        // The entry request carries the user id, the entry's current ident and the topic payload.
        RequestParams params = SoapApi.buildEntryActiveTopicsRequest(userId, vo.getIdent_topics(), ident);
        RequestTask<MatchesLottedModel> task = new RequestTask<MatchesLottedModel>(MatchesLottedModel.class, params, new ResultCallback<MatchesLottedModel>() {
            @Override
            public void onResult(MatchesLottedModel data) {
                // On success, the ident from the first returned entry replaces the item's ident,
                // and the chat below opens that topic; a failed entry opens no chat.
                if (data.isSuccess()) {
                    vo.setIdent_topics(data.getData().get(0).getIdent());
                } else {
                    loadingDialog.dismiss();
                    showToast(data.getError());
                    return;
                }

                // With no current chat user, it logs in as "uid_" plus the user id before opening
                // the chat. If the login fails, it dismisses the dialog, shows the response
                // message and starts LoginActivity.
                if (JMessageClient.getMyInfo() == null) {
                    JMessageClient.login("uid_" + userId, "JMESSAGE_PASSWORD", new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            Intent intent = new Intent();
                            if (responseCode == 0) {
                                openChat(vo.getIdent_topics());
                            } else {
                                loadingDialog.dismiss();
                                showToast("登录失败：" + responseMessage);
                                intent.setClass(getContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    openChat(vo.getIdent_topics());
                }
            }
        });
        task.start(new Void[0]);
    }

    /**
     * Success end of enterChat: starts ChatActivity with the ident as the ident_topics extra, then
     * dismisses the loading dialog if one exists.
     */
    final void openChat(String ident) {
        Intent intent = new Intent();
        intent.setClass(getContext(), ChatActivity.class);
        intent.putExtra("ident_topics", ident);
        startActivity(intent);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Back closes the loading dialog of a chat being entered, and goes no further.
     */
    public boolean interceptBackPress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            return true;
        }
        return false;
    }

    final void loadLotted() {
        DateUtils.getTodayYmd();
        // Requests the current page with 16 entries per page; the other arguments are the same on
        // every call.
        RequestParams params = SoapApi.buildRouteByLottedRequest("", "", "", true, 0, 0, 0, page, 16);
        RequestTask<MatchesLottedModel> task = new RequestTask<>(MatchesLottedModel.class, params, new ResultCallback<MatchesLottedModel>() {
            @Override
            public void onResult(MatchesLottedModel data) {
                if (data.isSuccess()) {
                    onLottedLoaded(data);
                } else {
                    // Rolls back the increment from onLoadMore so the next pull retries the same
                    // page. After a failed first load, page is 0, so the next pull asks for page 1
                    // again.
                    page--;
                }
                // Called on both success and failure, so the load-more indicator stops either way.
                recyclerView.loadMoreComplete();
            }
        });
        task.start(new Void[0]);
    }
}
