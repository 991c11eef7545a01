/*
 * Lists the users a given owner follows, or the users who follow that owner, in two tabs.
 * switchTab restyles the tabs, picks the remote API name and calls loadFriends, which passes the
 * result and the tab type to FriendAdapter. The shared loading flag blocks further tab switches
 * until the callback of the current request clears it. initView starts the first load with the tab
 * from the "type" extra, 1 by default.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.user.FriendModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ToastUtils;

public class FriendListActivity extends BaseActivity implements OnClickListener {

	private TextView titleView;
	XRecyclerView recyclerView;
	FriendAdapter adapter;
	LinearLayout emptyView;

	private TextView followingTab, followersTab;
	private View followingIndicator, followersIndicator;
	/**
	 * Owner whose lists are shown, read from the "ident_owner" extra, 0 if absent.
	 */
	private int ownerIdent;
	/**
	 * Remote method name set by switchTab and read by loadFriends.
	 */
	private String apiName;

	/**
	 * True from the moment switchTab starts a request until that request's callback finishes.
	 */
	boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_list);

		this.initData();
		this.initView();
		this.initListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 reruns initListener, whose body here only delegates to BaseActivity.
		if (requestCode == 1) {
			initListener();
		}
	}

	/**
	 * A tab value other than 1 or 2 leaves apiName as it was and still starts a load.
	 */
	private void switchTab(int tab) {
		if (loading) {
			ToastUtils.showToast(getActivityContext(), "列表加载中，请稍等！");
			return;
		}

		// Set before the request so that taps during loading get the toast instead of a second
		// request.
		loading = true;
		switch (tab) {
		case 1:
			followingTab.setTextColor(Color.parseColor("#fe3d39"));
			followingIndicator.setBackgroundColor(Color.parseColor("#fe3d39"));
			followersTab.setTextColor(Color.parseColor("#000000"));
			followersIndicator.setBackgroundColor(Color.TRANSPARENT);
			apiName = "followMaster_GetFollowTaListByLikerIdent";
			break;
		case 2:
			followersTab.setTextColor(Color.parseColor("#fe3d39"));
			followersIndicator.setBackgroundColor(Color.parseColor("#fe3d39"));
			followingTab.setTextColor(Color.parseColor("#000000"));
			followingIndicator.setBackgroundColor(Color.TRANSPARENT);
			apiName = "followMaster_GetFollowMeListByLikerIdent";
			break;
		}
		loadFriends(tab);
	}

	/**
	 * The tab type is passed to the adapter with the data so that rows know which list they belong
	 * to.
	 */
	private void loadFriends(final int type) {
		int ident_user = BaseApplication.getInstance().getUserId();
		RequestParams params = SoapApi.buildNamedLikerRequest(ident_user, ownerIdent, apiName);

		new RequestTask<FriendModel>(FriendModel.class, params, new ResultCallback<FriendModel>() {
			@Override
			public void onResult(FriendModel result) {
				if (result.isSuccess()) {
					if (result.getData() == null || result.getData().size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
					} else {
						emptyView.setVisibility(View.GONE);
					}

					adapter.setData(result.getData(), type);
					adapter.notifyDataSetChanged();
				} else {
					// On failure the adapter is given null, clearing any list from the other tab.
					emptyView.setVisibility(View.VISIBLE);
					adapter.setData(null, type);
					adapter.notifyDataSetChanged();
				}
				// Pairs with the showLoading call in initView. XRecyclerView's load-more and
				// refresh states are reset even though both are disabled.
				dismissLoading();
				recyclerView.loadMoreComplete();
				recyclerView.refreshComplete();

				// Cleared last, once the list and views are updated, which allows the next tab
				// switch.
				loading = false;
			}
		}).start();
	}

	@Override
	protected void initData() {
		super.initData();
		titleView = (TextView) findViewById(R.id.tv_title_text);
		emptyView = (LinearLayout) findViewById(R.id.ll_empty_container);
		recyclerView = (XRecyclerView) findViewById(R.id.new_friends_rv);
		followingTab = (TextView) findViewById(R.id.qzone_mine_following_tab);
		followersTab = (TextView) findViewById(R.id.qzone_mine_followers_tab);
		followingIndicator = findViewById(R.id.qzone_mine_following_indicator);
		followersIndicator = findViewById(R.id.qzone_mine_followers_indicator);
	}

	@Override
	protected void initView() {
		super.initView();
		titleView.setOnClickListener(this);
		titleView.setText("我的好友");
		// Must be read before switchTab below, since loadFriends sends it with the request.
		ownerIdent = getIntent().getIntExtra("ident_owner", 0);
		adapter = new FriendAdapter();
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
		recyclerView.setAdapter(adapter);
		recyclerView.setLoadingMoreEnabled(false);
		recyclerView.setPullRefreshEnabled(false);
		recyclerView.setLoadingListener(null);
		followingTab.setOnClickListener(this);
		followersTab.setOnClickListener(this);

		showLoading();
		int type = getIntent().getIntExtra("type", 1);
		switchTab(type);
	}

	@Override
	protected void initListener() {
		super.initListener();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title_text:
			onBackPressed();
			break;
		case R.id.qzone_mine_following_tab:
			switchTab(1);
			break;
		case R.id.qzone_mine_followers_tab:
			switchTab(2);
			break;
		}
	}
}
