/*
 * Shows one review's detail page and lets the user collect or uncollect the review, add a comment
 * or reply, share it and open its photos. initData sets up four tab panels and requests the
 * details. A successful response in onResult fills review, binds the header views and triggers
 * loadReplies. The comment and reply screens are started with request code 1, and any OK result
 * reloads the replies. On leaving, saveResult reports through the activity result whether the
 * collected state changed from the one the server first returned.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.model.review.ReplyModel;
import com.garvaza.cruise.model.review.ReviewDetailModel;
import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.PhotoDetailsBean;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ShareHelper;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ViewSwitcher;

import java.io.Serializable;
import java.util.List;

public class EvaluatePersonalActivity extends BaseActivity implements
        View.OnClickListener, ResultCallback<ReviewDetailModel>, PhotoClickListener,
        ReplyClickListener {

    /**
     * Null until a successful detail response; the handlers that read it take the first data entry
     * as this review.
     */
    ReviewDetailModel review;

    private RadioGroup tabGroup;

    private View panel1, panel2, panel3, panel4;

    ViewSwitcher tabSwitcher;

    EvaluatePersonalViews header;

    /**
     * Collected state as first reported by the server; saveResult compares the button's state
     * against it.
     */
    private boolean collected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.m_review_personalinfo);
        initData();

        initHeader();
    }

    @Override
    protected void initData() {
        super.initData();

        tabGroup = (RadioGroup) findViewById(R.id.reviewPersonal_tabs);
        panel1 = findViewById(R.id.reviewPersonal_panel1);
        panel2 = findViewById(R.id.reviewPersonal_panel2);
        panel3 = findViewById(R.id.reviewPersonal_panel3);
        panel4 = findViewById(R.id.reviewPersonal_panel4);

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button to its child position, so the button at position i
                // shows the i-th panel given to the switcher.
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    View page = group.getChildAt(i);
                    if (page.getId() == checkedId) {
                        tabSwitcher.switchTo(i);
                        break;
                    }
                }
            }

        });

        // Must exist before the check below, since checking the first tab fires the listener that
        // calls switchTo.
        tabSwitcher = new ViewSwitcher(panel1, panel2, panel3, panel4);
        tabGroup.check(tabGroup.getChildAt(0).getId());

        // 0 is sent when the caller gave no "ident_review" extra.
        int ident_review = getIntent().getIntExtra("ident_review", 0);

        RequestParams request = SoapApi.buildReviewDetailsRequest(
                BaseApplication.getInstance().getUserId(), ident_review);

        RequestTask<ReviewDetailModel> task = new RequestTask<ReviewDetailModel>(
                ReviewDetailModel.class, request, this);

        task.start();
    }

    private void loadReplies(ReviewDetailModel review) {
        // Called after the details load and again whenever the reply or comment screen returns OK,
        // so the list is refetched each time.
        RequestParams request = SoapApi.buildTalkListRequest(Integer
                .valueOf(review.getData().get(0).getIdent()), 4);

        RequestTask<ReplyModel> task = new RequestTask<ReplyModel>(ReplyModel.class,
                request, new ReplyCallback(this, this));

        task.start();

    }

    private void initHeader() {
        header = new EvaluatePersonalViews();
        header.bindCommentsButton(this, this);

        TextView titleView = (TextView) findViewById(R.id.title_view);

        ImageButton b = (ImageButton) findViewById(R.id.button_back);
        titleView.setText("个人点评详情");
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back button reports the collection change the same way as the system back
                // key before closing.
                saveResult();
                finish();
            }
        });

        b = (ImageButton) findViewById(R.id.button_right_image);
        b.setVisibility(View.VISIBLE);
        b.setImageResource(R.drawable.share_button);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sharing does nothing until a successful detail response has set review.
                if (review != null) {
                    ShareHelper share = new ShareHelper();

                    String url = review.getData().get(0)
                            .getReview_share_link();
                    String title = "示例平台";
                    String description = "示例平台";
                    String userName = review.getData().get(0).getUser_name();
                    String shipName = review.getData().get(0).getReview_ship();
                    String reviewStar = review.getData().get(0)
                            .getReview_star();

                    // The share text combines the reviewer's name, ship name and star score from
                    // the first data entry.
                    String text = userName + "给" + shipName + "评分" + reviewStar
                            + "分，获得优惠券200元";

                    share.setShareContent(title, description, text, url,
                            "http://www.portal.example", "");
                    share.cacheShareImage(getActivityContext());
                    share.share(getActivityContext());
                }
            }
        });
    }

    @Override
    public void onReplyClick(View v, ReplyModel.DataBean bean) {

        // The reply targets the owner of the tapped reply; both idents arrive as strings and are
        // parsed to int.
        int ident_sources = Integer
                .valueOf(review.getData().get(0).getIdent());
        int ident_taker = Integer.valueOf(bean.getIdent_owner());

        Intent intent = new Intent(this, ReplyActivity.class)
                .putExtra("action", "reply")
                .putExtra("ident_sources", ident_sources)
                .putExtra("ident_taker", ident_taker);
        // Request code 1 is shared with the add-comment screen; onActivityResult reloads on any OK
        // result regardless of this code.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onPhotoClick(View photoView,
            List<PhotoDetailsBean> details, int index) {

        Intent intent = new Intent(this, AlbumsPagerActivity.class);
        // The list is passed as Serializable, which the pager reads back with
        // getSerializableExtra.
        intent.putExtra("albums", (Serializable) details);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onResult(ReviewDetailModel result) {
        if (result.isSuccess()) {

            // Read before the header binds, so saveResult has the server's starting state to
            // compare against.
            collected = StringUtils.isTrue(result.getData().get(0).getReview_state_collected());

            review = result;
            header.bindCollectView(this, result, this);
            header.bindReviewDetails(this, result);
            header.bindReviewInfo(this, result);
            header.bindPhotos(this, result, this);
            // Replies are fetched only after the details succeed, because the request needs the
            // review's ident.
            loadReplies(result);
        } else {
            showMessage(result.getError());
        }
    }

    public void saveResult() {
        Intent it = getIntent();

        // The extra is written into the intent that started this screen, which is then returned as
        // the result.
        it.putExtra("collection", header.collectView.isSelected());

        // An unchanged state reports RESULT_CANCELED; for example, collected true and the button
        // now unselected gives RESULT_OK with "collection" false.
        if (header.collectView.isSelected() == collected) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, it);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
        // ReplyActivity returns RESULT_OK only after its post succeeds, so a cancelled reply
        // causes no reload.
        if (RESULT_OK == resultCode) {
           loadReplies(review);
        }
    }
    
    @Override
    public void onBackPressed() {
        saveResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_is_collection_charts_check) {

            // A selected button means the review is collected now, so a tap sends the remove
            // request; otherwise it sends the collect request. The callbacks handle the result.
            if (v.isSelected()) {
                RequestParams request = SoapApi
                        .buildPopOutCollectedRequest(BaseApplication
                                .getInstance().getUserId(), Integer
                                .valueOf(review.getData().get(0).getIdent()));

                RequestTask<CollectModel> task = new RequestTask<CollectModel>(
                        CollectModel.class, request, new CollectUnselectedCallback(this));

                task.start();
                
            } else {
                RequestParams request = SoapApi
                        .buildCollectByReviewRequest(BaseApplication
                                .getInstance().getUserId(), Integer
                                .valueOf(review.getData().get(0).getIdent()));

                RequestTask<CollectModel> task = new RequestTask<CollectModel>(
                        CollectModel.class, request, new CollectSelectedCallback(this));

                task.start();
            }

        } else if (v.getId() == R.id.btn_bottom_comment) {

            int ident_owner = Integer.valueOf(review.getData().get(0)
                    .getIdent_owner());

            // Users cannot comment on their own review; the owner ident is parsed from a string
            // and compared with the logged-in user id.
            if (BaseApplication.getInstance().getUserId() == ident_owner) {
                showMessage("这是您自己点评");
            } else {

                int ident_sources = Integer
                        .valueOf(review.getData().get(0).getIdent());
                

                // No "ident_taker" is sent, so ReplyActivity posts with a taker of 0.
                Intent intent = new Intent(this, ReplyActivity.class)
                    .putExtra("action", "add")
                    .putExtra("ident_sources", ident_sources);
                startActivityForResult(intent, 1);
            }
        }
    }

}
