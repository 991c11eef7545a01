/*
 * Drives the screen for writing a cruise review, where every choice the user makes is copied into
 * an EvaluateHolder and saved to DraftStorage right away, so loadDraft can restore it the next
 * time onCreate runs. Company, ship, sailing date and route are picked one after another through
 * ListActivity. Picking an earlier item clears the later ones in both the views and the model. The
 * chosen route id sits in the tag of routeText and decides which port list loadPorts fetches.
 * Submitting sends the review and port JSON first, then uploads the general and cabin photos under
 * the returned review id, then opens the personal review page.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.app.Dialog;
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
import com.garvaza.cruise.model.RouteCalendarModel.DataBean.LottedDetailsBean;
import com.garvaza.cruise.model.review.EvaluateHolder;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.model.review.PortDockedModel;
import com.garvaza.cruise.model.review.PortHolder;
import com.garvaza.cruise.model.review.PushReturnModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.personal.EvaluatePersonalActivity;
import com.garvaza.cruise.util.ConfirmDialogListener;
import com.garvaza.cruise.util.DialogFactory;
import com.garvaza.cruise.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click, radio, rating and port listener for every input on the screen; the
 * EvaluateViews init methods receive this activity in those roles, and each handler writes into
 * evaluateHolder and then saves the draft.
 */
public class EvaluateBuildActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, RatingBar.OnRatingBarChangeListener, PortListener {

    /**
     * Request codes for the sub-screens this activity starts; onActivityResult chooses its branch
     * by these values, so each must stay distinct, and a new editor needs a new unused number.
     */
    private final int requestCruise = 1;
    private final int requestShip = 2;
    private final int requestDate = 3;
    private final int requestRoute = 4;

    private final int requestTitle = 5;
    private final int requestRemark = 6;

    private final int requestTimes = 7;
    private final int requestTogether = 8;

    private final int requestDelicacy = 9;
    private final int requestUtility = 10;
    private final int requestActivity = 11;
    private final int requestTravel = 12;
    private final int requestQuality = 13;
    private final int requestCapability = 14;
    private final int requestPort = 15;

    private final int requestCabinType = 16;
    private final int requestCabin = 17;

    private final int requestTip = 18;

    //-- Helpers
    private EvaluateHolder evaluateHolder;
    /**
     * Holds the screen's views; routeText's tag carries the Integer route id and lottedText's tag
     * carries the ListActivity.DateHolder for the chosen month.
     */
    EvaluateViews viewHolder;
    /**
     * Turns evaluateHolder and the port list into the JSON strings sent on submit; a null result
     * from either builder stops the submission without a message.
     */
    private EvaluateJsonBuilder reviewEncoder;
    /**
     * Saves and restores the draft review, photo lists, route id and port entries, so edits
     * survive leaving the screen.
     */
    DraftStorage draftStore;

    //-- Data
    List<PhotoHolder> evaluatePhotos;
    /**
     * Cabin photos returned by CabinActivity; submission is refused while this list is empty.
     */
    List<PhotoHolder> cabinPhotos;
    /**
     * Combined general and cabin photo list built only after the review has been created, and
     * handed to the uploader.
     */
    List<PhotoHolder> uploadPhotos;
    /**
     * Non-null while a review submission is in flight; a second tap on submit is turned away until
     * the result callback sets it back to null.
     */
    RequestTask submitTask;
    /**
     * Server id of the created review; photos are uploaded against it and it is passed to the
     * personal review page.
     */
    int reviewId = 0;

    //-- Constants
    private String ratingRequiredMessage = "请先给个评分";

