/*
 * Shows only the photo panel of a review. It wraps that single panel in a ViewSwitcher, sets the
 * title from the "title" extra and requests the review details. On success onResult binds the
 * photos, and tapping one opens AlbumsPagerActivity at that photo; on failure the server error is
 * shown.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.ReviewDetailModel;
import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.PhotoDetailsBean;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ViewSwitcher;

import java.io.Serializable;
import java.util.List;

public class EvaluatePersonalPhotoActivity extends BaseActivity implements
        ResultCallback<ReviewDetailModel>, PhotoClickListener {

    private View panel;

    private ReviewDetailModel review;

    private ViewSwitcher tabSwitcher;

    private EvaluatePersonalViews header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.m_review_personalphotos);
        initData();
        initPhotos();
    }

    @Override
    protected void initData() {
        super.initData();

        // Only the reviewPersonal_panel3 view is looked up; it is the sole page of the switcher.
        panel = findViewById(R.id.reviewPersonal_panel3);

    }

    private void initPhotos() {

        tabSwitcher = new ViewSwitcher(panel);
        // With one panel, the switcher has only position 0.
        tabSwitcher.switchTo(0);
        header = new EvaluatePersonalViews();
        // A null listener is passed because this screen has no comment action.
        header.bindCommentsButton(this, null);

        TextView titleView = (TextView) findViewById(R.id.title_view);
        ImageButton b;

        b = (ImageButton) findViewById(R.id.button_back);
        titleView.setText(getIntent().getStringExtra("title"));
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the full detail screen, back just closes without reporting any collection
                // state.
                finish();
            }
        });

        // 0 is requested when no "ident_review" extra was given.
        int ident_review = getIntent().getIntExtra("ident_review", 0);
        RequestParams request = SoapApi.buildReviewDetailsRequest(
                BaseApplication.getInstance().getUserId(), ident_review);

        RequestTask<ReviewDetailModel> task = new RequestTask<ReviewDetailModel>(
                ReviewDetailModel.class, request, this);
        task.start();

    }

    @Override
    public void onPhotoClick(View v, List<PhotoDetailsBean> details, int index) {

        Intent intent = new Intent(this, AlbumsPagerActivity.class);
        // The index lets the pager open on the tapped photo rather than the first.
        intent.putExtra("albums", (Serializable) details);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onResult(ReviewDetailModel result) {
        if (result.isSuccess()) {
            // review is kept, but only the photos are bound here.
            review = result;
            header.bindPhotos(this, result, this);
        } else {
            showMessage(result.getError());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
