/*
 * Drives a screen for writing a new cruise review. The user picks the cruise line, ship, sailing
 * month and route in that order, rates several aspects, and writes text for each one on child
 * screens started for result. onActivityResult copies each returned value into both the on-screen
 * text and the shared EvaluateHolder, and clears any field that depends on an earlier choice that
 * changed. Picking a route loads its ports of call from the SOAP service. Pushing sends review and
 * port JSON built by EvaluateJsonBuilder, then uploads the review and cabin photos under the
 * returned review id and opens the personal review page.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.RouteCalendarModel;
import com.garvaza.cruise.model.review.EvaluateHolder;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.model.review.PortDockedModel;
import com.garvaza.cruise.model.review.PortHolder;
import com.garvaza.cruise.model.review.PushReturnModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluateBuildWithoutDraftActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, RatingBar.OnRatingBarChangeListener, PortListener{
    /**
     * Cabin photos returned by the cabin screen. They are sent back to that screen as its starting
     * list, and the push requires at least one.
     */
    List<PhotoHolder> cabinPhotos;
    /**
     * Review photos returned by the photo screen. They are cleared whenever a new route is picked,
     * and the push requires at least one.
     */
    List<PhotoHolder> evaluatePhotos;
    /**
     * Owns the layout, the text views and the port adapter. It is created in initViews, which must
     * run before setContentView because the layout comes from it.
     */
    EvaluateViews views;
    private EvaluateJsonBuilder helper;
    /**
     * Each child screen is started with its own code from 1 to 18. onActivityResult uses that code
     * to decide which field the returned data belongs to, so the codes must stay distinct.
     */
    private final int cruiseRequest = 1;
    private final int shipRequest = 2;
    private final int dateRequest = 3;
    private final int routeRequest = 4;
    private final int titleRequest = 5;
    private final int remarkRequest = 6;
    private final int timesRequest = 7;
    private final int togetherRequest = 8;
    private final int delicacyRequest = 9;
    private final int utilityRequest = 10;
    private final int activityRequest = 11;
    private final int travelRequest = 12;
    private final int qualityRequest = 13;
    private final int capabilityRequest = 14;
    private final int portRequest = 15;
    private final int cabinTypeRequest = 16;
    private final int cabinRequest = 17;
    private final int tipsRequest = 18;
    /**
     * Built only after a successful push: review photos first, then cabin photos, in one list for
     * the uploader. It is reused and cleared on a later push.
     */
    List<PhotoHolder> uploadPhotos;
    /**
     * Review id parsed from the push response. It is used for the photo upload and passed to the
     * personal page.
     */
    int reviewId = 0;
    /**
     * Collects every chosen value, score and text that buildEvaluateJson turns into the review
     * JSON. It is created near the end of onCreate with the cruise and ship from the launching
     * intent.
     */
    private EvaluateHolder reviewHolder;
    private String rateFirstMessage = "请先给个评分";
    /**
     * Non-null only while a push request is outstanding. The push handler refuses a second submit
     * until the callback resets it to null.
     */
    RequestTask submitTask;

    /**
     * 获取停靠港数据
     *
     * @param routeId 航线id
     */
    private void loadPorts(int routeId) {
        // A route id of 0 means no route. Any shown ports are emptied instead of requesting, and
        // the adapter may not exist yet if no route was ever loaded.
        if (routeId == 0) {
            if(views.getPortAdapter()!=null){
                views.getPortAdapter().setPorts(new ArrayList<PortHolder>());
                views.getPortAdapter().notifyDataSetChanged();
            }
            return;
        }
        // Runs asynchronously. On success, showPorts fills the port list and registers this
        // activity as the PortListener for port clicks.
        new RequestTask<PortDockedModel>(PortDockedModel.class, SoapApi.getPortDockedParams(routeId), new ResultCallback<PortDockedModel>() {
            @Override
            public void onResult(PortDockedModel portDockedModel) {
                if (portDockedModel.isSuccess()) {
                    views.showPorts(EvaluateBuildWithoutDraftActivity.this, portDockedModel,EvaluateBuildWithoutDraftActivity.this);
                } else if ("数据解析错误".equals(portDockedModel.getError())) {
                    showMessage("未解析到停靠港数据");
                }
            }
        }).execute(new Void[0]);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initViews() {
        views = new EvaluateViews();
        helper = new EvaluateJsonBuilder();
    }

    @Override
    public void onPortClick(View view, int position) {
        // A port's text can only be written after that port has a travel score. Zero counts as
        // unrated and triggers the rate-first toast.
        if (views.getPortAdapter().getPorts().get(position).getTravel_score() == 0) {
            ToastUtils.showToast(this, rateFirstMessage);
            return;
        }
        // The position travels with the request and comes back in the result, so the text is
        // written to the same port row.
        startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "port").putExtra("position", position).putExtra("draft", views.getPortAdapter().getPorts().get(position).getTravel_content()), portRequest);
    }

    @Override
    public void onPortsChanged(List<PortHolder> ports) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, such as the user backing out, are ignored entirely. For
        // RESULT_OK, data is assumed non-null because it is read at once.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            // Choices cascade, with cruise before ship, ship before month and month before route.
            // Changing an earlier one blanks every later text and holder field. Clearing the route
            // tag makes a push stop with the route-lost message until a route is picked again.
            if (requestCode == cruiseRequest) {
                views.cruiseText.setText(result);
                views.shipText.setText("");
                views.dateText.setText("");
                views.routeText.setText("");
                views.routeText.setTag(null);
                reviewHolder.setReview_cruises(result);
                reviewHolder.setReview_ship(null);
                reviewHolder.setReview_lotted(null);
                reviewHolder.setReview_routes(null);
            } else if (requestCode == shipRequest) {
                views.shipText.setText(result);
                views.dateText.setText("");
                views.routeText.setText("");
                views.routeText.setTag(null);
                reviewHolder.setReview_ship(result);
                reviewHolder.setReview_lotted(null);
                reviewHolder.setReview_routes(null);
            } else if (requestCode == dateRequest) {
                int year = data.getIntExtra("year", 0);
                int month = data.getIntExtra("month", 0);
                int day = data.getIntExtra("day", 0);
                // Only year and month are shown; the day is read but dropped. For example, 2018
                // and 5 display as year 2018 and month 5 with the Chinese separators, and the
                // DateHolder tag carries the same pair to the route picker.
                views.dateText.setText(year + "年" + month + "月");
                views.routeText.setText("");
                views.routeText.setTag(null);
                views.dateText.setTag(new ListActivity.DateHolder(year, month));
                // Holds the displayed month for now. A later route result replaces it with that
                // route's stock lot date.
                reviewHolder.setReview_lotted(views.dateText.getText().toString());
                reviewHolder.setReview_routes(null);
            } else if (requestCode == routeRequest) {
                // Only the first route detail is used. The list must hold at least one entry, and
                // ident_route must be a numeric string, or Integer.valueOf throws.
                RouteCalendarModel.DataBean.LottedDetailsBean serializable = (RouteCalendarModel.DataBean.LottedDetailsBean) data.getSerializableExtra("serializable");
                views.routeText.setText(serializable.getRouteDetails().get(0).getRoute_name());
                reviewHolder.setReview_routes(views.routeText.getText().toString());
                int routeId = Integer.valueOf(serializable.getRouteDetails().get(0).getIdent_route());
                loadPorts(routeId);
                // The numeric route id is kept as the tag on the route text. The push reads it
                // back from there as its route parameter.
                views.routeText.setTag(routeId);
                reviewHolder.setReview_lotted(serializable.getRouteDetails().get(0).getStock_lot_date());
                // Review photos were picked against the previous route's ports, so they are
                // dropped and must be added again before pushing.
                if(evaluatePhotos!=null) evaluatePhotos.clear();
            } else if (requestCode == titleRequest) {
                views.titleText.setText(result);
                reviewHolder.setReview_theme(result);
            } else if (requestCode == remarkRequest) {
                views.remarkText.setText(result);
                reviewHolder.setReview_remark(result);
                // Replaces the whole list with what the photo screen returned. If that extra is
                // absent this becomes null, and the push later asks for photos again.
                evaluatePhotos = (List<PhotoHolder>) data.getSerializableExtra("photoList");
            } else if (requestCode == timesRequest) {
                views.timesText.setText(result);
                reviewHolder.setReview_frequency(result);
            } else if (requestCode == togetherRequest) {
                views.togetherText.setText(result);
                reviewHolder.setReview_partner(result);
            } else if (requestCode == delicacyRequest) {
                views.delicacyText.setText(result);
                reviewHolder.setReview_delicacy_content(result);
            } else if (requestCode == utilityRequest) {
                reviewHolder.setReview_utility_content(result);
                views.utilityText.setText(result);
            } else if (requestCode == activityRequest) {
                reviewHolder.setReview_activity_content(result);
                views.activityText.setText(result);
            } else if (requestCode == travelRequest) {
                views.travelText.setText(result);
                reviewHolder.setReview_travel_content(result);
            } else if (requestCode == qualityRequest) {
                views.qualityText.setText(result);
                reviewHolder.setReview_quality_content(result);
            } else if (requestCode == capabilityRequest) {
                views.capabilityText.setText(result);
                reviewHolder.setReview_capability_content(result);
            } else if (requestCode == cabinTypeRequest) {
                // The cabin screen returns two named extras instead of result. They are stored
                // separately and shown joined by a dash, so type A and number 8012 display as
                // A-8012.
                String cabinType = data.getStringExtra("cabinType");
                String cabinNum = data.getStringExtra("cabinNum");
                reviewHolder.setReview_cabin_catalog(cabinType);
                reviewHolder.setReview_cabin_number(cabinNum);
                views.cabinTypeText.setText(cabinType + "-" + cabinNum);
            } else if (requestCode == cabinRequest) {
                views.cabinText.setText(result);
                reviewHolder.setReview_cabin_content(result);
                // As with the review photos, the returned list replaces the old one and may be
                // null.
                cabinPhotos = (List<PhotoHolder>) data.getSerializableExtra("photoList");
            } else if (requestCode == tipsRequest) {
                views.tipsText.setText(result);
                reviewHolder.setReview_tips(result);
            } else if (requestCode == portRequest) {
                int position = data.getIntExtra("position", 0);
                // A missing position extra defaults to 0, which writes the text to the first port.
                views.setPortContent(result, position);
            }
        }
    }

    /**
     * RadioGroup选中监听反馈
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds which child index holds the checked button. If no child has checkedId, position
        // stays -1.
        int position = -1;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                position = i;
            }
        }
        // Each case stores its score under the aspect whose group fired. An aspect's text screen
        // stays blocked until its score here is non-zero.
        switch (group.getId()) {
            case R.id.evaluate_activity_score_radioGroup:
                // Each score group lists its options worst first, so the child index maps to a
                // score of 3 minus the index: index 0 gives 3, index 1 gives 2, index 2 gives 1.
                // Zero is never produced here, which lets the click handlers treat a zero score as
                // not yet rated.
                reviewHolder.setReview_activity_score(3 - position);
                break;
            case R.id.evaluate_delicacy_score_radioGroup:
                reviewHolder.setReview_delicacy_score(3 - position);
                break;
            case R.id.evaluate_utility_score_radioGroup:
                reviewHolder.setReview_utility_score(3 - position);
                break;
            case R.id.evaluate_travel_score_radioGroup:
                reviewHolder.setReview_travel_score(3 - position);
                break;
            case R.id.evaluate_quality_score_radioGroup:
                reviewHolder.setReview_quality_score(3 - position);
                break;
            case R.id.evaluate_capability_score_radioGroup:
                reviewHolder.setReview_capability_score(3 - position);
                break;
            case R.id.evaluate_cabin_score_radioGroup:
                reviewHolder.setReview_cabin_score(3 - position);
                break;
        }
    }

    /**
     * 点击监听反馈
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_cruise_ll:
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "cruise"), cruiseRequest);
                break;
            case R.id.evaluate_ship_ll:
                String str = views.cruiseText.getText().toString();
                // An empty cruise text, or one reading android, counts as not chosen, so the ship
                // picker is not opened. The same test guards the month and route pickers below.
                if ("".equals(str) || "android".equals(str)) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, "请先选择邮轮公司");
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "ship").putExtra("param", str), shipRequest);
                break;
            case R.id.evaluate_date_ll:
                String shipName = views.shipText.getText().toString();
                if ("".equals(shipName) || "android".equals(shipName)) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, "请先选择乘坐邮轮");
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "date").putExtra("param", shipName), dateRequest);
                break;
            case R.id.evaluate_route_ll:
                String date = views.dateText.getText().toString();
                if ("".equals(date) || "android".equals(date)) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, "请先选择航海时间");
                    break;
                }
                // The tag is missing when the month text did not come from the month picker. The
                // year and month are rebuilt by splitting the text on its separators: year 2018
                // and month 5 with those separators give 2018 and 5. Text in any other form makes
                // Integer.valueOf throw.
                if (views.dateText.getTag() == null) {
                    int year = Integer.valueOf(date.split("年")[0]);
                    int month = Integer.valueOf(date.split("年")[1].split("月")[0]);
                    views.dateText.setTag(new ListActivity.DateHolder(year, month));
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "route").putExtra("param", views.shipText.getText().toString()).putExtra("serializable", (ListActivity.DateHolder) views.dateText.getTag()), routeRequest);
                break;
            case R.id.evaluate_title_ll:
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "title").putExtra("draft", reviewHolder.getReview_theme()), titleRequest);
                break;
            case R.id.btn_addPortPhoto:
                // The adapter exists only after a route's ports have loaded, because the photo
                // screen needs the port list to attach photos to ports.
                if (views.getPortAdapter() == null) {
                    showMessage("请先选择航线获取港口列表");
                    return;
                }
                List<PortHolder> mList = views.getPortAdapter().getPorts();
                if (mList != null) {
                    startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, EvaluatePhotoActivity.class).putExtra("action", "evaluate").putExtra("draft", reviewHolder.getReview_remark()).putExtra("photoHolders", (Serializable) evaluatePhotos).putExtra("portHolders", (Serializable) mList), remarkRequest);
                } else {
                    showMessage("请先选择航线获取港口列表");
                }
                break;
            case R.id.evaluate_together_ll:
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "together"), togetherRequest);
                break;
            case R.id.evaluate_times_ll:
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "times"), timesRequest);
                break;
            case R.id.evaluate_delicacy_ll:
                // Each aspect's text screen opens only after that aspect has a score, since zero
                // means unrated. The existing text is passed as draft so it can be edited.
                if (reviewHolder.getReview_delicacy_score() == 0) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, rateFirstMessage);
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "delicacy")
                        .putExtra("draft", reviewHolder.getReview_delicacy_content()), delicacyRequest);
                break;
            case R.id.evaluate_utility_ll:
                if (reviewHolder.getReview_utility_score() == 0) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, rateFirstMessage);
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "utility")
                        .putExtra("draft", reviewHolder.getReview_utility_content()), utilityRequest);
                break;
            case R.id.evaluate_activity_ll:
                if (reviewHolder.getReview_activity_score() == 0) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, rateFirstMessage);
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "activity")
                        .putExtra("draft", reviewHolder.getReview_activity_content()), activityRequest);
                break;
            case R.id.evaluate_travel_ll:
                if (reviewHolder.getReview_travel_score() == 0) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, rateFirstMessage);
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "travel").putExtra("draft", reviewHolder.getReview_travel_content()), travelRequest);
                break;
            case R.id.evaluate_quality_ll:
                if (reviewHolder.getReview_quality_score() == 0) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, rateFirstMessage);
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "quality").putExtra("draft", reviewHolder.getReview_quality_content()), qualityRequest);
                break;
            case R.id.evaluate_capability_ll:
                if (reviewHolder.getReview_capability_score() == 0) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, rateFirstMessage);
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "capability").putExtra("draft", reviewHolder.getReview_capability_content()), capabilityRequest);
                break;
            case R.id.evaluate_cabin_type_ll:
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, CabinNumActivity.class).putExtra("action", "cabinType").putExtra("draft", reviewHolder.getReview_cabin_number()), cabinTypeRequest);
                break;
            case R.id.evaluate_cabin_ll:
                if (reviewHolder.getReview_cabin_score() == 0) {
                    ToastUtils.showToast(EvaluateBuildWithoutDraftActivity.this, rateFirstMessage);
                    break;
                }
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, CabinActivity.class).putExtra("action", "cabin")
                        .putExtra("draft", reviewHolder.getReview_cabin_content())
                        .putExtra("photoHolders", (Serializable) cabinPhotos), cabinRequest);
                break;
            case R.id.evaluate_tips_ll:
                startActivityForResult(new Intent(EvaluateBuildWithoutDraftActivity.this, ListActivity.class).putExtra("action", "tip").putExtra("draft", reviewHolder.getReview_tips()), tipsRequest);
                break;
            case R.id.evaluate_push_ll:
                // Checks run in order: route id, review JSON, port list, review photos, cabin
                // photos, then duplicate submit. A null JSON from the builder ends the push with
                // no message here.
                int userId = BaseApplication.getInstance().getUserId();
                Object obj = views.routeText.getTag();
                if (obj == null) {
                    showMessage("航线信息丢失，请重新选择航线");
                    break;
                }
                String builderJson = helper.buildEvaluateJson(EvaluateBuildWithoutDraftActivity.this, reviewHolder);
                if (views.getPortAdapter() == null) {
                    showMessage("请先选择航线获取港口列表");
                    break;
                }
                String portJson = helper.buildPortsJson(this,views.getPortAdapter().getPorts());
                if (builderJson == null || portJson == null) return;
                if (evaluatePhotos == null || evaluatePhotos.size() == 0) {
                    showMessage("未添加点评照片或照片信息丢失，请尝试重新添加");
                    return;
                }
                if (cabinPhotos == null || cabinPhotos.size() == 0) {
                    showMessage("未添加舱房照片或照片信息丢失，请尝试重新添加");
                    return;
                }
                if (submitTask != null) {
                    showMessage("点评信息正在提交，请勿重复操作");
                    break;
                }
                // The route id tag is cast to Integer here. Setting submitTask before start blocks
                // double taps until the response arrives.
                submitTask = new RequestTask<>(PushReturnModel.class, SoapApi.getPushReviewParams(userId, (Integer) obj, builderJson, portJson), new ResultCallback<PushReturnModel>() {
                    @Override
                    public void onResult(PushReturnModel result) {
                        if (result.isSuccess()) {
                            // The new review id comes from the first data entry and must parse as
                            // an integer before any photo is uploaded.
                            String ident_review = result.getData().get(0).getIdent();
                            reviewId = Integer.valueOf(ident_review);
                            if(uploadPhotos==null) uploadPhotos = new ArrayList<>();
                            else uploadPhotos.clear();
                            if (evaluatePhotos != null) uploadPhotos.addAll(evaluatePhotos);
                            if (cabinPhotos != null) uploadPhotos.addAll(cabinPhotos);
                            try {
                                // All review and cabin photos are uploaded under the new review id
                                // in a single call. Progress updates drive the progress dialog.
                                new PhotoUploader(getActivityContext()).uploadPhotos(reviewId,"storeReview_ReviewPhotoUploadAndAddnew", uploadPhotos, new UploadCallback() {
                                    @Override
                                    public void showMessage(String field) {
                                        dismissProgressDialog();
                                        startActivity(new Intent(getActivityContext(), EvaluatePersonalActivity.class).putExtra("ident_review",reviewId));
                                        finish();
                                    }

                                    @Override
                                    public void onProgress(String TAG, int photoNum, int num) {
                                        showProgressDialog("上传点评图片", TAG, photoNum, num);
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                                showMessage(e.toString());
                                dismissProgressDialog();
                                finish();
                            }
                        } else {
                            showMessage(result.getError());
                        }
                        // Runs after both success and failure, so a failed push can be retried.
                        submitTask = null;
                    }
                });
                submitTask.start();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because both the layout and the helper used below come from it.
        initViews();

        setContentView(views.getLayout());

        TextView viewById = (TextView) findViewById(R.id.headFragment_title);
        viewById.setText("写点评");
        ImageButton headFragment_back = (ImageButton) findViewById(R.id.headFragment_back);
        headFragment_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button headFragment_extra = (Button) findViewById(R.id.headFragment_extra);
        headFragment_extra.setText("新建点评");
        headFragment_extra.setVisibility(View.VISIBLE);
        // Starts a fresh copy of this screen with the same launching intent. All unsaved choices,
        // scores and photos are discarded, and only the intent's cruise and ship carry over.
        headFragment_extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });

        // Registers this activity as the rating, radio-group and click listener for every section
        // of the form.
        views.initRating(this, this, this);
        views.initScores(this, this, this);
        views.initInfoViews(this, this, this);
        views.initExtraViews(this, this);


        // The cruise line and ship may arrive already chosen from the launching screen. If so, the
        // user can go straight to the month picker.
        String cruise = getIntent().getStringExtra("cruise");
        String ship = getIntent().getStringExtra("ship");

        views.cruiseText.setText(cruise);
        views.shipText.setText(ship);

        reviewHolder = new EvaluateHolder();
        reviewHolder.setReview_cruises(cruise);
        reviewHolder.setReview_ship(ship);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float rating is truncated toward zero, so a rating of 3.5 is stored as 3.
        reviewHolder.setReview_star((int) rating);
    }
}
