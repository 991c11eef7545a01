/*
 * Shows the reviews of one ship. It first fetches the ship's family summary, and only when that
 * succeeds does it fill the header and filter lists and start the first review load through the
 * ReviewQuery controller. Sort buttons, filter rows and a return from a review detail screen each
 * change the controller's settings and reload. A load that reports success with load value 1
 * replaces the review list and is kept in reviewModel for sharing. The activity itself is the
 * callback for the summary fetch, filter picks, review taps, collect taps and review loads.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.CollectModel;
import com.garvaza.cruise.model.review.FamilyModel;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.pro.evaluate.write.EvaluateBuildWithoutDraftActivity;
import com.garvaza.cruise.util.ShareHelper;
import com.garvaza.cruise.util.ToastUtils;

public class EvaluateDisplayActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ResultCallback<FamilyModel>, FilterListener, ShipReviewClickListener, ShipReviewSelectListener, ReviewLoadCallback{


    /**
     * Binds the toolbar, header, filter lists and review list; bindRecycler must run before
     * bindReviews.
     */
    private ShipReviewViews views;
    private ShipReviewFetcher fetcher;

    RadioGroup radioGroup;
    /**
     * Holds the query state: user id, ship code, size limit and filter keys. Every reload in this
     * class goes through its load method with this activity as the callback.
     */
    ReviewQuery controller;
    Activity activity = this;

    /**
     * Last review result accepted by onReviewsLoaded; the share button needs it non-null with a
     * non-empty data list.
     */
    ReviewModel reviewModel;
    /**
     * Summary accepted by onResult; the share text is built from its first entry.
     */
    FamilyModel familyModel;

    private void initViews() {
        views = new ShipReviewViews();
        fetcher = new ShipReviewFetcher();
        controller = new ReviewQuery();
        // The layout must be set before any bind call, since each bind looks its views up with
        // findViewById.
        setContentView(views.getLayoutId());
        views.bindToolbar(this);
        views.bindRecycler(this);
        String ship="";
        // The intent must carry an "action" extra or equals throws. Only the "ship" action
        // supplies a ship name; any other action sends the fetch an empty name.
        if (getIntent().getStringExtra("action").equals("ship")) {
            ship = getIntent().getStringExtra("ship");

        }
        // The reply arrives in onResult, which starts the first review load once the summary is
        // in.
        fetcher.fetchFamily(ship, this);

        radioGroup=(RadioGroup)findViewById(R.id.review_sort_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position plus one becomes the limit: the first button sets
                // 1 and the third sets 3, and each change reloads.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    if (radioGroup.getChildAt(i).getId() == checkedId) {
                        controller.setSizeLimit(i+1);
                        controller.load(EvaluateDisplayActivity.this);
                    }
                }
            }
        });
        ImageButton shareButton = (ImageButton) activity.findViewById(R.id.toolBarRightBtn);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setImageResource(R.drawable.ic_collect_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With either model still null the tap does nothing; with an empty review list a
                // toast says there is nothing to share.
                if (familyModel != null && reviewModel != null) {
                    if (reviewModel.getData() != null && reviewModel.getData().size() != 0) {
                        ShareHelper shareHelper = new ShareHelper();
                        // Share link, review count, ship name and score all come from the first
                        // summary entry and go into the message text.
                        String url = familyModel.getData().get(0).getReview_share_link();
                        String review_number = familyModel.getData().get(0).getReview_number();
                        String ship_name = familyModel.getData().get(0).getShip_name();
                        shareHelper.setShareContent("示例航旅", "示例航旅",
                                "已有" + review_number + "位客户对" + ship_name + "邮轮进行了点评，" + ship_name + "邮轮综合得分为" + familyModel.getData().get(0).getReview_score(),
                                url, "http://www.sample-site.example", "");
                        // The share image is cached before share is called on the activity.
                        shareHelper.cacheShareImage(getActivityContext());
                        shareHelper.share(activity);
                    } else {
                        ToastUtils.showToast(getActivityContext(), "暂无评论可分享");
                    }
                }
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onResult(FamilyModel result) {
        // On failure only the error is shown, so no filters are bound and no review load starts.
        if (result.isSuccess()) {
            familyModel = result;
            // The header's write button opens the review editor with the same cruise and ship
            // extras this screen was started with.
            views.bindSummary(this, result, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cruise=getIntent().getStringExtra("cruise");
                    String ship=getIntent().getStringExtra("ship");
                    startActivity(new Intent(getHostActivity(), EvaluateBuildWithoutDraftActivity.class).putExtra("cruise",cruise).putExtra("ship",ship));
                }
            });
            views.bindFilters(this, result, this);
            int userId= BaseApplication.getInstance().getUserId();
            // The ship code is taken from the summary's ship name and set together with the user
            // id before the load below, so that load runs with both.
            String ship=result.getData().get(0).getShip_name();
            controller.setUserId(userId);
            controller.setShipCode(ship);
            // The loading dialog shown here is closed in onReviewsLoaded.
            showMessageDialog("加载点评");
            controller.load(this);
        } else {
            showMessage(result.getError());
        }
    }

    @Override
    public void onFilterSelected(FilterItem filter) {

        // Each category sets only its own key and leaves the other keys as they were, so picks in
        // different categories combine. An unknown category still reloads with the keys unchanged.
        if (filter.category.equals("star")) {
            controller.setStarKey(filter.label);
        } else if (filter.category.equals("partner")) {
            controller.setPartnerKey(filter.label);
        } else if (filter.category.equals("cabin")) {
            controller.setCabinKey(filter.label);
        }
        controller.load(this);
    }

    @Override
    public void onReviewClick(View view, ReviewModel.DataBean bean, int position) {
        // The ident must be a numeric string or Integer.valueOf throws. Request code 0 ties the
        // return to onActivityResult.
        int identReview = Integer.valueOf(bean.getIdent());
        startActivityForResult(new Intent(this, EvaluatePersonalActivity.class).putExtra("ident_review", identReview), 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with request code 0 reloads whatever the result code is, so changes made on the
        // detail screen show up in the list.
        if (requestCode == 0) {
            controller.load(this);
        }
    }

    @Override
    public void onCollectClick(int position, ReviewModel.DataBean bean) {

        // Same numeric ident rule as onReviewClick; the user id comes from the application
        // singleton.
        int ident_review = Integer.valueOf(bean.getIdent());
        int userId = BaseApplication.getInstance().getUserId();
        String select = bean.getReview_state_collected();

        // A stored value of "true" or "True" means the review is already collected, so the tap
        // sends the remove request. Any other value, null included, sends the collect request.
        if ("true".equals(select) || "True".equals(select)) {

            new RequestTask<>(CollectModel.class, SoapApi.buildPopOutCollectedRequest(userId, ident_review), new EvaluateCollectSuccessCallback(this)).start(new Void[0]);
        } else {
            new RequestTask<>(CollectModel.class, SoapApi.buildCollectByReviewRequest(userId, ident_review), new EvaluateCollectErrorCallback(this)).start(new Void[0]);

        }
    }

    @Override
    public void onReviewsLoaded(int load, ReviewModel model) {
        // Only a successful result with load equal to 1 replaces the list and the kept model;
        // otherwise the previous list stays on screen.
        if (model.isSuccess() && load == 1) {
            views.bindReviews(model, this, this);
            reviewModel=model;
        }
        // The dialog is dismissed in every case, so a failed load does not leave it open.
        dismissMessageDialog();

    }

}
