/*
 * Finds and wires the widgets of the write-review form so both write screens share one lookup
 * path. Each init method first looks up its value texts, rating bar or score groups, then
 * registers the screen's listeners on the row ids of its own layout. The bind methods then fill
 * those views from an EvaluateHolder, so the matching init methods must run before any bind. Port
 * rows go through a separate RecyclerView adapter, which setPortContent later edits in place.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.EvaluateHolder;
import com.garvaza.cruise.model.review.PortDockedModel;

/**
 * The views of the write-review form, for both write screens. EvaluateBuildActivity uses
 * getContentView and the init*Views / bind* methods; EvaluateBuildWithoutDraftActivity uses
 * getLayout and initRating / initScores / initInfoViews / initExtraViews. The two layouts have
 * their own row ids (which the screens' click switches name) but share the ids of the value texts.
 */
public class EvaluateViews {
    /**
     * Value texts, set by the find helpers; each stays null until the init method that looks it up
     * has run.
     */
    TextView cruisesText;
    TextView shipText;
    TextView lottedText;
    TextView routeText;
    TextView titleText;
    TextView remarkText;
    TextView timesText;
    TextView togetherText;
    TextView delicacyText;
    TextView utilityText;
    TextView activityText;
    TextView travelText;
    TextView qualityText;
    TextView capabilityText;
    TextView cabinTypeText;
    TextView cabinText;
    TextView tipText;
    // The same views under the names the draft-less screen uses.
    TextView cruiseText;
    TextView dateText;
    TextView tipsText;

    /**
     * Set by findBaseViews, which also attaches the screen's rating listener.
     */
    RatingBar starBar;
    /**
     * Score groups; each gets the screen's checked listener when found, so one listener serves all
     * seven and must tell them apart by group id.
     */
    RadioGroup delicacyGroup;
    RadioGroup utilityGroup;
    RadioGroup activityGroup;
    RadioGroup travelGroup;
    RadioGroup qualityGroup;
    RadioGroup capabilityGroup;
    RadioGroup cabinGroup;

    /**
     * Replaced on every showPorts call; setPortContent edits the port list this adapter holds.
     */
    private PortAdapter portAdapter;

    /**
     * All lookups search the activity's current views, so this layout must be in place before
     * initRatingViews, initScoreViews, initDetailViews and initClickViews run.
     */
    public int getContentView() {
        return R.layout.activity_evaluate_builder;
    }

    /**
     * Holds the row ids ending in _ll and the score ids ending in _radioGroup that the draft-less
     * init methods look up.
     */
    public int getLayout() {
        return R.layout.activity_evaluate_builder_without_draft;
    }

    //-- EvaluateBuildActivity

    /**
     * Cruise, ship, date, route, title and remark rows, and the star rating.
     */
    public void initRatingViews(Activity activity, View.OnClickListener clickListener, RatingBar.OnRatingBarChangeListener ratingListener) {
        // One click listener serves every row, so the screen must switch on the clicked view's id.
        findBaseViews(activity, ratingListener);
        setClickListener(activity, clickListener, R.id.evaluate_cruises, R.id.evaluate_ship, R.id.evaluate_lotted,
                R.id.evaluate_route, R.id.evaluate_title, R.id.evaluate_remark);
    }

    /**
     * The six scored topics: their score groups and their text rows.
     */
    public void initScoreViews(Activity activity, View.OnClickListener clickListener, RadioGroup.OnCheckedChangeListener checkedListener) {
        // The topic texts are found here rather than with the details, so bindDetailInfo also
        // depends on this method having run.
        findScoreViews(activity);
        delicacyGroup = findGroup(activity, R.id.evaluate_delicacy_score, checkedListener);
        utilityGroup = findGroup(activity, R.id.evaluate_utility_score, checkedListener);
        activityGroup = findGroup(activity, R.id.evaluate_activity_score, checkedListener);
        travelGroup = findGroup(activity, R.id.travel_score, checkedListener);
        qualityGroup = findGroup(activity, R.id.evaluate_quality_score, checkedListener);
        capabilityGroup = findGroup(activity, R.id.evaluate_capability_score, checkedListener);
        setClickListener(activity, clickListener, R.id.evaluate_delicacy, R.id.evaluate_utility, R.id.evaluate_activity,
                R.id.evaluate_travel, R.id.evaluate_quality, R.id.evaluate_capability);
    }

    /**
     * Times, company, cabin (type, score, text) and tip rows.
     */
    public void initDetailViews(Activity activity, View.OnClickListener clickListener, RadioGroup.OnCheckedChangeListener checkedListener) {
        findDetailViews(activity);
        // The cabin score group is found with the details, not with the six topics, so
        // bindScoreInfo needs both initScoreViews and this method first.
        cabinGroup = findGroup(activity, R.id.evaluate_cabin_score, checkedListener);
        setClickListener(activity, clickListener, R.id.evaluate_times, R.id.evaluate_together, R.id.evaluate_cabin_type,
                R.id.evaluate_cabin, R.id.evaluate_tip);
    }