    /**
     * Fills the port list for a route id. Zero means no route, so the adapter, if it exists yet,
     * is emptied. Any other id starts an async request. On success the server ports are shown
     * first and are then replaced by the saved port entries, if a route id and a non-empty port
     * list were saved, so the user's port text and scores come back after a restart.
     */
    private void loadPorts(int id) {
        if (id == 0) {
            if (viewHolder.getPortAdapter() != null) {
                viewHolder.getPortAdapter().setPorts(new ArrayList<PortHolder>());
                viewHolder.getPortAdapter().notifyDataSetChanged();
            }
        } else {
            new RequestTask<>(
                    PortDockedModel.class,
                    SoapApi.getPortDockedParams(id),
                    new ResultCallback<PortDockedModel>() {

                        @Override
                        public void onResult(PortDockedModel result) {
                            if (result.isSuccess()) {
                                viewHolder.showPorts(EvaluateBuildActivity.this, result, EvaluateBuildActivity.this);
                                final int routeId = draftStore.loadRouteId(EvaluateBuildActivity.this);
                                if (routeId != 0) {
                                    List<PortHolder> _restored = draftStore.loadPorts(EvaluateBuildActivity.this);
                                    // The saved list replaces the server list only when it has at
                                    // least one entry; an empty saved list keeps what the server
                                    // sent.
                                    if (_restored != null && _restored.size() > 0) {
                                        viewHolder.getPortAdapter().setPorts(_restored);
                                        viewHolder.getPortAdapter().notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Only a parse-error result shows a message; other failed results
                                // leave the port list as it was with no feedback.
                                if ("数据解析错误".equals(result.getError())) {
                                    showMessage("未解析到停靠港数据");
                                }
                            }
                        }
                    }
            ).start(new Void[0]);
        }
    }

    /**
     * Forgets the chosen route in all three places it lives: the view tag, the saved route id and
     * the saved ports. It then empties the visible list through loadPorts(0). Used when the
     * company or the ship changes, because the old route no longer applies.
     */
    private void clearRoute() {
        viewHolder.routeText.setTag(null);
        draftStore.saveRouteId(this, 0);
        draftStore.savePorts(this, new ArrayList<PortHolder>());
        loadPorts(0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Must run before setContentView, because the layout comes from viewHolder, and before
     * loadDraft, which needs draftStore.
     */
    private void initHelpers() {
        viewHolder = new EvaluateViews();
        reviewEncoder = new EvaluateJsonBuilder();
        draftStore = new DraftStorage();
    }

    //-- core

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initHelpers();

        setContentView(viewHolder.getContentView());
        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        textView.setText("写点评");
        ImageButton imageButton = (ImageButton) findViewById(R.id.toolbar_back);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Toolbar button that starts a fresh review; it asks for confirmation first because the
        // current draft will be wiped.
        Button button = (Button) findViewById(R.id.toolbar_more);
        button.setText("新建点评");
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (draftStore != null) {
                    showClearDialog();
                }
            }
        });

        // Listener wiring has to finish before loadDraft binds the saved values into the same
        // views.
        viewHolder.initRatingViews(this, this, this);
        viewHolder.initScoreViews(this, this, this);
        viewHolder.initDetailViews(this, this, this);
        viewHolder.initClickViews(this, this);

        loadDraft();
    }

