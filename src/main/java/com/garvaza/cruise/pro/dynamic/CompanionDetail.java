/*
 * Shows one companion post and lets the viewer comment, like and join. onCreate inflates the
 * layout, binds views through initData, reads the user id and the "ident" extra, then sends an
 * active-details request. Its callback fills the header, route lines and photo grid from the first
 * data entry, wires the join and more buttons, and starts the comment and like loading tasks.
 * clickListener routes the title, send, more, empty and join taps. inputWatcher keeps replyPrefix
 * locked at the start of the comment box and enables sending only when text follows it.
 * finishWithResult reports like state and counts to the caller once both lists exist.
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

public class CompanionDetail extends BaseActivity {

    /**
     * Also works as the back control, since clicks on it go through finishWithResult.
     */
    private TextView titleView;

    ListView commentList;
    ImageView avatarView;
    ImageView supportIcon;
    Button joinButton;
    TextView nicknameView, footerView, remarkView;
    TextView timeoutView, countView, commentCountView;
    ImageButton moreButton;

    EditText commentInput;
    Button sendButton;
    RelativeLayout rootLayout;
    TextView shipRouteView, routesView;

    /**
     * 评论列表
     * 点赞列表
     */
    List<CommentModel> comments, supporters;
    CommentAdapter adapter;
    String[] choices;
    private ReviewDetailModel.DataBean.PhotoDetailsBean photoDetails
            = new ReviewDetailModel.DataBean.PhotoDetailsBean();

    /**
     * userId is 0 when nobody is logged in, and the join button wiring checks for that; ownerId is
     * compared with userId to reveal moreButton; activeId defaults to 0 when the "ident" extra is
     * absent.
     */
    int userId, ownerId, activeId;
    DynamicModel.DataBean activeData;
    boolean beSupported;


    DetailMenuPopup popupMenu;

    /**
     * replyTakerId 0 together with replyPosition -1 means no reply target; resetReply puts these
     * values back.
     */
    int replyTakerId = 0;
    int replyPosition = -1;
    int talkStyles = 3;
    /**
     * With an empty prefix both checks in inputWatcher compare start against length 0 and never
     * fire.
     */
    String replyPrefix = "";//评论前缀

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_title://点击返回
                    finishWithResult();
                    break;
                case R.id.btn_send:
                    new CommentPostTask(CompanionDetail.this).execute();
                    break;
                case R.id.btn_more://更多
                    // The first tap only constructs the DetailMenuPopup with moreButton as anchor;
                    // showAtLocation centers it on later taps.
                    if (popupMenu == null) {
                        popupMenu = new DetailMenuPopup(CompanionDetail.this, moreButton);
                    } else {
                        popupMenu.showAtLocation(moreButton, Gravity.CENTER, 0, 0);
                    }
                    break;
                case R.id.btn_empty:
                    // Relies on popupMenu having been created by an earlier btn_more tap.
                    popupMenu.dismiss();
                    break;
                case R.id.btn_join:
                    new StandupToggleTask(CompanionDetail.this).execute();
                    break;
            }
        }
    };

    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count 0 means characters were removed. If removal began inside the prefix, the whole
            // prefix is restored and the caret is put after it. Example: a 10-char prefix with a
            // backspace at index 9 gives start 9 < 10, so it resets. The setText call re-enters
            // with start 0 and count 10, which matches neither branch, so it does not loop.
            if (count == 0 && start < replyPrefix.length()) {
                commentInput.setText(replyPrefix);
                commentInput.setSelection(replyPrefix.length());
                return;
            }
            // Typing inside the prefix is undone too. An insertion at index 0 is not caught,
            // because start must be above 0.
            if (count > 0 && start > 0 && start < replyPrefix.length()) {
                commentInput.setText(replyPrefix);
                commentInput.setSelection(replyPrefix.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Send is enabled only when the text is longer than the prefix. A bare prefix such as
            // "Reply A:" keeps it disabled.
            if (s.length() > replyPrefix.length()) {
                sendButton.setEnabled(true);
            } else {
                sendButton.setEnabled(false);
            }
        }
    };

    /**
     * Must run after setContentView in onCreate, because every later step uses these fields.
     */
    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.tv_title);
        commentList = (ListView) findViewById(R.id.list_comment);

        avatarView = (ImageView) findViewById(R.id.iv_avatar);

        supportIcon = (ImageView) findViewById(R.id.iv_support);
        joinButton = (Button) findViewById(R.id.btn_join);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        footerView = (TextView) findViewById(R.id.tv_footer_msg);
        remarkView = (TextView) findViewById(R.id.tv_remark);
        timeoutView = (TextView) findViewById(R.id.tv_activetime);
        countView = (TextView) findViewById(R.id.tv_support_count);
        commentCountView = (TextView) findViewById(R.id.tv_comment_count);
        commentInput = (EditText) findViewById(R.id.edittext_comment);
        sendButton = (Button) findViewById(R.id.btn_send);
        rootLayout = (RelativeLayout) findViewById(R.id.comment_form);
        shipRouteView = (TextView) findViewById(R.id.tv_ship_infos);
        routesView = (TextView) findViewById(R.id.tv_route_infos);
        moreButton = (ImageButton) findViewById(R.id.btn_more);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_cp_detail);
        initData();

        titleView.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        moreButton.setImageResource(R.drawable.img_more);
        titleView.setText("");

        // Read once at creation, so a login made after this screen opened is not seen here.
        userId = BaseApplication.getInstance().getUserId();
        activeId = getIntent().getIntExtra("ident", 0);

        getResources().getDisplayMetrics();
        RequestParams params = SoapApi.buildActiveDetailsRequest(userId, activeId);
        RequestTask<DynamicModel> requestTask = new RequestTask<DynamicModel>(DynamicModel.class,
                params, new ResultCallback<DynamicModel>() {

            @Override
            public void onResult(DynamicModel result) {
                if (result.isSuccess()) {
                    try {
                        // Only the first entry is used. An empty list throws, and the catch below
                        // finishes the screen.
                        activeData = result.getData().get(0);

                        ownerId = activeData.getIdent_owner();
                        // This is the only place moreButton's visibility is changed.
                        if (ownerId == userId) {//判断userId和owner是否相等，来决定是否显示更多按钮
                            moreButton.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(activeData.getUser_face())) {
                            ImageLoader.getInstance().displayImage(activeData.getUser_face(),
                                    avatarView, ImageConstants.OPTIONS_EMPTY_ONLY);
                        }
                        if (!TextUtils.isEmpty(activeData.getActive_remark())) {
                            remarkView.setVisibility(View.VISIBLE);
                            remarkView.setText(activeData.getActive_remark());
                        }

                        // Cached for finishWithResult, which returns it under "beBupport".
                        beSupported = activeData.getBeSupported();
                        if (beSupported) {
                            supportIcon.setImageResource(R.drawable.ic_support);
                        } else {
                            supportIcon.setImageResource(R.drawable.ic_unsupport);
                        }

                        if (!TextUtils.isEmpty(activeData.getActive_routes_ship())) {
                            shipRouteView.setVisibility(View.VISIBLE);
                            shipRouteView.setText(activeData.getActive_routes_ship());
                        } else {
                            shipRouteView.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(activeData.getActive_routes())) {
                            routesView.setVisibility(View.VISIBLE);
                            // Shows the route and the lotted value joined by a single space.
                            routesView.setText(activeData.getActive_routes() + " "
                                    + activeData.getActive_routes_lotted());
                        } else {
                            routesView.setVisibility(View.GONE);
                        }
                        // A logged-out user (userId 0) gets a login screen instead of
                        // StandupToggleTask.
                        if(userId!=0) {
                            joinButton.setOnClickListener(clickListener);
                        }else{
                            joinButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getHostActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        avatarView.setOnClickListener(clickListener);
                        nicknameView.setText(activeData.getUser_name());
                        timeoutView.setText(activeData.getActive_timeout());
                        RecyclerView listView = (RecyclerView) findViewById(R.id.list_photo);
                        // The column count follows the photo count for 1 to 3 photos. For example,
                        // 2 photos give 2 columns, while 0 or 5 give 3.
                        int span = 3;
                        if (activeData.getPhotoCount() > 0 && activeData.getPhotoCount() < 4) {
                            span = activeData.getPhotoCount();
                        }
                        listView.setLayoutManager(new GridLayoutManager(getHostActivity(), span));
                        listView.addItemDecoration(new SpaceItemDecoration(span,
                                DensityUtil.dip2px(getActivityContext(), 2.0F)));
                        listView.setAdapter(new PhotoAdapter(activeData.getPhotoDetails(),
                                new OnPhotoClickListener() {
                                    @Override
                                    public void onPhotoClick(View itemView,
                                                             List<DynamicModel.DataBean.PhotoDetailsBean> photos, int position) {
                                        Intent intent = new Intent(getHostActivity(), AlbumsPagerActivity.class);
                                        // Passes the whole photo list and the tapped index so
                                        // AlbumsPagerActivity can start at that photo.
                                        intent.putExtra("albums", (Serializable) photos);
                                        intent.putExtra("index", position);
                                        startActivity(intent);
                                    }
                                }));
                        //加载评论和点赞
                        new CommentsLoadTask(CompanionDetail.this).execute();
                        // Both loads start only after the details are bound. Until comments and
                        // supporters are filled, finishWithResult just finishes without a result.
                        new LikesLoadTask(CompanionDetail.this).execute();
                    } catch (Exception e) {
                        // Any failure while binding closes the screen without showing a message.
                        finish();
                    }
                } else {
                    // On an unsuccessful result the screen stays open with no data bound.
                    showMessage(result.getError());
                }
            }
        });
        requestTask.start(new Void[0]);

        commentInput.addTextChangedListener(inputWatcher);
    }

    /**
     * Reuses the launching intent as the result. It sets result code 21 with "delete" false, the
     * like flag, supporters.size() as an int and comments.size() as a String.
     */
    final void finishWithResult() {
        if (supporters == null || comments == null) {
            finish();
            return;
        }
        Intent data = getIntent();
        data.putExtra("delete", false);
        data.putExtra("beBupport", beSupported);
        data.putExtra("supportCount", supporters.size());
        data.putExtra("commentCount", String.valueOf(comments.size()));

        setResult(21, data);
        finish();
    }

    /**
     * The prefix must be cleared before setText. Otherwise the watcher sees a deletion starting at
     * 0 inside the old prefix and puts it back. With the prefix empty, afterTextChanged gets
     * length 0, which is not above 0, so send is disabled.
     */
    final void resetReply() {
        replyTakerId = 0;
        replyPrefix = "";
        commentInput.setText("");
        replyPosition = -1;
    }


    /**
     * Back presses go through finishWithResult so the caller still receives the updated counts;
     * all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        //如果按下的是返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWithResult();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
