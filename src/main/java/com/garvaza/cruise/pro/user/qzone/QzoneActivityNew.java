/*
 * Shows a user's community page: a header with the profile, follow counts and follow controls,
 * above one pull-to-refresh, load-more list whose adapter is swapped among four tabs. onCreate
 * finds the views, then initView reads the viewed user from the intent, wires the list's refresh
 * and load-more to loadTab, and starts the profile and first-tab requests. Each tab keeps its own
 * page number in pageNumbers and its own adapter. Each loader copies the page at call time and, in
 * its callback, installs its adapter only if that tab is still current. Follow, unfollow and the
 * popup menu all go through actionListener, and a follow change reloads the profile.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.model.review.ReviewDetailModel;
import com.garvaza.cruise.model.user.QzoneIndex;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.adapter.RouteGroupAdapter;
import com.garvaza.cruise.pro.dynamic.CompanionDetail;
import com.garvaza.cruise.pro.dynamic.CompanionPost;
import com.garvaza.cruise.pro.dynamic.DynamicAdapter;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalPhotoActivity;
import com.garvaza.cruise.pro.evaluate.write.EvaluateBuildActivity;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.cruise.widget.MyXRecyclerView;
import com.garvaza.cruise.widget.OnLoadMoreListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QzoneActivityNew extends BaseActivity {

    /**
     * Inflated in onCreate and added as the list header in initView; the profile views, tab
     * buttons and filter buttons are all looked up inside it, so it must exist before initView or
     * loadUserInfo run.
     */
    View headerView;

    /**
     * The profile being shown, set together with likerIdent from the "ident_liker" extra (0 when
     * the extra is missing) and sent with the follow, unfollow, friend-list and profile requests.
     */
    int ownerIdent;
    TextView titleView;
    MyXRecyclerView recyclerView;
    ImageButton moreButton;
    ImageButton settingsButton;
    QzoneIndex.DataBean userInfo;
    /**
     * The four tab buttons found in headerView, indexed like pageNumbers; onTabClicked deselects
     * the old one before selecting the new one.
     */
    private Button[] tabButtons;
    /**
     * Same value as ownerIdent; used for the review and route requests and, in
     * updateFilterVisibility, to decide whether the page is the signed-in user's own.
     */
    private int likerIdent;
    /**
     * Next page to request per tab, indexed by currentTab (0 dynamics, 1 reviews, 2 routes, 3
     * personal reviews). initView sets every slot to 1, load-more increments the current slot and
     * a failed later page steps it back.
     */
    int[] pageNumbers = new int[5];
    /**
     * Adapters cached per tab; once non-null, onTabClicked shows them again without a request,
     * except personalReviewAdapter, which is rebuilt on each visit.
     */
    ReviewAdapter reviewAdapter;
    ReviewAdapter personalReviewAdapter;
    RouteGroupAdapter routeAdapter;
    /**
     * Filter sent with the dynamics request; starts null and becomes "" or "点评动态" from the filter
     * buttons. loadDynamics compares it with its own copy to drop stale replies, and
     * TextUtils.equals counts two nulls as equal.
     */
    String filterType;
    DynamicAdapter dynamicAdapter;
    Button dynamicFilterButton;
    Button reviewFilterButton;
    private LinearLayout filterLayout;
    /**
     * Ident passed to the dynamics request: 0 on the user's own page, otherwise likerIdent;
     * updateFilterVisibility sets it before every dynamics request.
     */
    private int queryIdent = 0;
    /**
     * Last popup shown by showPopupMenu, kept so any action click can dismiss it first.
     */
    private PopupWindow morePopup;
    /**
     * Selected tab; the loaders compare against it in their callbacks to decide whether to install
     * their adapter.
     */
    int currentTab = 0;

    /**
     * Dispatches a refresh or load-more to the current tab's loader. Any value other than 1 to 3,
     * including 0, falls to the default and loads dynamics.
     */
    private void loadTab(int tab) {
        switch (tab) {
            default:
                loadDynamics();
                break;
            case 1:
                loadReviews();
                break;
            case 2:
                loadRoutes();
                break;
            case 3:
                loadPersonalReviews();
                break;
        }
    }

    /**
     * Opens FriendListActivity for the viewed user. The fans count sends type 2; any other view
     * using this listener, here the follow count, keeps type 1.
     */
    View.OnClickListener friendListListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int type = 1;
            switch (v.getId()) {
                case R.id.txt_follow_fans:
                    type = 2;
                    break;
            }

            Intent intent = new Intent();
            intent.setClass(getHostActivity(), FriendListActivity.class);
            intent.putExtra("ident_owner", ownerIdent);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    };

    /**
     * Shared click handler for the title, more button, settings button, popup items, follow
     * controls and filter buttons; the view id picks the action.
     */
    View.OnClickListener actionListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Any click closes an open popup first, so choosing a popup item also hides the menu.
            if (morePopup != null && morePopup.isShowing()) {
                morePopup.dismiss();
            }
            switch (v.getId()) {
                // Follow and unfollow send the signed-in user's id and ownerIdent. On success the
                // profile is reloaded so the header switches buttons; otherwise the server's error
                // is shown as a toast.
                case R.id.btn_follow: {
                    new RequestTask<DynamicModel>(DynamicModel.class,
                            SoapApi.buildFollowRequest(BaseApplication.getInstance().getUserId(), ownerIdent),
                            new ResultCallback<DynamicModel>() {
                                @Override
                                public void onResult(DynamicModel result) {
                                    if (result.isSuccess()) {
                                        loadUserInfo();
                                    } else {
                                        ToastUtils.showToast(getActivityContext(), result.getError());
                                    }
                                }
                            }).start();
                }
                break;
                case R.id.btn_unfollow: {
                    new RequestTask<DynamicModel>(DynamicModel.class,
                            SoapApi.buildUnfollowRequest(BaseApplication.getInstance().getUserId(), ownerIdent),
                            new ResultCallback<DynamicModel>() {
                                @Override
                                public void onResult(DynamicModel result) {
                                    if (result.isSuccess()) {
                                        loadUserInfo();
                                    } else {
                                        ToastUtils.showToast(getActivityContext(), result.getError());
                                    }
                                }
                            }).start();
                }
                break;
                case R.id.trip_coming_soon:
                    Toast.makeText(getHostActivity(), "即将开放，敬请期待！", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.btn_post_companion:
                    // Request code 2 is also used by the dynamics item click; onActivityResult
                    // reacts only to code 1.
                    startActivityForResult(new Intent(getHostActivity(), CompanionPost.class), 2);
                    break;
                case R.id.btn_trip_comment:
                    // A user id of 0 means nobody is signed in, so the login screen is started
                    // with request code 1, after which onActivityResult calls initData.
                    if (BaseApplication.getInstance().getUserId() == 0) {
                        BaseApplication.getInstance().startLogin(getHostActivity(), 1);
                    } else {
                        startActivity(new Intent(getHostActivity(), EvaluateBuildActivity.class));
                    }
                    break;
                case R.id.btn_title:
                    finish();
                    break;
                case R.id.btn_more_friendly:
                    showPopupMenu(moreButton);
                    break;
                // Each filter button marks itself red and the other black, resets the current tab
                // to page 1 and empties the dynamics list before reloading, so old items do not
                // stay under the new filter.
                case R.id.btn_dynamic_filter_controller:
                    filterType = "";
                    dynamicFilterButton.setTextColor(Color.parseColor("#fe3d39"));
                    reviewFilterButton.setTextColor(Color.parseColor("#000000"));
                    pageNumbers[currentTab] = 1;
                    if (dynamicAdapter != null) dynamicAdapter.clearData();
                    loadDynamics();
                    break;
                case R.id.btn_review_dynamic_filter_controller:
                    filterType = "点评动态";
                    reviewFilterButton.setTextColor(Color.parseColor("#fe3d39"));
                    dynamicFilterButton.setTextColor(Color.parseColor("#000000"));
                    pageNumbers[currentTab] = 1;
                    if (dynamicAdapter != null) dynamicAdapter.clearData();
                    loadDynamics();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();

        // Both idents come from the "ident_liker" extra and are 0 when it is absent.
        likerIdent = ownerIdent = getIntent().getIntExtra("ident_liker", 0);
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        // Refresh restarts the current tab at page 1, and load-more advances its page. For
        // example, on tab 2 at page 2, a load-more asks loadRoutes for page 3.
        recyclerView.setLoadingListener(new OnLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNumbers[currentTab] = 1;
                loadTab(currentTab);
            }

            @Override
            public void onLoadMore() {
                pageNumbers[currentTab]++;
                loadTab(currentTab);
            }
        });

        // Every slot starts at 1 before the first load; this has to run before loadTab reads the
        // current slot.
        for (int i = 0; i < pageNumbers.length; i++) {
            pageNumbers[i] = 1;
        }

        // The profile and the current tab are requested independently; neither callback reads the
        // other's result.
        loadUserInfo();
        loadTab(currentTab);
    }

    /**
     * Inflates a fresh menu on each call and shows it below anchorView. The popup is created
     * focusable (last constructor argument). Its touch interceptor returns false and so leaves
     * touches to the popup's normal handling. The three items route through actionListener, which
     * dismisses morePopup.
     */
    private void showPopupMenu(View anchorView) {

        View contentView = LayoutInflater.from(getHostActivity()).inflate(R.layout.popup_qzone_more_menu, null);
        Button comingSoon = (Button) contentView.findViewById(R.id.trip_coming_soon);
        Button postCompanion = (Button) contentView.findViewById(R.id.btn_post_companion);
        Button tripComment = (Button) contentView.findViewById(R.id.btn_trip_comment);
        comingSoon.setOnClickListener(actionListener);
        postCompanion.setOnClickListener(actionListener);
        tripComment.setOnClickListener(actionListener);
        // 设置好参数之后再show
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.
                LayoutParams.WRAP_CONTENT, true);
        // Stored so actionListener can dismiss it; an earlier popup reference is simply replaced,
        // not dismissed.
        morePopup = popupWindow;
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(anchorView);

    }

    /**
     * Requests one page of the viewed user's dynamics with the current filter. The page, tab and
     * filter are copied into finals before the request, so the callback can tell which request it
     * answers after the user has moved on.
     */
    final void loadDynamics() {
        final int pageIndex = pageNumbers[currentTab];
        final int tab = currentTab;
        final String filter = filterType;
        // Sets queryIdent, which the request below reads, so it must come first.
        updateFilterVisibility();
        new RequestTask<>(DynamicModel.class, SoapApi.buildActiveListByLikerRequest(
                BaseApplication.getInstance().getUserId(),
                queryIdent,
                filterType,
                "30",
                "120",
                pageIndex
                , 16), new ResultCallback<DynamicModel>() {

            @Override
            public void onResult(DynamicModel result) {
                if (!TextUtils.equals(filter, filterType)) {
                    // A page for a filter that was left since is dropped; the new filter's own
                    // request fills the list.
                } else if (result.isSuccess()) {
                    // Page 1 replaces the adapter with a new one. An empty first page keeps the
                    // current adapter, which a filter change has already emptied.
                    if (pageIndex == 1) {
                        if (result.getData().size() > 0) {
                            dynamicAdapter = new DynamicAdapter();
                            dynamicAdapter.addData(result.getData(), false);
                            // Installed only if the dynamics tab is still shown; otherwise the
                            // adapter is kept and onTabClicked installs it later.
                            if (tab == currentTab) recyclerView.setAdapter(dynamicAdapter);
                            dynamicAdapter.setListener(new OnViewActionListener<List<DynamicModel.DataBean>>() {
                                @Override
                                public void onViewAction(View v, int position, List<DynamicModel.DataBean> newValue) {
                                    DynamicModel.DataBean bean = newValue.get(position);
                                    Intent intent = new Intent();
                                    intent.setClass(getHostActivity(), CompanionDetail.class);
                                    intent.putExtra("ident", bean.getIdent());
                                    intent.putExtra("pos", position);
                                    // Opens the item's detail with its ident and list position,
                                    // using request code 2.
                                    startActivityForResult(intent, 2);
                                }
                            });
                        }
                    } else if (dynamicAdapter != null) {
                        // Later pages are appended to the existing adapter, only if one exists.
                        dynamicAdapter.addData(result.getData(), false);
                        dynamicAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed first page shows an adapter holding one blank DataBean instead of
                    // an empty list. A failed later page is rolled back only if pageNumbers still
                    // holds that page, so a refresh that reset it to 1 meanwhile is not undone.
                    if (pageIndex == 1) {
                        List<DynamicModel.DataBean> dataList = new ArrayList<DynamicModel.DataBean>();
                        dataList.add(new DynamicModel.DataBean());
                        dynamicAdapter = new DynamicAdapter();
                        dynamicAdapter.addData(dataList, false);
                        if (tab == currentTab) recyclerView.setAdapter(dynamicAdapter);
                    } else if (pageNumbers[tab] == pageIndex) {
                        // A failed later page is asked for again by the next load-more.
                        pageNumbers[tab]--;
                    }
                }
                // Refreshes whichever dynamics adapter now exists, including after a stale page
                // was dropped.
                if (dynamicAdapter != null) dynamicAdapter.notifyDataSetChanged();
                // Only pages after the first end a load-more. The first page comes from initView,
                // a tab switch, a filter change or a pull-refresh, which is ended here.
                if (pageIndex > 1) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
            }
        }).start();
    }

    /**
     * Switches the dynamics tab between own-page and other-user modes. On the signed-in user's own
     * page the filter row is hidden and queryIdent is 0. On another user's page queryIdent is
     * likerIdent, and the two filter buttons are shown and wired to actionListener on every call.
     */
    private void updateFilterVisibility() {
        if (likerIdent == BaseApplication.getInstance().getUserId()) {
            filterLayout.setVisibility(View.GONE);
            queryIdent = 0;
        } else {
            queryIdent = likerIdent;
            filterLayout.setVisibility(View.VISIBLE);
            dynamicFilterButton.setOnClickListener(actionListener);
            reviewFilterButton.setOnClickListener(actionListener);
        }
    }

    /**
     * Loads one page of reviews for likerIdent into reviewAdapter. The page is read from
     * currentTab at call time, while a failure rolls back pageNumbers[1] directly, so callers
     * invoke it only while currentTab is 1.
     */
    private void loadReviews() {

        final int pageIndex = pageNumbers[currentTab];

        new RequestTask<>(ReviewDetailModel.class, SoapApi.buildMyPublishedReviewsRequest(likerIdent,
                pageIndex, 16), new ResultCallback<ReviewDetailModel>() {
            @Override
            public void onResult(ReviewDetailModel result) {
                if (result.isSuccess()) {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    // Picture width is the screen width less 5 * 4 = 20 dp as converted by
                    // DensityUtil.dip2px. For example, a 1080 px screen with a conversion of 60 px
                    // gives 1020 px.
                    int picWidth = dm.widthPixels - DensityUtil.dip2px(getHostActivity(), 5 * 4);
                    if (pageIndex == 1) {

                        // An empty first page gets one blank DataBean, so the adapter never starts
                        // with no rows.
                        if (result.getData().size() == 0) {
                            result.getData().add(new ReviewDetailModel.DataBean());
                        }

                        reviewAdapter = new ReviewAdapter();
                        reviewAdapter.setData(result.getData(), picWidth);

                        // Installed only if the reviews tab is still current; onTabClicked reuses
                        // reviewAdapter once it exists.
                        if (currentTab == 1) recyclerView.setAdapter(reviewAdapter);
                        reviewAdapter.setItemClickListener(new OnViewActionListener<List<ReviewDetailModel.DataBean>>() {
                            @Override
                            public void onViewAction(View v, int position, List<ReviewDetailModel.DataBean> newValue) {
                                ReviewDetailModel.DataBean bean = newValue.get(position);
                                Intent intent = new Intent();
                                intent.setClass(getHostActivity(), EvaluatePersonalPhotoActivity.class);
                                intent.putExtra("ident_review", bean.getIdent());
                                intent.putExtra("title", bean.getReview_theme());
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Later pages go through setData on the same adapter, with the width
                        // computed again.
                        reviewAdapter.setData(result.getData(), picWidth);
                        reviewAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed first page shows one blank item at width 0. A failed later page
                    // steps pageNumbers[1] back only if no refresh has reset it.
                    if (pageIndex == 1) {
                        List<ReviewDetailModel.DataBean> dataModels = new ArrayList<ReviewDetailModel.DataBean>();
                        dataModels.add(new ReviewDetailModel.DataBean());
                        reviewAdapter = new ReviewAdapter();
                        reviewAdapter.setData(dataModels, 0);
                        if (currentTab == 1) recyclerView.setAdapter(reviewAdapter);
                    } else if (pageNumbers[1] == pageIndex) {
                        pageNumbers[1]--;
                    }
                }
                // Both indicators are ended whatever the page, since either a refresh or a
                // load-more may have started this request.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        }).start();

    }

    /**
     * Requests one page of route groups for likerIdent and shows it in routeAdapter, creating the
     * adapter on page 1 and appending later pages.
     */
    private void loadRoutes() {

        final int pageIndex = pageNumbers[currentTab];

        new RequestTask<>(RouteGroupModel.class, SoapApi.buildFavoritesGoodsListRequest(likerIdent,
                0, pageIndex, 16), new ResultCallback<RouteGroupModel>() {
            @Override
            public void onResult(RouteGroupModel result) {
                if (result.isSuccess()) {
                    if (pageIndex == 1) {
                        // An empty first page leaves routeAdapter and the list's adapter as they
                        // were, so a refresh returning nothing keeps the old rows.
                        if (result.getData().size() > 0) {
                            routeAdapter = new RouteGroupAdapter(null);
                            routeAdapter.appendData(result);
                            if (currentTab == 2) recyclerView.setAdapter(routeAdapter);
                            routeAdapter.setItemClickListener(new OnViewActionListener<RouteGroupModel>() {
                                @Override
                                public void onViewAction(View v, int position, RouteGroupModel newValue) {
                                    // Positions index the model's data list, so the click reads
                                    // the bean from getData() and passes its ident and
                                    // goods_stock_lotted_date value to RouteDetailActivity.
                                    RouteGroupModel.DataBean bean = newValue.getData().get(position);
                                    Intent intent = new Intent(getActivityContext(), RouteDetailActivity.class);
                                    intent.putExtra("TAG_IDENT_GOODS", bean.getIdent());
                                    intent.putExtra("tagIndexDate", bean.getGoods_stock_lotted_date());
                                    startActivity(intent);
                                }
                            });
                        }
                    } else if (routeAdapter != null) {
                        routeAdapter.appendData(result);
                        routeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed first page builds a model with one blank DataBean, so the tab shows
                    // a single row.
                    if (pageIndex == 1) {
                        RouteGroupModel routeGroupModel = new RouteGroupModel();
                        routeGroupModel.setData(new ArrayList<RouteGroupModel.DataBean>());
                        routeGroupModel.getData().add(new RouteGroupModel.DataBean());
                        routeAdapter = new RouteGroupAdapter(null);
                        routeAdapter.appendData(routeGroupModel);
                        if (currentTab == 2) recyclerView.setAdapter(routeAdapter);
                    } else if (pageNumbers[2] == pageIndex) {
                        pageNumbers[2]--;
                    }
                }
                // Both indicators are ended, as in loadReviews.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        }).start();
    }

    // Loads the reviews of likerIdent: page 1 into a fresh adapter, later pages into the same one
    private void loadPersonalReviews() {

        // The page is read at call time. onTabClicked always resets it to 1 before calling here,
        // so switching to this tab always reloads from the start.
        final int pageIndex = pageNumbers[currentTab];

        new RequestTask<>(ReviewDetailModel.class, SoapApi.buildMyPublishedReviewsRequest(likerIdent,
                pageIndex, 16), new ResultCallback<ReviewDetailModel>() {
            @Override
            public void onResult(ReviewDetailModel result) {
                if (result.isSuccess()) {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int picWidth = dm.widthPixels - DensityUtil.dip2px(getHostActivity(), 5 * 4);
                    // A new personalReviewAdapter is made only for page 1, and later pages reuse
                    // the field through the local alias. Unlike loadReviews, an empty first page
                    // is shown as it is, without a blank row.
                    if (pageIndex == 1) personalReviewAdapter = new ReviewAdapter();
                    ReviewAdapter reviewAdapter = personalReviewAdapter;
                    if (pageIndex == 1) {
                        reviewAdapter.setData(result.getData(), picWidth);
                        // Installed only while tab 3 is shown.
                        if (currentTab == 3) recyclerView.setAdapter(reviewAdapter);
                        reviewAdapter.setItemClickListener(new OnViewActionListener<List<ReviewDetailModel.DataBean>>() {
                            @Override
                            public void onViewAction(View v, int position, List<ReviewDetailModel.DataBean> newValue) {
                                ReviewDetailModel.DataBean bean = newValue.get(position);
                                Intent intent = new Intent();
                                intent.setClass(getHostActivity(), EvaluatePersonalPhotoActivity.class);
                                intent.putExtra("ident_review", bean.getIdent());
                                intent.putExtra("title", bean.getReview_theme());
                                startActivity(intent);
                            }
                        });
                    } else {
                        reviewAdapter.setData(result.getData(), picWidth);
                        reviewAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Failure mirrors loadReviews: one blank row at width 0 on page 1, otherwise
                    // pageNumbers[3] steps back if it is unchanged.
                    if (pageIndex == 1) {
                        List<ReviewDetailModel.DataBean> dataModels = new ArrayList<ReviewDetailModel.DataBean>();
                        dataModels.add(new ReviewDetailModel.DataBean());
                        ReviewAdapter reviewAdapter = personalReviewAdapter = new ReviewAdapter();
                        reviewAdapter.setData(dataModels, 0);
                        if (currentTab == 3) recyclerView.setAdapter(reviewAdapter);
                    } else if (pageNumbers[3] == pageIndex) {
                        pageNumbers[3]--;
                    }
                }
                // Ends both indicators, since either kind of load may have started this request.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        }).start();

    }

    /**
     * Fetches the profile of ownerIdent as seen by the signed-in user and binds it to the header.
     * It reads the first element of the returned list, so a successful reply must carry at least
     * one entry; a failed reply leaves the header unchanged. Called from initView and after each
     * successful follow or unfollow.
     */
    final void loadUserInfo() {

        new RequestTask<>(QzoneIndex.class, SoapApi.buildUserHomePageRequest(BaseApplication.getInstance().
                getUserId(), ownerIdent), new ResultCallback<QzoneIndex>() {
            @Override
            public void onResult(QzoneIndex result) {
                if (result.isSuccess()) {
                    userInfo = result.getData().get(0);
                    ImageView icon = (ImageView) headerView.findViewById(R.id.img_user_icon);
                    ImageView gender = (ImageView) headerView.findViewById(R.id.img_gender);
                    TextView level = (TextView) headerView.findViewById(R.id.txt_level);
                    TextView name = (TextView) headerView.findViewById(R.id.txt_user_name);
                    TextView fansCount = (TextView) headerView.findViewById(R.id.txt_follow_fans);
                    TextView followCount = (TextView) headerView.findViewById(R.id.txt_follow_friends);
                    TextView followBtn = (TextView) headerView.findViewById(R.id.btn_follow);
                    TextView unfollowBtn = (TextView) headerView.findViewById(R.id.btn_unfollow);
                    TextView sailingTime = (TextView) headerView.findViewById(R.id.txt_sailing_time);
                    ImageLoader.getInstance().displayImage(userInfo.getUser_face(), icon);
                    level.setText(userInfo.getUser_state_rank());
                    name.setText(userInfo.getUser_name());
                    followCount.setText(userInfo.getFollowTa() + "关注");
                    fansCount.setText(userInfo.getFollowMe() + "粉丝");
                    fansCount.setOnClickListener(friendListListener);
                    followCount.setOnClickListener(friendListListener);
                    // Puts the review count into the template by replacing "N"; a count of 5 gives
                    // "已有5次航海经验".
                    sailingTime.setText("已有N次航海经验".replace("N", String.valueOf(userInfo.getReviewNumber())));
                    // Only "男" sets the male drawable; any other value keeps the image from the
                    // layout, and the icon is made visible either way.
                    if (userInfo.getUser_gender().equals("男")) {
                        gender.setImageResource(R.drawable.male);
                    }
                    gender.setVisibility(View.VISIBLE);
                    // Own page is decided by comparing the intent extra with the signed-in user
                    // id, the same test updateFilterVisibility makes with likerIdent.
                    if (getIntent().getIntExtra("ident_liker", 0) == BaseApplication.getInstance().getUserId()) {
                        titleView.setText("我的社区");
                        moreButton.setVisibility(View.VISIBLE);
                        settingsButton.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setText("社区");
                        moreButton.setVisibility(View.GONE);
                        settingsButton.setVisibility(View.GONE);
                        // Mutual follow is checked before one-way follow, so a user with both
                        // flags sees "相互关注"; in both cases the unfollow button replaces the follow
                        // button.
                        if (userInfo.isFolloweach()) {
                            unfollowBtn.setVisibility(View.VISIBLE);
                            followBtn.setVisibility(View.GONE);
                            unfollowBtn.setText("相互关注");
                        } else if (userInfo.isFollowed()) {
                            unfollowBtn.setVisibility(View.VISIBLE);
                            followBtn.setVisibility(View.GONE);
                            unfollowBtn.setText("√ 已关注");
                        } else {
                            unfollowBtn.setVisibility(View.GONE);
                            followBtn.setVisibility(View.VISIBLE);
                        }
                        // The follow controls get their listener only on another user's page.
                        followBtn.setOnClickListener(actionListener);
                        unfollowBtn.setOnClickListener(actionListener);
                    }

                }
            }
        }).start();
    }

    @Override
    public void back(View view) {
        super.back(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 comes from the login started by the trip-comment item; initData here only
        // calls the base class.
        if (requestCode == 1) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The order matters: the header must be inflated and the tab, filter and title views found
     * before initView, which adds the header and may start loadDynamics, whose
     * updateFilterVisibility touches filterLayout and the filter buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_activity_qzone_v3);
        headerView = LayoutInflater.from(getActivityContext()).inflate(R.layout.header_qzone, null, false);
        titleView = (TextView) findViewById(R.id.btn_title);
        recyclerView = (MyXRecyclerView) findViewById(R.id.xrecycler);
        moreButton = (ImageButton) findViewById(R.id.btn_more_friendly);
        settingsButton = (ImageButton) findViewById(R.id.btn_settings);
        titleView.setOnClickListener(actionListener);
        moreButton.setOnClickListener(actionListener);
        settingsButton.setOnClickListener(actionListener);
        currentTab = getIntent().getIntExtra("currentTabIndex", 0);
        tabButtons = new Button[4];
        tabButtons[0] = (Button) headerView.findViewById(R.id.btn_dynamics);
        tabButtons[1] = (Button) headerView.findViewById(R.id.btn_reviews);
        tabButtons[2] = (Button) headerView.findViewById(R.id.btn_routes);
        tabButtons[3] = (Button) headerView.findViewById(R.id.btn_personal_share_reviews);
        filterLayout = (LinearLayout) headerView.findViewById(R.id.dynamic_filter_layout);
        dynamicFilterButton = (Button) headerView.findViewById(R.id.btn_dynamic_filter_controller);
        reviewFilterButton = (Button) headerView.findViewById(R.id.btn_review_dynamic_filter_controller);
        // Marks the starting tab using the intent value, so "currentTabIndex" must be 0 to 3 or
        // this index throws.
        tabButtons[currentTab].setSelected(true);
        initView();
        initData();
    }

    /**
     * Switches tabs when a tab button other than the current one is clicked. It deselects the old
     * button, updates currentTab, then either reinstalls the tab's cached adapter or loads it, and
     * selects the new button. Clicking the current tab does nothing.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dynamics: {
                if (currentTab != 0) {
                    tabButtons[currentTab].setSelected(false);
                    currentTab = 0;
                    // Returning to dynamics shows the filter row again through
                    // updateFilterVisibility; the other tabs hide it.
                    if (dynamicAdapter == null) {
                        loadDynamics();
                    } else {
                        updateFilterVisibility();
                        recyclerView.setAdapter(dynamicAdapter);
                    }
                    tabButtons[currentTab].setSelected(true);
                }
            }
            break;
            case R.id.btn_reviews: {
                if (currentTab != 1) {
                    // The filter row belongs to the dynamics tab, so it is hidden first.
                    filterLayout.setVisibility(View.GONE);
                    tabButtons[currentTab].setSelected(false);
                    currentTab = 1;
                    // A cached adapter is shown as it is, with its loaded pages kept, and no
                    // request is made.
                    if (reviewAdapter == null) {
                        loadReviews();
                    } else {
                        recyclerView.setAdapter(reviewAdapter);
                    }
                    tabButtons[currentTab].setSelected(true);
                }
            }
            break;
            case R.id.btn_routes: {
                if (currentTab != 2) {
                    filterLayout.setVisibility(View.GONE);
                    tabButtons[currentTab].setSelected(false);
                    currentTab = 2;
                    if (routeAdapter == null) {
                        loadRoutes();
                    } else {
                        recyclerView.setAdapter(routeAdapter);
                    }
                    tabButtons[currentTab].setSelected(true);
                }
            }
            break;
            case R.id.btn_personal_share_reviews: {
                if (currentTab != 3) {
                    filterLayout.setVisibility(View.GONE);
                    tabButtons[currentTab].setSelected(false);
                    currentTab = 3;
                    // Personal reviews have no cache check: the page goes back to 1 and the tab
                    // reloads on every switch.
                    pageNumbers[currentTab] = 1;
                    loadPersonalReviews();
                    tabButtons[currentTab].setSelected(true);
                }
            }
            break;
        }
    }
}