    /**
     * Shows a confirm dialog; confirming clears the draft and reopens the screen, while cancelling
     * only closes the dialog.
     */
    final void showClearDialog() {
        DialogFactory.showTwoButtonDialog(
                getActivityContext(),
                "新建点评",
                "新建点评将会清空当前编辑的内容",
                "确定",
                "取消",
                new ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, View view) {
                        dialog.dismiss();
                        restartActivity();
                    }

                    @Override
                    public void onCancel(Dialog dialog, View view) {
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * Wipes every saved draft item and then relaunches the activity with its own intent, so the
     * new instance's loadDraft finds nothing and starts from an empty EvaluateHolder.
     */
    final void restartActivity() {
        draftStore.clearDrafts(this);
        final Intent intent = getIntent();
        draftStore.clearDrafts(getActivityContext());
        finish();
        startActivity(intent);
    }

    /**
     * Restores the draft into fields and views. Missing photo lists become empty lists, so later
     * size checks never see null. With no saved holder a new one is created and the views stay
     * blank. With a saved holder the three bind calls fill the views and the saved route id goes
     * back into routeText's tag. loadPorts runs either way, and an id of 0 simply clears the list.
     */
    private void loadDraft() {
        evaluateHolder = draftStore.loadEvaluate(this);
        evaluatePhotos = draftStore.loadGeneralPhotos(this);
        if (evaluatePhotos == null) {
            evaluatePhotos = new ArrayList<>();
        }
        cabinPhotos = draftStore.loadCabinPhotos(this);
        if (cabinPhotos == null) {
            cabinPhotos = new ArrayList<>();
        }
        final int restoredRouteId = draftStore.loadRouteId(this);
        if (evaluateHolder == null) {
            evaluateHolder = new EvaluateHolder();
        } else {
            viewHolder.bindBaseInfo(evaluateHolder);
            viewHolder.bindScoreInfo(evaluateHolder);
            viewHolder.bindDetailInfo(evaluateHolder);
            if (restoredRouteId != 0) {
                viewHolder.routeText.setTag(restoredRouteId);
            }
        }
        loadPorts(restoredRouteId);
    }

    /**
     * Opens the editor for the tapped row. The company, ship, date and route rows are chained:
     * each one refuses to open until the row before it has a value, and it passes that value on as
     * the "param" extra.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_cruises://邮轮公司
                startActivityForResult(
                        new Intent(this, ListActivity.class).putExtra("action", "cruise"),
                        requestCruise);
                break;
            case R.id.evaluate_ship://邮轮
                String cruiseName = viewHolder.cruisesText.getText().toString();
                // Empty text, or text exactly equal to "android", counts as nothing chosen yet.
                if ("".equals(cruiseName) || "android".equals(cruiseName)) {
                    ToastUtils.showToast(this, "请先选择邮轮公司");
                } else {
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "ship")
                                    .putExtra("param", cruiseName), requestShip);
                }
                break;
            case R.id.evaluate_lotted: // 乘坐邮轮时间
                String shipName = viewHolder.shipText.getText().toString();
                if ("".equals(shipName) || "android".equals(shipName)) {
                    ToastUtils.showToast(this, "请先选择乘坐邮轮");
                } else {
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "date")
                                    .putExtra("param", shipName), requestDate);
                }
                break;
            case R.id.evaluate_route: //航线
                final String chosenDateText = viewHolder.lottedText.getText().toString();
                if ("".equals(chosenDateText) || "android".equals(chosenDateText)) {
                    ToastUtils.showToast(this, "请先选择航海时间");
                } else {
                    //year and month
                    if (viewHolder.lottedText.getTag() == null) {
                        int year = Integer.valueOf(chosenDateText.split("年")[0]);
                        int month = Integer.valueOf(chosenDateText.split("年")[1].split("月")[0]);
                        viewHolder.lottedText.setTag(new ListActivity.DateHolder(year, month));
                    }
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "route")
                                    .putExtra("param", viewHolder.shipText.getText().toString())
                                    .putExtra("serializable", (ListActivity.DateHolder) viewHolder.lottedText.getTag()),
                            requestRoute);
                }
                break;
            case R.id.evaluate_title: //点评主题
                startActivityForResult(
                        new Intent(this, ListActivity.class)
                                .putExtra("action", "title")
                                .putExtra("draft", evaluateHolder.getReview_theme()), requestTitle);
                break;
            // The photo editor needs the current port list, so it opens only once a route has
            // loaded ports into the adapter; existing photos and port entries are passed in as
            // Serializable extras.
            case R.id.evaluate_remark://点评图片
                if (viewHolder.getPortAdapter() == null) {
                    showMessage("请先选择航线获取港口列表");
                } else {
                    List<PortHolder> copiedPortHolders = viewHolder.getPortAdapter().getPorts();
                    if (copiedPortHolders != null) {
                        startActivityForResult(
                                new Intent(this, EvaluatePhotoActivity.class)
                                        .putExtra("action", "evaluate")
                                        .putExtra("draft", evaluateHolder.getReview_remark())
                                        .putExtra("photoHolders", (Serializable) evaluatePhotos)
                                        .putExtra("portHolders", (Serializable) copiedPortHolders), requestRemark);
                    } else {
                        showMessage("请先选择航线获取港口列表");
                    }
                }
                break;
            case R.id.evaluate_times://第几次乘坐
                startActivityForResult(
                        new Intent(this, ListActivity.class)
                                .putExtra("action", "times"), requestTimes);
                break;
            case R.id.evaluate_together://结伴方式
                startActivityForResult(
                        new Intent(this, ListActivity.class)
                                .putExtra("action", "together"), requestTogether);
                break;
            // Each detail text editor below needs its radio score to be set first. The score stays
            // 0 until onCheckedChanged records a choice, so a 0 here means the user has not rated
            // that part yet.
            case R.id.evaluate_delicacy://美味
                if (evaluateHolder.getReview_delicacy_score() == 0) {
                    ToastUtils.showToast(this, ratingRequiredMessage);
                } else {
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "delicacy")
                                    .putExtra("draft", evaluateHolder.getReview_delicacy_content()), requestDelicacy);
                }
                break;
            case R.id.evaluate_utility://实用
                if (evaluateHolder.getReview_utility_score() == 0) {
                    ToastUtils.showToast(this, ratingRequiredMessage);
                } else {
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "utility")
                                    .putExtra("draft", evaluateHolder.getReview_utility_content()), requestUtility);
                }
                break;
            case R.id.evaluate_activity://活动
                if (evaluateHolder.getReview_activity_score() == 0) {
                    ToastUtils.showToast(this, ratingRequiredMessage);
                } else {
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "activity")
                                    .putExtra("draft", evaluateHolder.getReview_activity_content()), requestActivity);
                }
                break;
            case R.id.evaluate_travel://旅行
                if (evaluateHolder.getReview_travel_score() == 0) {
                    ToastUtils.showToast(this, ratingRequiredMessage);
                } else {
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "travel")
                                    .putExtra("draft", evaluateHolder.getReview_travel_content()), requestTravel);
                }
                break;
            case R.id.evaluate_quality://服务质量
                if (evaluateHolder.getReview_quality_score() == 0) {
                    ToastUtils.showToast(this, ratingRequiredMessage);
                } else {
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "quality")
                                    .putExtra("draft", evaluateHolder.getReview_quality_content()), requestQuality);
                }
                break;
            case R.id.evaluate_capability://跨界综合能力
                if (evaluateHolder.getReview_capability_score() == 0) {
                    ToastUtils.showToast(this, ratingRequiredMessage);
                } else {
                    startActivityForResult(
                            new Intent(this, ListActivity.class)
                                    .putExtra("action", "capability")
                                    .putExtra("draft", evaluateHolder.getReview_capability_content()), requestCapability);
                }
                break;
            // The cabin-type picker gets only the saved cabin number as its draft; the catalog
            // value comes back through separate extras.
            case R.id.evaluate_cabin_type://舱房类别
                startActivityForResult(
                        new Intent(this, CabinNumActivity.class)
                                .putExtra("action", "cabinType")
                                .putExtra("draft", evaluateHolder.getReview_cabin_number()), requestCabinType);
                break;
            case R.id.evaluate_cabin://舱房
                if (evaluateHolder.getReview_cabin_score() == 0) {
                    ToastUtils.showToast(this, ratingRequiredMessage);
                } else {
                    startActivityForResult(
                            new Intent(this, CabinActivity.class)
                                    .putExtra("action", "cabin")
                                    .putExtra("draft", evaluateHolder.getReview_cabin_content())
                                    .putExtra("photoHolders", (Serializable) cabinPhotos), requestCabin);
                }
                break;
            // The tips editor opens without any rating check, unlike the scored detail rows above.
            case R.id.evaluate_tip://实用锦囊
                startActivityForResult(
                        new Intent(this, ListActivity.class)
                                .putExtra("action", "tip")
                                .putExtra("draft", evaluateHolder.getReview_tips()), requestTip);
                break;
            // Checks run in a fixed order before anything is sent: route id tag present, port
            // adapter present, both JSON strings built, at least one general photo, at least one
            // cabin photo, and no submission already running. The first check that fails shows its
            // message and stops.
            case R.id.evaluate_submit://提交点评
                int userId = BaseApplication.getInstance().getUserId();
                final Object tagInfo = viewHolder.routeText.getTag();
                if (tagInfo != null) {
                    //assemble
                    final String reviewTitle = viewHolder.titleText.getText().toString();
                    // The title is copied from the view into the model just before encoding, so
                    // the JSON carries what is on screen even if the model was not updated.
                    evaluateHolder.setReview_theme(reviewTitle);
                    String jsonReview = reviewEncoder.buildEvaluateJson(this, evaluateHolder);
                    if (viewHolder.getPortAdapter() == null) {
                        showMessage("请先选择航线获取港口列表");
                        break;
                    }
                    String jsonPort = reviewEncoder.buildPortsJson(this, viewHolder.getPortAdapter().getPorts());

                    if (jsonReview != null && jsonPort != null) {
                        if (evaluatePhotos != null && evaluatePhotos.size() != 0) {
                            if (cabinPhotos != null && cabinPhotos.size() != 0) {
                                if (submitTask == null) {
                                    // The tag is always an Integer here, because both places that
                                    // set it, loadDraft and the route branch of onActivityResult,
                                    // store an int route id.
                                    int routeId = (Integer) tagInfo;
                                    submitTask = new RequestTask<PushReturnModel>(PushReturnModel.class,
                                            SoapApi.getPushReviewParams(userId, routeId, jsonReview, jsonPort),
                                            new ResultCallback<PushReturnModel>() {
                                                @Override
                                                public void onResult(PushReturnModel result) {
                                                    if (result.isSuccess()) {
                                                        // The new review's id is taken from the first data
                                                        // entry and parsed as an int; text that is not
                                                        // numeric would throw NumberFormatException here.
                                                        String id = result.getData().get(0).getIdent();
                                                        reviewId = Integer.valueOf(id);

                                                        //拼接出一个完整的load
                                                        if (uploadPhotos == null) {
                                                            uploadPhotos = new ArrayList<PhotoHolder>();
                                                        } else {
                                                            uploadPhotos.clear();
                                                        }

                                                        if (evaluatePhotos != null)
                                                            uploadPhotos.addAll(evaluatePhotos);
                                                        if (cabinPhotos != null)
                                                            uploadPhotos.addAll(cabinPhotos);

                                                        //上传图片
                                                        try {
                                                            // Uploads every photo against the new review id. The
                                                            // callback's showMessage is treated as the end of
                                                            // the upload: it drops the progress dialog, opens
                                                            // the personal review page for reviewId and closes
                                                            // this screen, whatever text it receives.
                                                            new PhotoUploader(getActivityContext()).uploadPhotos(
                                                                    reviewId,
                                                                    "storeReview_ReviewPhotoUploadAndAddnew",
                                                                    uploadPhotos, new UploadCallback() {
                                                                        @Override
                                                                        public void showMessage(String result) {
                                                                            dismissProgressDialog();
                                                                            startActivity(
                                                                                    new Intent(
                                                                                            getActivityContext(),
                                                                                            EvaluatePersonalActivity.class
                                                                                    ).putExtra(
                                                                                            "ident_review",
                                                                                            reviewId
                                                                                    )
                                                                            );
                                                                            finish();
                                                                        }

                                                                        @Override
                                                                        public void onProgress(String progress, int total, int completed) {
                                                                            showProgressDialog("上传点评图片", progress, total, completed);
                                                                        }
                                                                    }
                                                            );
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                            showMessage(ex.toString());
                                                            dismissProgressDialog();
                                                            finish();
                                                        }
                                                    } else {
                                                        showMessage(result.getError());
                                                    }
                                                    // Reset on success and on failure alike, so after a
                                                    // failed result the user can tap submit again.
                                                    submitTask = null;
                                                }
                                            });
                                    submitTask.start();
                                } else {
                                    showMessage("点评信息正在提交，请勿重复操作");
                                }
                            } else {
                                showMessage("未添加舱房照片或照片信息丢失，请尝试重新添加");
                            }
                        } else {
                            showMessage("未添加点评照片或照片信息丢失，请尝试重新添加");
                        }
                    }
                } else {
                    showMessage("航线信息丢失，请重新选择航线");
                }
                break;
        }
    }

    /**
     * Applies a sub-screen's result to both the view and the model, then saves the whole holder as
     * the draft. Cancelled results are ignored. The generic "result" string is read for every
     * request code, even where a branch uses other extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            final String result = data.getStringExtra("result");
            // A new company makes the ship, date and route stale. They are blanked in the views
            // and nulled in the model, and clearRoute also drops the saved route id and ports.
            if (requestCode == requestCruise) {
                viewHolder.cruisesText.setText(result);
                //clear in view holder
                viewHolder.shipText.setText("");
                viewHolder.lottedText.setText("");
                viewHolder.routeText.setText("");
                //clear in model
                evaluateHolder.setReview_cruises(result);
                clearRoute();
                evaluateHolder.setReview_ship(null);
                evaluateHolder.setReview_lotted(null);
                evaluateHolder.setReview_routes(null);
            } else if (requestCode == requestShip) {
                viewHolder.shipText.setText(result);
                //clear in view holder
                viewHolder.lottedText.setText("");
                viewHolder.routeText.setText("");
                //clear in model
                evaluateHolder.setReview_ship(result);
                clearRoute();
                evaluateHolder.setReview_lotted(null);
                evaluateHolder.setReview_routes(null);
            } else if (requestCode == requestDate) {
                int chosenYear = data.getIntExtra("year", 0);
                int chosenMonth = data.getIntExtra("month", 0);
                int chosenDay = data.getIntExtra("day", 0);
                // Builds the display text the route button parses later; storing the DateHolder
                // tag lets the route picker skip that parsing.
                String dateText = chosenYear + "年" + chosenMonth + "月";
                viewHolder.lottedText.setText(dateText);
                viewHolder.routeText.setText("");
                //tag to save values
                viewHolder.lottedText.setTag(new ListActivity.DateHolder(chosenYear, chosenMonth));
                //model
                evaluateHolder.setReview_lotted(viewHolder.lottedText.getText().toString());
                evaluateHolder.setReview_routes(null);
            } else if (requestCode == requestRoute) {
                // Only the first route detail is used: its name is shown, and its id is parsed to
                // an int that drives loadPorts, the routeText tag and the saved route id. The
                // sailing date in the model is then replaced by that route's stock lot date.
                LottedDetailsBean lottedDetailsBean = (LottedDetailsBean) data.getSerializableExtra("serializable");
                viewHolder.routeText.setText(lottedDetailsBean.getRouteDetails().get(0).getRoute_name());
                //view-model
                evaluateHolder.setReview_routes(viewHolder.routeText.getText().toString());

                int routeId = Integer.valueOf(lottedDetailsBean.getRouteDetails().get(0).getIdent_route());
                loadPorts(routeId);
                viewHolder.routeText.setTag(routeId);
                draftStore.saveRouteId(this, routeId);
                evaluateHolder.setReview_lotted(lottedDetailsBean.getRouteDetails().get(0).getStock_lot_date());

                //route has changed, clear photo holders
                if (evaluatePhotos != null)
                    evaluatePhotos.clear();
            } else if (requestCode == requestTitle) {
                viewHolder.titleText.setText(result);
                //draft
                evaluateHolder.setReview_theme(result);
            } else if (requestCode == requestRemark) {
                viewHolder.remarkText.setText(result);
                //model
                evaluateHolder.setReview_remark(result);
                //photo holders
                evaluatePhotos = (List<PhotoHolder>) data.getSerializableExtra("photoList");
                draftStore.saveGeneralPhotos(this, evaluatePhotos);
            } else if (requestCode == requestTimes) {
                viewHolder.timesText.setText(result);
                evaluateHolder.setReview_frequency(result);
            } else if (requestCode == requestTogether) {
                viewHolder.togetherText.setText(result);
                evaluateHolder.setReview_partner(result);
            } else if (requestCode == requestDelicacy) {
                viewHolder.delicacyText.setText(result);
                evaluateHolder.setReview_delicacy_content(result);
            } else if (requestCode == requestUtility) {
                evaluateHolder.setReview_utility_content(result);
                viewHolder.utilityText.setText(result);
            } else if (requestCode == requestActivity) {
                evaluateHolder.setReview_activity_content(result);
                viewHolder.activityText.setText(result);
            } else if (requestCode == requestTravel) {
                viewHolder.travelText.setText(result);
                evaluateHolder.setReview_travel_content(result);
            } else if (requestCode == requestQuality) {
                viewHolder.qualityText.setText(result);
                evaluateHolder.setReview_quality_content(result);
            } else if (requestCode == requestCapability) {
                viewHolder.capabilityText.setText(result);
                evaluateHolder.setReview_capability_content(result);
            } else if (requestCode == requestCabinType) {
                String type = data.getStringExtra("cabinType");
                String num = data.getStringExtra("cabinNum");
                evaluateHolder.setReview_cabin_catalog(type);
                evaluateHolder.setReview_cabin_number(num);
                // Shown as catalog and number joined by a hyphen, while the model keeps the two
                // values in separate fields.
                viewHolder.cabinTypeText.setText(type + "-" + num);
            } else if (requestCode == requestCabin) {
                viewHolder.cabinText.setText(result);
                evaluateHolder.setReview_cabin_content(result);
                // Like general photos, the returned cabin list fully replaces the old one and is
                // saved separately from the holder.
                cabinPhotos = (List<PhotoHolder>) data.getSerializableExtra("photoList");
                draftStore.saveCabinPhotos(this, cabinPhotos);
            } else if (requestCode == requestTip) {
                viewHolder.tipText.setText(result);
                evaluateHolder.setReview_tips(result);
            } else if (requestCode == requestPort) {
                // The position sent out in onPortClick comes back here, so the text lands on the
                // same port entry; the updated list is then saved.
                int pos = data.getIntExtra("position", 0);
                viewHolder.setPortContent(result, pos);

                draftStore.savePorts(this, viewHolder.getPortAdapter().getPorts());
            }

            //draft
            draftStore.saveEvaluate(this, evaluateHolder);
        }
    }

    /**
     * The float rating is cut down to an int before it is stored, so 3.5 stars is saved as 3; each
     * change is saved at once.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean byUser) {
        evaluateHolder.setReview_star((int) rating);
        draftStore.saveEvaluate(this, evaluateHolder);
    }

    /**
     * Finds the index of the checked button among the group's children and turns it into a score
     * of 3 minus that index: the first button gives 3, the second 2 and the third 1. The group's
     * id decides which score field receives it, and the draft is saved after every change.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        int count = radioGroup.getChildCount();
        int pos = -1;
        for (int i = 0; i < count; i++) {
            if (radioGroup.getChildAt(i).getId() == id) {
                pos = i;
            }
        }
        switch (radioGroup.getId()) {
            case R.id.evaluate_delicacy_score:
                evaluateHolder.setReview_delicacy_score(3 - pos);
                break;
            case R.id.evaluate_utility_score:
                evaluateHolder.setReview_utility_score(3 - pos);
                break;
            case R.id.evaluate_activity_score:
                evaluateHolder.setReview_activity_score(3 - pos);
                break;
            case R.id.travel_score:
                evaluateHolder.setReview_travel_score(3 - pos);
                break;
            case R.id.evaluate_quality_score:
                evaluateHolder.setReview_quality_score(3 - pos);
                break;
            case R.id.evaluate_capability_score:
                evaluateHolder.setReview_capability_score(3 - pos);
                break;
            case R.id.evaluate_cabin_score:
                evaluateHolder.setReview_cabin_score(3 - pos);
                break;
        }
        draftStore.saveEvaluate(this, evaluateHolder);
    }

    //-- port listener
    @Override
    public void onPortClick(View view, int position) {
        // A port's text editor opens only after that port has a nonzero travel score. Its position
        // travels with the request so the result updates the same entry.
        if (viewHolder.getPortAdapter().getPorts().get(position).getTravel_score() == 0) {
            ToastUtils.showToast(this, ratingRequiredMessage);
        } else {
            startActivityForResult(
                    new Intent(this, ListActivity.class)
                            .putExtra("action", "port")
                            .putExtra("position", position)
                            .putExtra(
                                    "draft",
                                    viewHolder.getPortAdapter().getPorts().get(position).getTravel_content()
                            ),
                    requestPort
            );
        }
    }

    /**
     * Called by the port adapter when its entries change, for example when a port score is set;
     * the whole list is saved, so port edits survive a restart.
     */
    @Override
    public void onPortsChanged(List<PortHolder> newHolders) {
        draftStore.savePorts(this, newHolders);
    }

}
