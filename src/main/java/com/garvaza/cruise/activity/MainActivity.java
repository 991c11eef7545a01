/*
 * Hosts a five-tab main screen, a left drawer with the signed-in user's profile, and a
 * customer-service call button. onCreate builds the views in initView, adds all five fragments to
 * R.id.host under fixed tags, shows the first and hides the rest, then starts a version check that
 * reports back through onVersionLoaded. Tab clicks set selectedTab, and switchTab swaps the
 * visible fragment and the buttons' selected state while keeping lastTab in step. Opening the
 * drawer loads profile data over the network. Phone and storage permission results, and the return
 * from the settings screen, come back through onRequestPermissionsResult and onActivityResult.
 */
package com.garvaza.cruise.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.home.DynamicFragment;
import com.garvaza.cruise.home.HomeFragment;
import com.garvaza.cruise.home.HomeFragment2;
import com.garvaza.cruise.home.ReviewFragment;
import com.garvaza.cruise.im.ConversationActivity;
import com.garvaza.cruise.model.VersionModel;
import com.garvaza.cruise.model.user.QzoneIndex;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.home.route.SearchActivity;
import com.garvaza.cruise.pro.matches.MatchesFragment;
import com.garvaza.cruise.pro.user.qzone.FriendListActivity;
import com.garvaza.cruise.pro.user.qzone.QzoneActivityNew;
import com.garvaza.cruise.task.VersionCallback;
import com.garvaza.cruise.task.VersionLoadTask;
import com.garvaza.cruise.util.ApkDownloader;
import com.garvaza.cruise.util.ConfirmDialogListener;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.DialogFactory;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.PermissionCallback;
import com.garvaza.cruise.util.PermissionHelper;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.cruise.util.VersionDialogListener;
import com.garvaza.cruise.widget.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainActivity extends BaseActivity implements VersionCallback {

    /**
     * Tag i names fragments[i] in the FragmentManager. onCreate uses the same index to find
     * restored fragments after recreation, so this array and the fragments array must stay in the
     * same order.
     */
    private static final String[] fragmentTags = new String[] { "fragment1", "fragment2",
            "fragment3","fragment4","fragment5" };



    private HomeFragment homeFragment;
    /**
     * Created only when the user accepts an update. Until then it is null and
     * onRequestPermissionsResult skips forwarding to it.
     */
    PermissionHelper permissionHelper;

    private ReviewFragment reviewFragment;
    private DynamicFragment dynamicFragment;
    private Fragment[] fragments;
    private int selectedTab; // 当前tab
    /**
     * Index of the tab now shown. switchTab hides fragments[lastTab], shows
     * fragments[selectedTab], then copies selectedTab here. Both start at 0, which matches the
     * fragment onCreate shows.
     */
    private int lastTab;
    private Button tabButtons[];
    private MatchesFragment matchesFragment;
    private HomeFragment2 profileFragment;
    DrawerLayout drawerLayout;
    private RelativeLayout bottomBar;

    private Button headerButton;
    RoundImageView avatarView;
    ImageView genderIcon;
    TextView rankText;
    TextView nameText;
    TextView fansText;
    TextView followText;
    TextView voyageText;
    private Button conversationButton,groupConversationButton,qzoneButton,qzoneCommentButton,qzoneLikeButton,qzoneVisitorButton;
    /**
     * User id whose profile the drawer shows, 0 when signed out. refreshUserInfo compares against
     * it so each id is fetched only once.
     */
    private int lastUserId;
    /**
     * Scroll distance in pixels over which updateHeaderAlpha fades the header in. It is set at the
     * end of initView.
     */
    private int scrollRange;

    /**
     * Request code for the storage permission asked for before downloading an update.
     */
    final int storageRequestCode = 6;

    //初始化控件
    @Override
    protected void initView() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        headerButton = (Button) findViewById(R.id.header);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        avatarView = (RoundImageView) findViewById(R.id.avatar);
        genderIcon = (ImageView) findViewById(R.id.gender);
        rankText   = (TextView) findViewById(R.id.rank);
        nameText   = (TextView) findViewById(R.id.name);
        fansText   = (TextView) findViewById(R.id.fans);
        followText = (TextView) findViewById(R.id.follow);
        voyageText = (TextView) findViewById(R.id.voyage);
        conversationButton = (Button) findViewById(R.id.btn_conversation);
        groupConversationButton = (Button) findViewById(R.id.btn_group_conversation);
        qzoneButton = (Button) findViewById(R.id.btn_qzone);
        qzoneCommentButton = (Button) findViewById(R.id.btn_comment);
        qzoneLikeButton = (Button) findViewById(R.id.btn_liked);
        qzoneVisitorButton = (Button) findViewById(R.id.btn_visitor);
        // The profile counters and quick-link buttons all share clickListener, which dispatches on
        // view id.
        fansText.setOnClickListener(clickListener);
        followText.setOnClickListener(clickListener);
        conversationButton.setOnClickListener(clickListener);
        groupConversationButton.setOnClickListener(clickListener);
        qzoneButton.setOnClickListener(clickListener);
        qzoneCommentButton.setOnClickListener(clickListener);
        qzoneLikeButton.setOnClickListener(clickListener);
        qzoneVisitorButton.setOnClickListener(clickListener);
        // Button index equals fragment index and fragmentTags index: 0 discover/home, 1 review, 2
        // dynamic, 3 matches, 4 profile.
        tabButtons = new Button[5];
        tabButtons[0] = (Button) findViewById(R.id.tab_discover);
        tabButtons[1] = (Button) findViewById(R.id.tab_ota);
        tabButtons[2] = (Button) findViewById(R.id.tab_find);
        tabButtons[3] = (Button) findViewById(R.id.tab_fine);
        tabButtons[4] = (Button) findViewById(R.id.tab_order);
        // Marks the first tab as selected to match the fragment shown in onCreate. switchTab later
        // moves this flag as tabs change.
        tabButtons[0].setSelected(true);

        registerForContextMenu(tabButtons[1]);

        ImageButton usercenter = (ImageButton) this.findViewById(R.id.usercenter);
        usercenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profile data is refreshed only when the drawer opens, not when it closes.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                    refreshUserInfo();
                }
            }
        });
        //设置下滑菜单仅可通过点击打开
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置搜索按钮点击事件
        Button search = (Button) this.findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getHostActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        ImageButton btnService = (ImageButton) this.findViewById(R.id.service);
        btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows servicePhone. Confirming either dials at once or asks for phone
                // permissions first.
                DialogFactory.showTwoButtonDialog(getActivityContext(), "咨询客服", "拨打电话 " + servicePhone, "拨打", "取消",
                        new ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog, View view) {
                                // Only CALL_PHONE is checked, but the request below asks for the
                                // whole phone group under code 0. onRequestPermissionsResult dials
                                // if CALL_PHONE is granted.
                                if (ActivityCompat.checkSelfPermission(getHostActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getHostActivity(),
                                            new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
                                                    Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_CALL_LOG,
                                                    Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS,
                                                    "com.android.voicemail.permission.ADD_VOICEMAIL"}, 0);
                                } else {
                                    dialServicePhone();
                                }
                                // Dismissed on both paths. The permission request is asynchronous,
                                // and its answer arrives later in onRequestPermissionsResult under
                                // code 0.
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(Dialog dialog, View view) {
                                dialog.dismiss();
                            }
                        });
            }
        });
        // 243 dp converted to pixels for the current screen density.
        scrollRange = DensityUtil.dip2px(getHostActivity(),243.0F);
    }

    /**
     * Maps a scroll offset dy to header opacity. Alpha goes from 0x42 toward 0xFF over
     * 1..scrollRange, over a fixed RGB of (0, 0x79, 0xFF). For example, with scrollRange 600 and
     * dy 300: 66 + 0.5 × 189 = 160.5, cast to 160. At dy equal to scrollRange it is 66 + 189 =
     * 255. Any dy of 0 or less, or beyond scrollRange, leaves the last colour unchanged.
     */
    public void updateHeaderAlpha(int dy){
        if (dy>0 && dy<=scrollRange){
            float alphaF = 0x42 + (float)dy/(float)scrollRange * 0xBD;
            headerButton.setBackgroundColor(Color.argb((int)alphaF,0,0x79,0xFF));
        }
    }

    /**
     * Every action here needs a signed-in user. A user id of 0 opens LoginActivity with a toast
     * and stops before the switch.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (BaseApplication.getInstance().getUserId() == 0){
                startActivity(new Intent(getHostActivity(), LoginActivity.class));
                Toast.makeText(getHostActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            switch (view.getId()){
                // Both counters open FriendListActivity for the current user. "type" 1 lists the
                // people followed and 2 lists the fans.
                case R.id.follow:
                    intent.setClass(getHostActivity(), FriendListActivity.class);
                    intent.putExtra("ident_owner",BaseApplication.getInstance().getUserId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.fans:
                    intent.setClass(getHostActivity(), FriendListActivity.class);
                    intent.putExtra("ident_owner",BaseApplication.getInstance().getUserId());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.btn_conversation:
                    startActivity(new Intent(getHostActivity(), ConversationActivity.class));
                    break;
                // All four open QzoneActivityNew for the current user. Comment, liked and visitor
                // pass currentTabIndex 1, 2 and 3, while the plain qzone button passes none.
                case R.id.btn_qzone:
                    intent.setClass(getHostActivity(), QzoneActivityNew.class);
                    intent.putExtra("ident_liker",BaseApplication.getInstance().getUserId());
                    startActivity(intent);
                    break;
                case R.id.btn_comment:
                    intent.setClass(getHostActivity(), QzoneActivityNew.class);
                    intent.putExtra("ident_liker",BaseApplication.getInstance().getUserId());
                    intent.putExtra("currentTabIndex",1);
                    startActivity(intent);
                    break;
                case R.id.btn_liked:
                    intent.setClass(getHostActivity(), QzoneActivityNew.class);
                    intent.putExtra("ident_liker",BaseApplication.getInstance().getUserId());
                    intent.putExtra("currentTabIndex",2);
                    startActivity(intent);
                    break;
                case R.id.btn_visitor:
                    intent.setClass(getHostActivity(), QzoneActivityNew.class);
                    intent.putExtra("ident_liker",BaseApplication.getInstance().getUserId());
                    intent.putExtra("currentTabIndex",3);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Fills the drawer header. When signed out it resets every field to placeholders. When signed
     * in it fetches the profile only if the id differs from lastUserId.
     */
    final void refreshUserInfo(){
        if (BaseApplication.getInstance().getUserId()==0){
            //清除上一次的值
            ImageLoader.getInstance().displayImage("",avatarView, ImageConstants.OPTIONS_EMPTY_ONLY);
            rankText.setVisibility(View.GONE);
            nameText.setText("未登陆");
            followText.setText("0关注");
            fansText.setText("0粉丝");
            voyageText.setText("已有0次航海经验");
            genderIcon.setVisibility(View.INVISIBLE);
            // Resetting to 0 makes the next sign-in fetch again, even for the same user.
            lastUserId = 0;
            return;
        }
        // lastUserId is set before the request starts. Repeated opens for the same user keep the
        // values already shown and send no new request.
        if (BaseApplication.getInstance().getUserId()!=lastUserId){
            lastUserId = BaseApplication.getInstance().getUserId();
            RequestParams params = SoapApi.buildUserHomePageRequest(BaseApplication.getInstance().getUserId(),
                    BaseApplication.getInstance().getUserId());
            new RequestTask<>(QzoneIndex.class, params, new ResultCallback<QzoneIndex>() {
                @Override
                public void onResult(QzoneIndex result) {
                    if (result.isSuccess()){
                        // Only the first element of the result's data list is read.
                        QzoneIndex.DataBean data = result.getData().get(0);
                        //头像
                        ImageLoader.getInstance().displayImage(data.getUser_face(),avatarView,ImageConstants.OPTIONS_EMPTY_ONLY);
                        //等级
                        rankText.setVisibility(View.VISIBLE);
                        rankText.setText(data.getUser_state_rank());
                        //昵称
                        nameText.setText(data.getUser_name());
                        followText.setText(data.getFollowTa()+"关注");
                        fansText.setText(data.getFollowMe()+"粉丝");
                        // Listeners are set again here on top of those from initView.
                        fansText.setOnClickListener(clickListener);
                        followText.setOnClickListener(clickListener);
                        //航海经验
                        voyageText.setText("已有N次航海经验".replace("N",String.valueOf(data.getReviewNumber())));
                        //性别
                        if (data.getUser_gender().equals("男"))
                            genderIcon.setImageResource(R.mipmap.__picker_type_blue);
                        else
                            genderIcon.setImageResource(R.drawable.female_online);
                        // The gender icon is blue when the gender string equals "男" and female for
                        // any other value. It becomes visible only after a successful load.
                        genderIcon.setVisibility(View.VISIBLE);
                    }
                }
            }).start(new Void[0]);
        }
    }

    /**
     * Shown in the service dialog and dialed by dialServicePhone as a tel: URI.
     */
    String servicePhone = "4000000000";

    /**
     * ACTION_CALL needs CALL_PHONE. Without that grant it returns silently and starts nothing, so
     * callers can invoke it on any path.
     */
    final void dialServicePhone() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            return;
        startActivity(intent);
    }

    // 切换tab
    private void switchTab() {
        // Selecting the current tab again builds no transaction. Otherwise it hides the old
        // fragment, adds the new one if it is not yet attached, and shows it, all in one commit.
        if (lastTab != selectedTab) {
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            ft.hide(fragments[lastTab]);
            if (!fragments[selectedTab].isAdded()) {
                ft.add(R.id.host, fragments[selectedTab]);
            }
            ft.show(fragments[selectedTab]).commit();
        }
        // Button states and lastTab update even when the tab is unchanged, so the selected flag
        // always matches selectedTab.
        tabButtons[lastTab].setSelected(false);
        tabButtons[selectedTab].setSelected(true);
        lastTab = selectedTab;
    }

    /**
     * Entry point for switching tabs from code. i must be 0 to 4, because it indexes fragments and
     * tabButtons directly.
     */
    public void selectTab(int i){
        selectedTab = i;
        switchTab();
    }

    /**
     * The bottom bar is visible only on tab 0. An id not listed leaves selectedTab as it was, so
     * switchTab just reapplies the current tab.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_discover:
                bottomBar.setVisibility(View.VISIBLE);
                selectedTab = 0;
                break;
            case R.id.tab_ota:
                bottomBar.setVisibility(View.GONE);
                selectedTab = 1;
                break;
            case R.id.tab_find:
                bottomBar.setVisibility(View.GONE);
                selectedTab = 2;
                break;
            case R.id.tab_fine:
                bottomBar.setVisibility(View.GONE);
                selectedTab = 3;
                break;
            case R.id.tab_order:
                bottomBar.setVisibility(View.GONE);
                selectedTab = 4;
                break;
        }
        switchTab();
    }

    @Override
    public void onVersionLoaded(final VersionModel model) {
        // The upgrade dialog appears for any value other than the exact string "False", read from
        // the first data element. A failed load shows nothing.
        if (model.isSuccess() && !model.getData().get(0).getBeWantUpgrade().equals("False")) {
            DialogFactory.showVersionDialog(this, model, new VersionDialogListener() {
                @Override
                public void onUpdate(Dialog dialog, View view) {
                    dialog.dismiss();

                    // A new helper for each accepted update, kept in the field so that
                    // onRequestPermissionsResult can forward the storage result to it.
                    permissionHelper = new PermissionHelper();

                    permissionHelper.requestPermissions(getHostActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            storageRequestCode, new PermissionCallback() {
                                @Override
                                public void onComplete() {
                                    // Runs from onComplete, which starts the APK download for the
                                    // loaded model and tells the user.
                                    ApkDownloader.downloadApk(MainActivity.this,model);
                                    ToastUtils.showToast(MainActivity.this,"正在下载更新..");
                                }
                                @Override
                                public void onResult(List<String> granted, List<String> denined) {
                                    ToastUtils.showToastWithDuration(MainActivity.this,
                                            "您没有授权该权限：\n-》手机设置\n" +
                                                    "-》权限管理\n-》示例应用—允许读写手机存储",Toast.LENGTH_LONG);
                                    // Opens the app's settings page under request code 2457.
                                    // onActivityResult matches that code on return and points the
                                    // user to the in-app update check.
                                    permissionHelper.openSettings(getHostActivity(), 2457);

                                }
                            }
                    );
                }

                @Override
                public void onLater(Dialog dialog, View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Required by VersionCallback. Nothing happens when the version dialog is dismissed.
     */
    public void onVersionDismissed() {

    }

    @Override
    public void back(View view) {
        super.back(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the settings page opened after the storage permission was refused.
        if (requestCode == 2457){
            ToastUtils.showToast(getActivityContext(),"可前往用户中心（我的）检查版本更新");
        }
        // Result codes 20 and 21 are handled by dynamicFragment. 21 needs result data, and 20 only
        // triggers a refresh.
        if (dynamicFragment!=null){
            if (resultCode == 20){
                dynamicFragment.refresh();
            }
            if (resultCode == 21){
                if (data != null){
                    dynamicFragment.handleResult(data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only back-key presses on ACTION_DOWN. Every other key or action goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // A visible matches fragment may use the back press itself, and then the exit logic is
            // skipped.
            if (matchesFragment!=null && matchesFragment.isVisible()){
                if (matchesFragment.interceptBackPress())
                    return true;
            }

            long currentTime = System.currentTimeMillis();
            // Exit takes two presses within 2000 ms. For example, a press at t=0 shows the hint
            // and stores t, a press at 1500 exits, and a press at 2500 instead shows the hint
            // again. lastBackPressTime starts at 0, so the first press always shows the hint.
            if (currentTime - lastBackPressTime > 2000) {
                showToast(getString(R.string.hit_back_to_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                MainActivity.this.moveTaskToBack(false);
                MainActivity.this.finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every result, including code 0, goes first to the helper, which handles the storage
        // request it made under storageRequestCode.
        if (permissionHelper!=null)
            permissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);

        switch (requestCode){
            case 0:
                // Code 0 is the phone permission request from the service dialog. Only the
                // CALL_PHONE result matters. An empty grantResults counts as granted.
                // dialServicePhone still checks CALL_PHONE itself.
                boolean allGranted = true;
                for (int i = 0; i < grantResults.length && i < permissions.length; i++){
                    if (Manifest.permission.CALL_PHONE.equals(permissions[i])
                            && grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted){
                    dialServicePhone();
                }
                else {
                    ToastUtils.showToastWithDuration(getHostActivity(),
                            "您没有授权该权限：\n-》手机设置\n" +
                                    "-》权限管理\n-》示例应用—允许电话相关权限",Toast.LENGTH_LONG);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();

        // After recreation the FragmentManager already holds the fragments under their tags.
        // Reusing them stops the loop below from adding second copies.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(fragmentTags[0]);
            reviewFragment = (ReviewFragment) getSupportFragmentManager().findFragmentByTag(fragmentTags[1]);
            dynamicFragment = (DynamicFragment) getSupportFragmentManager().findFragmentByTag(fragmentTags[2]);
            matchesFragment = (MatchesFragment) getSupportFragmentManager().findFragmentByTag(fragmentTags[3]);
            profileFragment = (HomeFragment2) getSupportFragmentManager().findFragmentByTag(fragmentTags[4]);
        }
        // Any fragment not found, or every one on a fresh start, is created new.
        if (homeFragment == null) homeFragment = new HomeFragment();

        if (reviewFragment == null) reviewFragment = new ReviewFragment();
        if (matchesFragment == null) matchesFragment = new MatchesFragment();
        if (dynamicFragment == null) dynamicFragment = new DynamicFragment();
        if (profileFragment == null) profileFragment = new HomeFragment2();

        // This order fixes each fragment's tab index and its tag.
        fragments = new Fragment[] { homeFragment, reviewFragment, dynamicFragment,
                matchesFragment, profileFragment };
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only fragments not yet attached are added, each with its matching tag. Index 0 is always
        // shown and the others hidden, in line with lastTab and selectedTab starting at 0.
        for (int i = 0; i < fragments.length; i++) {
            if (!fragments[i].isAdded()) {
                ft.add(R.id.host, fragments[i], fragmentTags[i]);
            }
            if (i == 0) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();

        // Sends the installed version name and code to VersionLoadTask. With this activity as
        // callback, the result lands in onVersionLoaded.
        String version = BaseApplication.getInstance().getVersionName();
        int versionCode = BaseApplication.getInstance().getVersionCode();
        //检查版本更新
        new VersionLoadTask(1,version,""+versionCode,this).start(new Void[0]);
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    //更新用户信息
    public void refreshUser() {
        // Public wrapper around refreshUserInfo. It follows the same once-per-user-id rule, so it
        // sends a request only after the signed-in id changes.
        refreshUserInfo();
    }
}
