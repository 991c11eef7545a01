/*
 * Shows a user's community page: a header filled from a home-page request, and four tab fragments
 * sharing one frame. onCreate reads the viewed user's ident and the starting tab from the intent,
 * builds the fragments with the intent extras as their arguments, and calls loadQzoneIndex.
 * loadQzoneIndex fills the header and picks either the owner controls or the visitor controls. Tab
 * buttons set pendingTab, and switchTab hides the current fragment and shows the pending one.
 * actionListener handles the title, menu, popup and follow buttons; a successful follow or
 * unfollow reloads the header, so counts and button state come from the server.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.model.user.QzoneIndex;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.dynamic.CompanionPost;
import com.garvaza.cruise.pro.evaluate.write.EvaluateBuildActivity;
import com.garvaza.cruise.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class QzoneActivity extends BaseActivity {

    /**
     * Ident of the user whose page is shown, read from the ident_liker extra (0 when absent). It
     * is sent with every home-page, follow and unfollow request and passed on to the friend list.
     */
    int likerIdent;
    ImageButton settingButton, menuButton;
    TextView titleView;

    /**
     * Indexes into fragments and tabButtons, from 0 to 3. currentTab is the tab on screen;
     * onTabClicked writes pendingTab, and switchTab copies it into currentTab once the swap is
     * done.
     */
    private int currentTab, pendingTab;
    private UserQzoneFragment firstFragment;
    private ReviewListFragment reviewFragment;
    private RouteListFragment thirdFragment;
    private PlaceholderFragment fourthFragment;
    private Fragment[] fragments;
    private Button[] tabButtons;

    /**
     * First entry of the last successful home-page response; null until one arrives.
     */
    QzoneIndex.DataBean userInfo;
    /**
     * Last popup built by showMorePopup, kept so actionListener can dismiss it before handling any
     * click.
     */
    private PopupWindow morePopup;

    View.OnClickListener friendListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every view except txtFans sends type 1, and txtFans sends 2. The listener is
            // attached only to the following and fans counts, so tapping the following count opens
            // type 1.
            int type = 1;
            switch (v.getId()) {
                case R.id.txtFans:
                    type = 2;
                    break;
            }

            Intent intent = new Intent();
            intent.setClass(getHostActivity(), FriendListActivity.class);
            intent.putExtra("ident_owner", likerIdent);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    };

    View.OnClickListener actionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing the popup first means a tap on one of its buttons both dismisses it and runs
            // the action.
            if (morePopup != null && morePopup.isShowing()) {
                morePopup.dismiss();
            }
            switch (v.getId()) {
                case R.id.txtTitle:
                    finish();
                    break;
                case R.id.btnMore:
                    showMorePopup(menuButton);
                    break;
                case R.id.btnPopEvaluate://评价
                    // A user id of 0 is treated as not logged in, so the login screen opens
                    // instead of the review editor.
                    if (BaseApplication.getInstance().getUserId() == 0) {
                        BaseApplication.getInstance().startLogin(getHostActivity(), 1);

                    } else {
                        startActivity(new Intent(getHostActivity(), EvaluateBuildActivity.class));
                    }
                    break;
                case R.id.btnPopEntertain://招待游客
                    startActivityForResult(new Intent(getHostActivity(), CompanionPost.class), 2);
                    break;
                case R.id.btnPopOther:
                    Toast.makeText(getHostActivity(), "即将开放，敬请期待！", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.btnFollow: {
                    // Follows likerIdent as the logged-in user. On success the whole header is
                    // reloaded rather than patched, so the fan count and the follow buttons
                    // reflect the server; on failure the server's error text is shown.
                    RequestParams params = SoapApi.buildFollowRequest(
                            BaseApplication.getInstance().getUserId(), likerIdent);
                    new RequestTask<>(DynamicModel.class, params, new ResultCallback<DynamicModel>() {
                        @Override
                        public void onResult(DynamicModel data) {
                            if (data.isSuccess()) {
                                loadQzoneIndex();
                            } else {
                                ToastUtils.showToast(getActivityContext(), data.getError());
                            }
                        }
                    }).start();
                }
                break;
                case R.id.btnUnfollow:
                    // Same flow as follow, using the unfollow request. This params is scoped to
                    // the whole switch body, which is why the follow case wraps its own params in
                    // braces.
                    RequestParams params = SoapApi.buildUnfollowRequest(
                            BaseApplication.getInstance().getUserId(), likerIdent);
                    new RequestTask<>(DynamicModel.class, params, new ResultCallback<DynamicModel>() {
                        @Override
                        public void onResult(DynamicModel data) {
                            if (data.isSuccess()) {
                                loadQzoneIndex();
                            } else {
                                ToastUtils.showToast(getActivityContext(), data.getError());
                            }
                        }
                    }).start();

                    break;
            }
        }
    };

    /**
     * Builds a fresh popup on each call with three extra actions, all routed through
     * actionListener, and drops it below anchor. Because the last constructor argument makes it
     * focusable, it takes input from the page while open.
     */
    private void showMorePopup(View anchor) {
        PopupWindow morePopupWindow;

        View view = LayoutInflater.from(getHostActivity()).inflate(
                R.layout.qzone_more_popup, null);

        Button pub = (Button) view.findViewById(R.id.btnPopEvaluate);
        Button entertain = (Button) view.findViewById(R.id.btnPopEntertain);
        Button other = (Button) view.findViewById(R.id.btnPopOther);
        pub.setOnClickListener(actionListener);
        entertain.setOnClickListener(actionListener);
        other.setOnClickListener(actionListener);

        morePopupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Stored before showing so that actionListener can close it.
        morePopup = morePopupWindow;

        // 设置弹出窗体可点击
        morePopupWindow.setTouchable(true);

        morePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        morePopupWindow.setBackgroundDrawable(null);
        // 设置好参数之后再show
        morePopupWindow.showAsDropDown(anchor);
    }

    /**
     * Fetches the home-page data for likerIdent, as seen by the logged-in user, and fills the
     * header. A failed response changes nothing, so the previous header stays. Views are looked up
     * on each result because this also runs after follow changes.
     */
    final void loadQzoneIndex() {
        RequestParams params = SoapApi.buildUserHomePageRequest(
                BaseApplication.getInstance().getUserId(), likerIdent);
        new RequestTask<>(QzoneIndex.class, params, new ResultCallback<QzoneIndex>() {
            @Override
            public void onResult(QzoneIndex data) {
                if (data.isSuccess()) {
                    // Only the first entry of the returned list is used.
                    userInfo = data.getData().get(0);

                    ImageView faceView = (ImageView) findViewById(R.id.imgFace);
                    ImageView genderView = (ImageView) findViewById(R.id.imgGender);
                    TextView txtStateRank = (TextView) findViewById(R.id.txtStateRank);
                    TextView txtName = (TextView) findViewById(R.id.txtName);
                    TextView txtFans = (TextView) findViewById(R.id.txtFans);
                    TextView txtFollowing = (TextView) findViewById(R.id.txtFollowing);
                    TextView txtFollow = (TextView) findViewById(R.id.btnFollow);
                    TextView txtUnfollow = (TextView) findViewById(R.id.btnUnfollow);
                    TextView txtNumReviews = (TextView) findViewById(R.id.txtNumReviews);

                    ImageLoader.getInstance().displayImage(userInfo.getUser_face(), faceView);
                    txtStateRank.setText(userInfo.getUser_state_rank());
                    txtName.setText(userInfo.getUser_name());

                    txtFollowing.setText(userInfo.getFollowTa() + "关注");
                    txtFans.setText(userInfo.getFollowMe() + "粉丝");
                    txtFans.setOnClickListener(friendListListener);
                    txtFollowing.setOnClickListener(friendListListener);

                    // The N placeholder is replaced with the review count; for example, a count of
                    // 5 gives 已有5次航海经验.
                    String msg = "已有N次航海经验";
                    msg = msg.replace("N", String.valueOf(userInfo.getReviewNumber()));

                    txtNumReviews.setText(msg);
                    // Only a 男 value changes the icon; the gender view is made visible in every
                    // case.
                    if (userInfo.getUser_gender().equals("男")) {
                        genderView.setImageResource(R.mipmap.male_ico);
                    }
                    genderView.setVisibility(View.VISIBLE);

                    // The page counts as the logged-in user's own when the ident_liker extra
                    // equals their id. The menu and settings buttons then show, and the follow
                    // buttons are left untouched.
                    if (getIntent().getIntExtra("ident_liker", 0) == BaseApplication.getInstance().getUserId()) {
                        titleView.setText("我的社区");
                        menuButton.setVisibility(View.VISIBLE);
                        settingButton.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setText("社区");
                        menuButton.setVisibility(View.GONE);
                        settingButton.setVisibility(View.GONE);

                        // Mutual follow is checked before one-way follow, so a user who matches
                        // both gets 相互关注. Either case shows the unfollow button; otherwise the
                        // follow button shows.
                        if (userInfo.isFolloweach()) {
                            txtUnfollow.setVisibility(View.VISIBLE);
                            txtFollow.setVisibility(View.GONE);
                            txtUnfollow.setText("相互关注");
                        } else if (userInfo.isFollowed()) {
                            txtUnfollow.setVisibility(View.VISIBLE);
                            txtFollow.setVisibility(View.GONE);
                            txtUnfollow.setText("√ 已关注");
                        } else {
                            txtUnfollow.setVisibility(View.GONE);
                            txtFollow.setVisibility(View.VISIBLE);
                        }
                        txtFollow.setOnClickListener(actionListener);
                        txtUnfollow.setOnClickListener(actionListener);
                    }
                }
            }
        }).start();
    }

    /**
     * When the tab changes, swaps the visible fragment in one transaction, adding the fragment
     * first if it is not yet attached. Button selection is reapplied even when the tab is
     * unchanged. currentTab is updated last so that the hide uses the old index.
     */
    private void switchTab() {
        if (currentTab != pendingTab) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTab]);
            if (!fragments[pendingTab].isAdded()) {
                trx.add(R.id.mainFrameLayout, fragments[pendingTab]);
            }
            trx.show(fragments[pendingTab]).commit();
        }
        tabButtons[currentTab].setSelected(false);
        tabButtons[pendingTab].setSelected(true);
        currentTab = pendingTab;
    }

    /**
     * Collects the four tab buttons in the same index order as fragments. It reads currentTab, so
     * onCreate must set currentTab before calling it.
     */
    @Override
    protected void initView() {
        tabButtons = new Button[4];
        tabButtons[0] = (Button) findViewById(R.id.btnFirstTab);
        tabButtons[1] = (Button) findViewById(R.id.btnSecondTab);
        tabButtons[2] = (Button) findViewById(R.id.btnThirdTab);
        tabButtons[3] = (Button) findViewById(R.id.btnFourthTab);

        tabButtons[currentTab].setSelected(true);
    }

    @Override
    public void back(View view) {
        super.back(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzone);

        titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setOnClickListener(actionListener);
        menuButton = (ImageButton) findViewById(R.id.btnMore);
        settingButton = (ImageButton) findViewById(R.id.btnSetting);
        menuButton.setOnClickListener(actionListener);
        settingButton.setOnClickListener(actionListener);
        likerIdent = getIntent().getIntExtra("ident_liker", 0);

        // Starting tab from the currentTabIndex extra, default 0. It must lie in 0 to 3 because it
        // indexes both arrays.
        currentTab = getIntent().getIntExtra("currentTabIndex", 0);
        initView();
        firstFragment = new UserQzoneFragment();
        reviewFragment = new ReviewListFragment();
        thirdFragment = new RouteListFragment();
        fourthFragment = new PlaceholderFragment();
        // Each fragment gets the same intent extras, so ident_liker reaches ReviewListFragment
        // through its arguments.
        firstFragment.setArguments(getIntent().getExtras());
        reviewFragment.setArguments(getIntent().getExtras());
        thirdFragment.setArguments(getIntent().getExtras());
        fourthFragment.setArguments(getIntent().getExtras());
        fragments = new Fragment[]{firstFragment, reviewFragment, thirdFragment, fourthFragment};

        // After recreation, the FragmentManager restores fragments under the tags tab0 to tab3.
        // They are removed here so that only the new instances stay in the frame.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                trx.remove(restored);
            }
        }
        // All four fragments are added up front and hidden, and only currentTab is shown.
        // commitNow runs this at once, so switchTab later finds them attached and only hides and
        // shows.
        trx.add(R.id.mainFrameLayout, fragments[0], "tab0").
                add(R.id.mainFrameLayout, fragments[1], "tab1").
                add(R.id.mainFrameLayout, fragments[2], "tab2").
                add(R.id.mainFrameLayout, fragments[3], "tab3").
                hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]).
                show(fragments[currentTab]).commitNow();


        loadQzoneIndex();
    }

    /**
     * Maps a tab button to its index and switches to it; the review tab also asks its fragment to
     * refresh first. Any other view leaves pendingTab as it was, so switchTab then only reapplies
     * selection.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFirstTab:
                pendingTab = 0;
                break;
            case R.id.btnSecondTab:
                reviewFragment.refresh();
                pendingTab = 1;
                break;
            case R.id.btnThirdTab:
                pendingTab = 2;
                break;
            case R.id.btnFourthTab:
                pendingTab = 3;
                break;
        }
        switchTab();
    }

}