    /**
     * The submit button shares the screen's click listener, which has to tell it apart from the
     * rows by id.
     */
    public void initClickViews(Activity activity, View.OnClickListener clickListener) {
        setClickListener(activity, clickListener, R.id.evaluate_submit);
    }

    /**
     * Needs initRatingViews or initRating first. Each holder value goes straight to setText, so a
     * null value leaves that row empty.
     */
    public void bindBaseInfo(EvaluateHolder holder) {
        cruisesText.setText(holder.getReview_cruises());
        shipText.setText(holder.getReview_ship());
        lottedText.setText(holder.getReview_lotted());
        routeText.setText(holder.getReview_routes());
        titleText.setText(holder.getReview_theme());
        remarkText.setText(holder.getReview_remark());
        starBar.setRating(holder.getReview_star());
    }

    /**
     * Scores outside 1 to 3, such as an unscored 0, leave a group untouched, so a choice checked
     * earlier is not cleared.
     */
    public void bindScoreInfo(EvaluateHolder holder) {
        checkScore(delicacyGroup, holder.getReview_delicacy_score());
        checkScore(utilityGroup, holder.getReview_utility_score());
        checkScore(activityGroup, holder.getReview_activity_score());
        checkScore(travelGroup, holder.getReview_travel_score());
        checkScore(qualityGroup, holder.getReview_quality_score());
        checkScore(capabilityGroup, holder.getReview_capability_score());
        checkScore(cabinGroup, holder.getReview_cabin_score());
    }

    /**
     * The content texts of the six topics come from findScoreViews, so this needs the score
     * lookups as well as the detail lookups.
     */
    public void bindDetailInfo(EvaluateHolder holder) {
        timesText.setText(holder.getReview_frequency());
        togetherText.setText(holder.getReview_partner());
        delicacyText.setText(holder.getReview_delicacy_content());
        utilityText.setText(holder.getReview_utility_content());
        activityText.setText(holder.getReview_activity_content());
        travelText.setText(holder.getReview_travel_content());
        qualityText.setText(holder.getReview_quality_content());
        capabilityText.setText(holder.getReview_capability_content());
        // Shown as "type-number", as the cabin type result sets it.
        if (holder.getReview_cabin_catalog() != null) {
            cabinTypeText.setText(holder.getReview_cabin_catalog() + "-" + holder.getReview_cabin_number());
        }
        cabinText.setText(holder.getReview_cabin_content());
        tipText.setText(holder.getReview_tips());
    }

    //-- EvaluateBuildWithoutDraftActivity

    public void initRating(Activity activity, View.OnClickListener clickListener, RatingBar.OnRatingBarChangeListener ratingListener) {
        // Same lookups as initRatingViews; only the row ids differ, and the add-port-photo button
        // shares the click listener.
        findBaseViews(activity, ratingListener);
        setClickListener(activity, clickListener, R.id.evaluate_cruise_ll, R.id.evaluate_ship_ll, R.id.evaluate_date_ll,
                R.id.evaluate_route_ll, R.id.evaluate_title_ll, R.id.btn_addPortPhoto);
    }

    public void initScores(Activity activity, View.OnClickListener clickListener, RadioGroup.OnCheckedChangeListener checkedListener) {
        // Same text lookups as initScoreViews, with the draft-less layout's group ids.
        findScoreViews(activity);
        delicacyGroup = findGroup(activity, R.id.evaluate_delicacy_score_radioGroup, checkedListener);
        utilityGroup = findGroup(activity, R.id.evaluate_utility_score_radioGroup, checkedListener);
        activityGroup = findGroup(activity, R.id.evaluate_activity_score_radioGroup, checkedListener);
        travelGroup = findGroup(activity, R.id.evaluate_travel_score_radioGroup, checkedListener);
        qualityGroup = findGroup(activity, R.id.evaluate_quality_score_radioGroup, checkedListener);
        capabilityGroup = findGroup(activity, R.id.evaluate_capability_score_radioGroup, checkedListener);
        setClickListener(activity, clickListener, R.id.evaluate_delicacy_ll, R.id.evaluate_utility_ll, R.id.evaluate_activity_ll,
                R.id.evaluate_travel_ll, R.id.evaluate_quality_ll, R.id.evaluate_capability_ll);
    }

