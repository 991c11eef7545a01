/*
 * Shows one feed post, fetched by the "ident" intent extra, with its author, remark, ship, route,
 * photo grid and support state. Everything that depends on the post waits for the detail callback:
 * it fills dynamicBean, binds the views and only then starts the comment and like loaders. A
 * TextWatcher keeps any reply prefix held in previousText from being edited, and it enables
 * sending only when something has been typed after that prefix. The back key and the title both
 * leave through finishWithResult, which hands the support state and counts back to the caller
 * under result code 21.
 */
package com.garvaza.cruise.pro.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.activity.LoginActivity;
import com.garvaza.cruise.adapter.CommentAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.model.review.ReviewDetailModel;
import com.garvaza.cruise.modelo.CommentModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.user.qzone.AlbumsPagerActivity;
import com.garvaza.cruise.pro.user.qzone.OnPhotoClickListener;
import com.garvaza.cruise.pro.user.qzone.PhotoAdapter;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class DynamicTopicDetailActivity extends BaseActivity {

	/**
	 * Built on the first "more" click with moreButton as its anchor; later clicks re-show this
	 * same instance centred.
	 */
	TopicMenuPopup popupMenu;

	String[] choices;

	private TextView titleView;

	TextView userNameView, routesView, shipView, remarkView,
			timeoutView, statsView, footerView, timeView;

	ListView commentList;

	EditText commentInput;

	Button supportButton;

	ImageButton moreButton;

	Button sendButton;

	ImageView avatarView;

	ImageView supportIcon;

	/**
	 * Null until the detail request succeeds; it is set inside the callback before any loader task
	 * is started.
	 */
	DynamicModel.DataBean dynamicBean;

	/**
	 * finishWithResult treats a null comments or supporters list as nothing loaded, and then
	 * finishes without setting a result.
	 */
	List<CommentModel> comments;

	List<CommentModel> supporters;

	RelativeLayout inputLayout;

	CommentAdapter commentAdapter;

	/**
	 * 0 means no logged-in user; the support button then opens the login screen instead of
	 * toggling support.
	 */
	int userIdent;

	/**
	 * Compared with userIdent so that the more button is made visible only to the post's owner.
	 */
	int ownerIdent;

	int ident;

	boolean beSupported;

	int replyTakerId = 0;

	int replyIndex = -1;

	int talkStyles = 3;

	/**
	 * Text that must stay at the start of the input. When it is empty there is no prefix, and any
	 * non-empty text enables send.
	 */
	String previousText = "";

	private ReviewDetailModel.DataBean.PhotoDetailsBean reviewPhoto = new ReviewDetailModel.DataBean.PhotoDetailsBean();

	public DynamicTopicDetailActivity() {
		super();
	}

	/**
	 * The launching intent itself is returned, so extras it arrived with, such as a list position,
	 * go back to the caller along with the new values.
	 */
	final void finishWithResult() {
		if (supporters == null || comments == null) {
			finish();
			return;
		}
		Intent data = getIntent();
		data.putExtra("delete", false);
		data.putExtra("beBupport", beSupported);
		// supportCount is put as an int and commentCount as a String, so the caller must read them
		// back with the matching getter types.
		data.putExtra("supportCount", supporters.size());
		data.putExtra("commentCount", String.valueOf(comments.size()));
		setResult(21, data);
		finish();
	}

	/**
	 * previousText is cleared before setText(""). Otherwise the watcher would see a deletion
	 * inside the old prefix and put the prefix back. replyTakerId 0 and replyIndex -1 mean a plain
	 * comment.
	 */
	final void resetReply() {
		replyTakerId = 0;
		previousText = "";
		commentInput.setText("");
		replyIndex = -1;
	}

	@Override
	protected void initData() {
		// Only binds views to fields. It has to run after setContentView, and before onCreate
		// attaches any listener.
		titleView = (TextView) findViewById(R.id.title_layout);
		commentList = (ListView) findViewById(R.id.lv_comment);
		avatarView = (ImageView) findViewById(R.id.img_avatar);
		supportIcon = (ImageView) findViewById(R.id.img_fabulous);
		supportButton = (Button) findViewById(R.id.btn_support);
		userNameView = (TextView) findViewById(R.id.tv_name);
		timeView = (TextView) findViewById(R.id.tv_time);
		remarkView = (TextView) findViewById(R.id.tv_describe);
		timeoutView = (TextView) findViewById(R.id.tv_timeout);
		statsView = (TextView) findViewById(R.id.view_users);
		footerView = (TextView) findViewById(R.id.view_comments);
		commentInput = (EditText) findViewById(R.id.edt_comment);
		sendButton = (Button) findViewById(R.id.btn_send_comment);
		inputLayout = (RelativeLayout) findViewById(R.id.layout_input);
		shipView = (TextView) findViewById(R.id.tv_shipname);
		routesView = (TextView) findViewById(R.id.tvRoutes);
		moreButton = (ImageButton) findViewById(R.id.bt_more);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_topics_detail);

		initData();

		titleView.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		moreButton.setImageResource(R.drawable.ic_title_more);
		titleView.setText("动态详情");
		userIdent = BaseApplication.getInstance().getUserId();

		// 0 is used when the caller passed no "ident".
		ident = getIntent().getIntExtra("ident", 0);
		getResources().getDisplayMetrics();

		RequestParams params = SoapApi.buildActiveDetailsRequest(userIdent,
				ident);
		// The callback runs once the request completes. Until then, dynamicBean and the two lists
		// stay null.
		new RequestTask<DynamicModel>(DynamicModel.class, params,
				new ResultCallback<DynamicModel>() {
					@Override
					public void onResult(DynamicModel result) {
						if (result.isSuccess()) {

							try {

								// An empty data list throws here. The catch below then closes the
								// screen instead of showing a half-filled view.
								dynamicBean = result.getData().get(0);
								ownerIdent = dynamicBean.getIdent_owner();
								// When this test fails, the button keeps whatever visibility the
								// layout gives it.
								if (ownerIdent == userIdent)
									moreButton.setVisibility(View.VISIBLE);
								if (!TextUtils.isEmpty(dynamicBean
										.getUser_face()))
									ImageLoader.getInstance().displayImage(
											dynamicBean.getUser_face(),
											avatarView,
											ImageConstants.OPTIONS_EMPTY_ONLY);

								if (!TextUtils.isEmpty(dynamicBean
										.getActive_remark())) {

									remarkView.setVisibility(View.VISIBLE);

									remarkView.setText(dynamicBean
											.getActive_remark());
								}

								beSupported = dynamicBean.getBeSupported();
								if (beSupported)
									supportIcon.setImageResource(R.drawable.ic_supported);
								else
									supportIcon.setImageResource(R.drawable.ic_support);

								if (!TextUtils.isEmpty(dynamicBean
										.getActive_routes_ship())) {
									shipView.setVisibility(View.VISIBLE);
									shipView.setText(dynamicBean
											.getActive_routes_ship());
								} else {
									shipView.setVisibility(View.GONE);
								}
								if (!TextUtils.isEmpty(dynamicBean
										.getActive_routes())) {
									routesView.setVisibility(View.VISIBLE);
									// The route and the lotted value are joined by a space; for
									// example "A" and "B" give "A B".
									routesView.setText(dynamicBean
											.getActive_routes()
											+ " "
											+ dynamicBean
													.getActive_routes_lotted());
								} else {
									routesView.setVisibility(View.GONE);
								}

								// The support listener is attached only here, after the post has
								// loaded, so supporting cannot happen before dynamicBean exists.
								if (userIdent != 0) {
									supportButton
											.setOnClickListener(clickListener);
								} else {
									supportButton
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													Intent intent = new Intent(
															getHostActivity(),
															LoginActivity.class);
													startActivity(intent);
												}
											});
								}

								avatarView.setOnClickListener(clickListener);

								userNameView.setText(dynamicBean.getUser_name());
								timeoutView.setText(dynamicBean
										.getActive_timeout());

								RecyclerView mPhotoList = (RecyclerView) findViewById(R.id.rv_photo);

								// At most three photos per row
								int spanCount = 3;

								// One to three photos give that many columns; zero or four and
								// more keep 3. For example, 2 photos give 2 columns and 5 give 3.
								if (dynamicBean.getPhotoCount() > 0
										&& dynamicBean.getPhotoCount() < 4) {

									spanCount = dynamicBean.getPhotoCount();

								}

								mPhotoList
										.setLayoutManager(new GridLayoutManager(
												getHostActivity(), spanCount));
								// The spacing uses the same span count as the grid, and 2dp is
								// converted to pixels for this screen.
								mPhotoList.addItemDecoration(
										new SpaceItemDecoration(
												spanCount,
												DensityUtil
														.dip2px(
																getActivityContext(),
																2.0F)));
								mPhotoList
										.setAdapter(new PhotoAdapter(
												dynamicBean.getPhotoDetails(),
												new OnPhotoClickListener() {

													@Override
													public void onPhotoClick(
															View view,
															List<DynamicModel.DataBean.PhotoDetailsBean> beans,
															int position) {

														Intent intent = new Intent(
																getHostActivity(),
																AlbumsPagerActivity.class);
														// The cast requires the photo list to be
														// Serializable at runtime; otherwise putExtra fails
														// with a ClassCastException.
														intent.putExtra(
																"albums",
																(Serializable) beans);
														intent.putExtra(
																"index",
																position);
														startActivity(intent);

													}
												}));

								// Both loaders start only after the post is bound, so they run
								// against a loaded dynamicBean.
								new LoadCommentsTask(DynamicTopicDetailActivity.this).execute();
								new LoadLikesTask(DynamicTopicDetailActivity.this).execute();

							} catch (Exception e) {
								finish();
							}


						}  else {
							showMessage(result.getError());
						}
					}
				}).start(new Void[0]);

		// Attached in onCreate whatever the request outcome, so the prefix guard is active from
		// the first keystroke.
		commentInput.addTextChangedListener(textWatcher);

	}

	// Keeps the reply prefix held in previousText from being edited
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// A deletion (count 0) that starts inside the prefix restores it. For example, with
			// the prefix "Re A:" (length 5), deleting at position 2 gives start 2, which is below
			// 5. The setText call re-enters this method with start 0 and count 5, which matches
			// neither branch, so it does not loop.
			if (count == 0 && start < previousText.length()) {
				commentInput.setText(previousText);
				commentInput.setSelection(previousText.length());
				return;
			} else if (count > 0 && start > 0
					&& start < previousText.length()) {
				commentInput.setText(previousText);
				commentInput.setSelection(previousText.length());
				return;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Send is enabled only when the text is longer than the prefix. With a 5-character
			// prefix, a text of length 5 disables send and a length of 6 enables it.
			if (s.length() > previousText.length()) {
				sendButton.setEnabled(true);
			} else {
				sendButton.setEnabled(false);
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on ACTION_DOWN, so the caller gets the result before the activity
		// closes.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finishWithResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_support:
				new StandupToggleTask2(DynamicTopicDetailActivity.this)
						.execute();
				break;
			case R.id.bt_more:
				if (popupMenu == null) {
					popupMenu = new TopicMenuPopup(
							DynamicTopicDetailActivity.this, moreButton);
				} else {
					popupMenu.showAtLocation(moreButton, Gravity.CENTER, 0, 0);
				}
				break;
			case R.id.btn_send_comment:

				new PostCommentTask(DynamicTopicDetailActivity.this).execute();

				break;
			case R.id.title_layout:
				finishWithResult();
				break;
			// The popup's delete button shares this listener, and here it only dismisses the menu.
			case R.id.btn_menu_topic_delete:
				popupMenu.dismiss();
				break;

			default:
				break;
			}
		}
	};

}
