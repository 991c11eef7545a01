/*
 * Lists feed posts for one topic, named by the "ident" extra, in a pull-to-refresh, load-more list
 * titled with the "ship" extra. loadTopics fetches the page held in the page field. Page 1 clears
 * the adapter first, and a failed later page steps the counter back. Tapping a row opens
 * CompanionDetail for a result with the row's position, and result code 21 then removes or updates
 * that row. onClick serves the title-bar buttons and the buttons of the more popup, and it
 * dismisses the popup before acting.
 */
package com.garvaza.cruise.pro.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.im.ConversationActivity;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.write.EvaluateBuildActivity;

import java.util.List;

public class DynamicTopicListActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton moreButton;
	private ImageButton chatButton;
	private ImageButton backButton;
	private TextView titleView;
	XRecyclerView topicList;
	/**
	 * 1-based page index. onRefresh and initView reset it to 1, and onLoadMore advances it.
	 */
	int page;

	private List<DynamicModel.DataBean> topics;
	DynamicAdapter topicAdapter;
	private PopupWindow morePopup;

	/**
	 * A new PopupWindow is inflated on every call. It is kept in morePopup so that onClick can
	 * dismiss it when one of its buttons is tapped.
	 */
	private void showMorePopup(View parent) {
		LayoutInflater layoutInflater = LayoutInflater
				.from(getHostActivity());
		View popoverView = layoutInflater.inflate(
				R.layout.popup_topic_more, null);
		Button btnComingSoon = (Button) popoverView
				.findViewById(R.id.btn_menu_coming_soon);
		Button btnPostTopic = (Button) popoverView
				.findViewById(R.id.btn_menu_post_topic);
		Button btnEvaluate = (Button) popoverView
				.findViewById(R.id.btn_menu_evaluate);
		btnComingSoon.setOnClickListener(this);
		btnPostTopic.setOnClickListener(this);
		btnEvaluate.setOnClickListener(this);
		// Passing true makes the popup focusable, so it takes input while it is shown.
		PopupWindow popWindow = new PopupWindow(popoverView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popWindow.setTouchable(true);
		popWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets every touch reach the popup's own views.
				return false;
			}
		});
		popWindow.setBackgroundDrawable(null);
		popWindow.showAsDropDown(parent);
		morePopup = popWindow;

	}

	private void showTopics(DynamicModel model) {
		topics = model.getData();
		topicAdapter.addData(topics, true);
		topicAdapter.notifyDataSetChanged();


	}

	final void loadTopics() {
		RequestParams params = SoapApi
				.buildActiveListByTopicsRequest(
						BaseApplication.getInstance().getUserId(),
						 getIntent().getStringExtra(
								"ident"), "30", "120",
						page, 16);
		 
			new RequestTask<DynamicModel>(DynamicModel.class, params,
					new ResultCallback<DynamicModel>() {
						@Override
						public void onResult(DynamicModel result) {
							if (result.isSuccess()) {
								
								// Clearing before adding makes page 1 replace the list instead of
								// appending to it.
								if(page == 1)
									topicAdapter.clearData();
								
								showTopics(result);
							}
							// Only load-more requests are closed here; the refresh indicator is
							// stopped in onRefresh.
							if(page > 1)
							topicList.loadMoreComplete();
							// A failed page is asked for again on the next load-more.
							if (!result.isSuccess() && page > 1)
								page--;
						}
					}).start(new Void[0]);
		 
	}

	@Override
	protected void initData() {

		topicList =  (XRecyclerView) findViewById(R.id.xrv_topic);
		// the layout is shared with the topic list screen, whose list this screen leaves unused
		findViewById(R.id.topic_list).setVisibility(View.GONE);
		moreButton = (ImageButton) findViewById(R.id.bt_right);
		chatButton = (ImageButton) findViewById(R.id.ft_left3);
		backButton = (ImageButton) findViewById(R.id.bt_left);

		titleView = (TextView) findViewById(R.id.tv_title);

	}

	@Override
	protected void initView() {
		super.initView();

		titleView.setText(getIntent().getStringExtra("ship"));

		moreButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		topicAdapter = new DynamicAdapter();

		topicList
				.setLayoutManager(new LinearLayoutManager(getActivityContext()));
		topicList.setAdapter(topicAdapter);
		topicList.setLoadingMoreEnabled(true);
		topicList.setPullRefreshEnabled(true);

		topicList.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {

				page = 1;
				loadTopics();
				// Called right after the request is started, so the indicator stops before the
				// data arrives, and the list fills when the callback runs.
				topicList.refreshComplete();
			}

			@Override
			public void onLoadMore() {
				// page is advanced before the request and stepped back if it fails.
				page++;
				loadTopics();
			}
		});

		topicAdapter
				.setListener(new OnViewActionListener<List<DynamicModel.DataBean>>() {
					@Override
					public void onViewAction(View view, int position,
							List<DynamicModel.DataBean> bean) {
						
						// position indexes the list handed to the listener.
						DynamicModel.DataBean t = bean.get(position);
						
						
						
						Intent intent = new Intent();	

						intent.setClass(getHostActivity(), CompanionDetail.class);

						intent.putExtra("ident", t.getIdent());

						intent.putExtra("pos", position);
						
						

						// Request code 2. onActivityResult branches on the result code and ignores
						// this value.
						startActivityForResult(intent, 2);
               
					}
				});

		page = 1;
		loadTopics();

	}

	@Override
	protected void initListener() {
		super.initListener();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 20 re-runs initView, which replaces the adapter, resets page to 1 and
		// reloads from the start.
		if(resultCode ==20)
			initView();
		
		if(resultCode == 21){
			
			if(data!=null){
				
				boolean delete = data.getBooleanExtra("delete", false);

				if(delete) {
					
					// Without a "pos" extra, row 0 is removed.
					topicAdapter.dataList.remove(data.getIntExtra("pos", 0));
					
					
				}else {
					
					// The row is updated in place from the extras returned by the detail screen,
					// and the change shows after notifyDataSetChanged below.
					DynamicModel.DataBean bean = topicAdapter.dataList.get(data.getIntExtra("pos", 0)) ;
					
					bean.setBeSupported(data.getBooleanExtra("beBupport", false));
					
					bean.setSupportCount(data.getIntExtra("supportCount", 0));

					// The comment count arrives as a String and is stored as one.
					bean.setTalkCount(data.getStringExtra("commentCount"));

				}
				
				topicAdapter.notifyDataSetChanged();
				
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Runs before every action, so tapping any popup button also closes the popup.
		if (morePopup != null && morePopup.isShowing())
			morePopup.dismiss();

		Intent data = new Intent();

		switch (v.getId()) {
		case R.id.bt_right:
			showMorePopup(moreButton);

			break;
		case R.id.ft_left3:
			int id = BaseApplication.getInstance().getUserId();
			// 0 means no logged-in user, so the chat button sends the user to login first.
			if (id == 0) {
				BaseApplication.getInstance().startLogin(getHostActivity(),
						1);
			} else {

				// A non-null info means an IM session already exists, so the conversation list
				// opens directly.
				if (JMessageClient.getMyInfo() != null) {
					Intent intent = new Intent(getHostActivity(),
							ConversationActivity.class);
					startActivity(intent);

				} else {
					// The IM account name is derived from the user id; for example, user 42 logs
					// in as "uid_42".
					JMessageClient.login("uid_" + id, "YOUR_IM_PASSWORD",
							new BasicCallback() {
								@Override
								public void gotResult(int responseCode,
										String responseMessage) {

									Intent i = new Intent();
									if (responseCode == 0) {
										startActivity(new Intent(
												getHostActivity(),
												ConversationActivity.class));

									} else
										showMessage("登录失败：" + responseMessage);
								}
							});
				}

			}

			break;
		case R.id.bt_left:
			finish();
			break;
		case R.id.btn_menu_post_topic:
			data.setClass(getHostActivity(), CompanionPost.class);
			data.putExtra("active_classes", "话题动态");
			data.putExtra("ident_topics", getIntent().getStringExtra("ident"));
			// Request code 2, the same as for the detail screen.
			startActivityForResult(data, 2);

			break;
		case R.id.btn_menu_coming_soon:
			Toast.makeText(getHostActivity(), "即将开放，敬请期待！",
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_menu_evaluate:
			if (BaseApplication.getInstance().getUserId() == 0) {
				BaseApplication.getInstance().startLogin(getHostActivity(),
						1);
			} else
				startActivity(new Intent(getHostActivity(),
						EvaluateBuildActivity.class));

			break;
		default:
			break;
		}

	}

	/**
	 * Order matters: the views are bound first, then initView configures them and loads page 1,
	 * then listeners are set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_list);
		initData();
		initView();

		initListener();
	}

}