    public void initInfoViews(Activity activity, View.OnClickListener clickListener, RadioGroup.OnCheckedChangeListener checkedListener) {
        // As in initDetailViews, the cabin score group is set up with the details, and tipsText
        // ends up as the same view as tipText.
        findDetailViews(activity);
        cabinGroup = findGroup(activity, R.id.evaluate_cabin_score_radioGroup, checkedListener);
        setClickListener(activity, clickListener, R.id.evaluate_times_ll, R.id.evaluate_together_ll, R.id.evaluate_cabin_type_ll,
                R.id.evaluate_cabin_ll, R.id.evaluate_tips_ll);
    }

    public void initExtraViews(Activity activity, View.OnClickListener clickListener) {
        // Registers the click listener on the push row of the draft-less layout only.
        setClickListener(activity, clickListener, R.id.evaluate_push_ll);
    }

    //-- ports, both screens

    /**
     * Lists the route's ports in a new adapter, replacing any shown before.
     */
    public void showPorts(Activity activity, PortDockedModel model, PortListener listener) {
        // A fresh adapter on each call, so later positions given to setPortContent index the
        // latest model.
        portAdapter = new PortAdapter(model, listener);
        RecyclerView portList = (RecyclerView) activity.findViewById(R.id.evaluate_port_list);
        portList.setLayoutManager(new LinearLayoutManager(activity));
        // With nested scrolling off, the port list does not scroll on its own inside its parent.
        portList.setNestedScrollingEnabled(false);
        portList.setAdapter(portAdapter);
    }

    /**
     * Null until showPorts has run.
     */
    public PortAdapter getPortAdapter() {
        return portAdapter;
    }

    /**
     * Needs showPorts first and a position inside the adapter's port list; it writes into the held
     * model entry and redraws only that row.
     */
    public void setPortContent(String content, int position) {
        portAdapter.getPorts().get(position).setTravel_content(content);
        portAdapter.notifyItemChanged(position);
    }

    //-- lookups

    private void findBaseViews(Activity activity, RatingBar.OnRatingBarChangeListener ratingListener) {
        cruisesText = (TextView) activity.findViewById(R.id.evaluate_cruises_text);
        // Both names hold one view, so text set through either shows in the same place; the same
        // holds for dateText and tipsText below.
        cruiseText = cruisesText;
        shipText = (TextView) activity.findViewById(R.id.evaluate_ship_text);
        lottedText = (TextView) activity.findViewById(R.id.evaluate_lotted_text);
        dateText = lottedText;
        routeText = (TextView) activity.findViewById(R.id.evaluate_route_text);
        titleText = (TextView) activity.findViewById(R.id.evaluate_title_text);
        remarkText = (TextView) activity.findViewById(R.id.evaluate_remark_text);
        starBar = (RatingBar) activity.findViewById(R.id.evaluate_star);
        starBar.setOnRatingBarChangeListener(ratingListener);
    }

    private void findScoreViews(Activity activity) {
        delicacyText = (TextView) activity.findViewById(R.id.evaluate_delicacy_text);
        utilityText = (TextView) activity.findViewById(R.id.evaluate_utility_text);
        activityText = (TextView) activity.findViewById(R.id.evaluate_activity_text);
        travelText = (TextView) activity.findViewById(R.id.evaluate_travel_text);
        qualityText = (TextView) activity.findViewById(R.id.evaluate_quality_text);
        capabilityText = (TextView) activity.findViewById(R.id.evaluate_capability_text);
    }

    private void findDetailViews(Activity activity) {
        timesText = (TextView) activity.findViewById(R.id.evaluate_times_text);
        togetherText = (TextView) activity.findViewById(R.id.evaluate_together_text);
        cabinTypeText = (TextView) activity.findViewById(R.id.evaluate_cabin_type_text);
        cabinText = (TextView) activity.findViewById(R.id.evaluate_cabin_text);
        tipText = (TextView) activity.findViewById(R.id.evaluate_tip_text);
        tipsText = tipText;
    }

    /**
     * The id must exist in the current layout, since the listener is set on the looked-up view at
     * once.
     */
    private RadioGroup findGroup(Activity activity, int id, RadioGroup.OnCheckedChangeListener checkedListener) {
        RadioGroup group = (RadioGroup) activity.findViewById(id);
        group.setOnCheckedChangeListener(checkedListener);
        return group;
    }

    /**
     * Every id gets the same listener instance; an id missing from the layout makes the lookup
     * return null before the listener is set.
     */
    private void setClickListener(Activity activity, View.OnClickListener clickListener, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).setOnClickListener(clickListener);
        }
    }

    /**
     * Children 0, 1 and 2 stand for scores 3, 2 and 1; an unscored group (0) stays unchecked.
     */
    private void checkScore(RadioGroup group, int score) {
        // Example: score 2 gives index 3 - 2 = 1, the middle child. The range check keeps the
        // index at 0, 1 or 2.
        if (score > 0 && score <= 3) {
            group.check(group.getChildAt(3 - score).getId());
        }
    }
}
