/*
 * Drives the account tab of the main screen. It wires each row and button in the inflated layout
 * to a screen launch, and most launches first pass through checkLogin, which opens the login
 * screen when no user id is stored. checkLogin also repaints the header and, when a user is logged
 * in, starts a request whose reply fills in name, avatar, coupons and balance, then chains a
 * second request for the exchange count. Screens opened for a result report back through
 * onActivityResult by request code, which re-checks login, logs out, reloads the user or switches
 * the host MainActivity tab. Network replies arrive through callbacks that write straight into the
 * view fields found in initView, so initView must run before any of them.
 */
package com.garvaza.cruise.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.activity.LoginActivity;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.activity.UserCollectionActivity;
import com.garvaza.cruise.activity.WebActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.LinkModel;
import com.garvaza.cruise.model.VersionModel;
import com.garvaza.cruise.model.wallet.ExchangeModel;
import com.garvaza.cruise.modelo.UserModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.dynamic.TopicListActivity;
import com.garvaza.cruise.pro.user.about.AboutActivity;
import com.garvaza.cruise.pro.user.config.UserConfigActivity;
import com.garvaza.cruise.pro.user.help.HelpActivity;
import com.garvaza.cruise.pro.user.info.InfoActivity;
import com.garvaza.cruise.pro.user.notif.NotifActivity;
import com.garvaza.cruise.pro.user.order.UserTradeListActivity;
import com.garvaza.cruise.pro.user.reviewcollect.ReviewCollectActivity;
import com.garvaza.cruise.pro.user.reviewself.ReviewSelfActivity;
import com.garvaza.cruise.pro.user.sharecode.ShareCodeActivity;
import com.garvaza.cruise.pro.user.trace.TraceActivity;
import com.garvaza.cruise.pro.user.user.UserInfoActivityV1;
import com.garvaza.cruise.pro.user.wallet.WalletActivity;
import com.garvaza.cruise.task.VersionCallback;
import com.garvaza.cruise.task.VersionLoadTask;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.cruise.widget.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Implements VersionCallback so the version lookup started by the share button reports back to
 * onVersionLoaded on this fragment.
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener, VersionCallback {

    private TextView titleView;
    private TextView shareButton;
    private TextView logoutButton;

    private LinearLayout settingsLayout;

    RelativeLayout headerLayout;
    RoundImageView avatar;
    TextView userName;
    Button loginButton;

    TextView couponsText;
    TextView balanceText;
    TextView exchangeCountText;

    /**
     * Set on every checkLogin call from the application; loadUserInfo and fetchLink read it, so
     * they rely on checkLogin having run just before them.
     */
    private int userId;

    /**
     * Holds the last reply from loadUserInfo and is replaced on each reply, even one with no data;
     * openShareCode hands it to the share screen as the "user" extra.
     */
    UserModel userInfo;

    private RelativeLayout reviewCollectLayout;

    @Override
    protected void initView(View view) {
        super.initView(view);
        TextView titleText = (TextView) view.findViewById(R.id.tv_title_name);
        titleText.setText("");
        ImageButton scanButton = (ImageButton) view.findViewById(R.id.iv_scan);

        // The four trade rows open the same list screen and differ only in the status extra they
        // pass: 99, 0, 1 and 2.
        view.findViewById(R.id.user_layout_trades).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTradeList(99);
            }
        });
        view.findViewById(R.id.user_layout_trades_pending).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTradeList(0);
            }
        });
        view.findViewById(R.id.user_layout_trades_inter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTradeList(1);
            }
        });
        view.findViewById(R.id.user_layout_trades_paid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTradeList(2);
            }
        });

        headerLayout = (RelativeLayout) view.findViewById(R.id.ll_header);

        avatar = (RoundImageView) view.findViewById(R.id.iv_headphoto);
        userName = (TextView) view.findViewById(R.id.tv_username);
        loginButton = (Button) view.findViewById(R.id.bt_login);
        loginButton.setOnClickListener(this);
        // Request code 4 makes onActivityResult reload the user info when the profile screen
        // returns RESULT_OK.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), UserInfoActivityV1.class), 4);
            }
        });

        couponsText = (TextView) view.findViewById(R.id.tv_count_coupons);
        balanceText = (TextView) view.findViewById(R.id.tv_count_balance);
        exchangeCountText = (TextView) view.findViewById(R.id.tv_exchange_count);

        view.findViewById(R.id.ll_layout_coupons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("");
            }
        });

        view.findViewById(R.id.ll_layout_balance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("");
            }
        });

        // The exchange count row leads to the wallet screen, while the row with id
        // rl_layout_wallet opens the collection list.
        view.findViewById(R.id.ll_layout_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWallet();
            }
        });

        view.findViewById(R.id.rl_layout_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCollection();
            }
        });

        view.findViewById(R.id.rl_layout_jingpin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the open helpers: checkLogin both answers and refreshes the header,
                // so a tap while logged in also fires a fresh user-info request.
                if (checkLogin()) {

                    Intent intent = new Intent(getActivity(), TopicListActivity.class);
                    startActivity(intent);
                } else {
                    openLogin();
                }
            }
        });

        view.findViewById(R.id.rl_layout_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReviewSelf();
            }
        });

        reviewCollectLayout = (RelativeLayout) view.findViewById(R.id.rl_layout_review_collect);
        reviewCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReviewCollect();
            }
        });

        view.findViewById(R.id.rl_layout_notif).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NotifActivity.class));
            }
        });

        view.findViewById(R.id.rl_layout_share_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShareCode();
            }
        });

        view.findViewById(R.id.rl_layout_trace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTrace();
            }
        });

        view.findViewById(R.id.rl_layout_duiba).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLinkPage();
            }
        });

        view.findViewById(R.id.ll_layout_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInfo();
            }
        });

        view.findViewById(R.id.ll_layout_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });

        view.findViewById(R.id.ll_layout_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelp();
            }
        });

        titleView = (TextView) view.findViewById(R.id.tv_title);
        settingsLayout = (LinearLayout) view.findViewById(R.id.ll_layout_settings);
        shareButton = (TextView) view.findViewById(R.id.bt_share);
        logoutButton = (TextView) view.findViewById(R.id.bt_logout);

        // Settings, logout and share are routed to this fragment's onClick switch instead of
        // inline listeners.
        titleView.setClickable(false);

        settingsLayout.setClickable(true);
        settingsLayout.setOnClickListener(this);
        logoutButton.setClickable(true);
        logoutButton.setOnClickListener(this);
        shareButton.setClickable(true);
        shareButton.setOnClickListener(this);
    }

    /**
     * The page needs an address from the server, so WebActivity opens only once fetchLink's reply
     * arrives.
     */
    final void openLinkPage() {
        if (checkLogin()) {
            fetchLink();
        } else {
            openLogin();
        }
    }

    final void openShareCode() {
        if (checkLogin()) {
            Intent intent = new Intent(getContext(), ShareCodeActivity.class);
            intent.putExtra("user", userInfo);
            startActivity(intent);
        } else {
            openLogin();
        }
    }

    final void openReviewCollect() {
        if (checkLogin()) {
            startActivity(new Intent(getActivity(), ReviewCollectActivity.class));
        } else {
            openLogin();
        }
    }

    final void openHelp() {
        if (checkLogin()) {
            Intent intent = new Intent(getActivity(), HelpActivity.class);
            startActivity(intent);
        } else {
            openLogin();
        }
    }

    final void openInfo() {
        if (checkLogin()) {
            startActivity(new Intent(getContext(), InfoActivity.class));
        } else {
            openLogin();
        }
    }

    final void openTrace() {
        if (checkLogin()) {
            startActivity(new Intent(getContext(), TraceActivity.class));
        } else {
            openLogin();
        }
    }

    final void openReviewSelf() {
        if (checkLogin()) {
            startActivity(new Intent(getContext(), ReviewSelfActivity.class));
        } else {
            openLogin();
        }
    }

    final void openWallet() {
        if (checkLogin()) {
            startActivity(new Intent(getContext(), WalletActivity.class));
        } else {
            openLogin();
        }
    }

    /**
     * Request code 2: a RESULT_OK return makes onActivityResult switch MainActivity to tab 2.
     */
    final void openCollection() {
        if (checkLogin()) {
            Intent intent = new Intent(getActivity(), UserCollectionActivity.class);
            startActivityForResult(intent, 2);
        } else {
            openLogin();
        }
    }

    /**
     * type goes out as the "status" extra; request code 3 makes a RESULT_OK return switch
     * MainActivity to tab 0.
     */
    private void openTradeList(int type) {
        if (checkLogin()) {
            Intent intent = new Intent(getActivity(), UserTradeListActivity.class);
            intent.putExtra("status", type);
            startActivityForResult(intent, 3);
        } else {
            openLogin();
        }
    }

    /**
     * Request code 1: on RESULT_OK, onActivityResult re-runs checkLogin and asks MainActivity to
     * refresh its user state. The extra's key and value are the same string.
     */
    final void openLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_FROM_USER", "LOGIN_REQUEST_FROM_USER");
        startActivityForResult(intent, 1);
    }

    /**
     * Called from onResume and from logout, so the header is re-checked each time the fragment
     * returns to the front.
     */
    @Override
    protected void initListener() {
        super.initListener();
        checkLogin();
    }

    // Updates the header for the current login state and reports whether a user is logged in.
    final boolean checkLogin() {
        // Read fresh on every call instead of trusting the cached field, so a login or logout made
        // on another screen shows up here.
        userId = BaseApplication.getInstance().getUserId();

        if (userId == 0) {
            userName.setText(getString(R.string.user_button_login));
            avatar.setImageResource(R.drawable.icon_head);
            userName.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            headerLayout.setBackgroundResource(R.drawable.icon_user_header_unlogin);

            // The logged-out path clears the counters and calls the application's logout, so
            // stored session state matches the zero id.
            couponsText.setText("");
            balanceText.setText("");
            exchangeCountText.setText("");
            BaseApplication.getInstance().logout();
            return false;
        } else {
            // Only starts the request; the header is filled in later by its callback, so the true
            // result reflects the stored id, not the server's answer.
            loadUserInfo();
            Log.d("", "login task");
            return true;
        }
    }

    private void loadUserInfo() {
        // Asks for this user's master record by userId; the callback updates the views directly
        // when the reply arrives.
        new RequestTask<UserModel>(UserModel.class, SoapApi.buildCustomerMasterRequest(userId), new ResultCallback<UserModel>() {
            @Override
            public void onResult(UserModel result) {
                userInfo = result;

                // The null and empty checks come before isSuccess because a null reply would fail
                // on that call. An empty reply shows the logged-out header but leaves the stored
                // id alone.
                if (userInfo == null || userInfo.getData() == null || userInfo.getData().size() == 0) {
                    loginButton.setVisibility(View.VISIBLE);
                    avatar.setVisibility(View.GONE);
                    userName.setVisibility(View.GONE);
                    headerLayout.setBackgroundResource(R.drawable.icon_user_header_unlogin);
                    return;
                }

                // An unsuccessful reply that still carries data leaves the header as it was.
                if (!result.isSuccess()) return;

                // Only the first record is shown.
                UserModel.DataBean user = userInfo.getData().get(0);

                if (!TextUtils.isEmpty(user.getUser_face()))
                    ImageLoader.getInstance().displayImage(user.getUser_face(), avatar);

                userName.setText(user.getUser_name());

                loginButton.setVisibility(View.GONE);
                avatar.setVisibility(View.VISIBLE);
                userName.setVisibility(View.VISIBLE);
                headerLayout.setBackgroundResource(R.drawable.icon_user_header_logined);

                // Appending an empty string turns the values into text whatever their numeric
                // type.
                couponsText.setText(user.getUser_coupons() + "");
                balanceText.setText(user.getUser_balance() + "");

                // Chained here so the count follows a good user reply; onViewCreated also fetches
                // it once on its own.
                loadExchangeCount();
            }
        }).start(new Void[0]);
    }

    final void loadExchangeCount() {
        // Requests page 1 with a page size of 9999 and reads only the reply's total count. It
        // takes the id from the application directly, not from the cached field.
        new RequestTask<ExchangeModel>(ExchangeModel.class, SoapApi.buildRandExchangeListRequest(BaseApplication.getInstance().getUserId(), 0, "", false, 1, 9999), new ResultCallback<ExchangeModel>() {
            @Override
            public void onResult(ExchangeModel result) {
                // A failed reply leaves the previous count on screen.
                if (result.isSuccess()) {
                    int count = result.getTotalCount();
                    exchangeCountText.setText(count + "");
                }
            }
        }).start(new Void[0]);
    }

    private void fetchLink() {
        // Asks the server for a sign-in address for userId; the page opens in WebActivity with the
        // address taken from the first data item.
        new RequestTask<LinkModel>(LinkModel.class, SoapApi.buildDuibaAutoLoginRequest(userId), new ResultCallback<LinkModel>() {
            @Override
            public void onResult(LinkModel result) {
                // A reply that comes after the screen has gone opens nothing.
                if (getView() != null && result.isSuccess()) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", result.getData().get(0).getUrl());
                    startActivity(intent);
                }
            }
        }).start(new Void[0]);
    }

    /**
     * Clears the session, then reruns initListener so checkLogin repaints the header from whatever
     * id the application now holds. Finally it tells MainActivity to refresh its own user state.
     */
    private void logout() {
        BaseApplication.getInstance().logout();
        initListener();
        ((MainActivity) getActivity()).refreshUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns act; any other result, including a cancel, is ignored for every
        // request code.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            checkLogin();
            ((MainActivity) getActivity()).refreshUser();
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            logout();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            switchTab(2);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            switchTab(0);
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            loadUserInfo();
        }
    }

    /**
     * Relies on the hosting activity being a MainActivity; the cast fails under any other host.
     */
    private void switchTab(int tab) {
        ((MainActivity) getActivity()).selectTab(tab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headphoto:
            case R.id.tv_username:
                // The login screen opens only when checkLogin reports no user.
                if (!checkLogin()) openLogin();
                break;
            case R.id.bt_login:
                openLogin();
                break;
            case R.id.ll_layout_settings:
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), UserConfigActivity.class);
                    // Request code 0: a RESULT_OK return from settings triggers logout in
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                } else {
                    openLogin();
                }
                break;
            case R.id.bt_logout:
                logout();
                break;
            case R.id.bt_share:
                // Requests the latest version info; the result arrives in onVersionLoaded
                String version = BaseApplication.getInstance().getVersionName();
                int versionCode = BaseApplication.getInstance().getVersionCode();
                new VersionLoadTask(1, version, versionCode + "", this).start(new Void[0]);
                break;
        }
    }

    @Override
    public void onVersionLoaded(VersionModel versionModel) {
        // A reply that comes after the screen has gone is dropped.
        if (getView() == null) {
            return;
        }
        // A successful reply is passed to MainActivity to act on; otherwise the server's error
        // text is shown as a toast.
        if (versionModel.isSuccess()) {
            ((MainActivity) getActivity()).onVersionLoaded(versionModel);
        } else {
            ToastUtils.showToast(getActivity(), versionModel.getError());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before initData and before any network callback can fire, since the
        // callbacks write to the views it looks up.
        View view = inflater.inflate(R.layout.fragment_user_new, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks login on each resume, which also reissues the user-info request when a user is
        // logged in.
        initListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches the exchange count once the view exists, independent of the login check, which
        // chains its own fetch after a good user reply.
        loadExchangeCount();
    }
}
