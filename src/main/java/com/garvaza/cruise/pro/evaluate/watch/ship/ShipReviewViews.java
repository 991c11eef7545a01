/*
 * Binds the ship review screen: toolbar, header summary, filter lists and the review list. Every
 * header and filter value comes from the first entry of the FamilyModel data. Scores and counts
 * arrive as numeric strings and are parsed here. The activity must set getLayoutId's layout first
 * and must call bindRecycler before bindReviews. The bind methods look their views up in that
 * layout, and bindReviews uses the recyclerView field that bindRecycler sets.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.FamilyModel;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShipReviewViews{

    public RecyclerView recyclerView;
    /**
     * Replaced by bindReviews on each call, and null before the first.
     */
    public ReviewListAdapter reviewAdapter;
    /**
     * Kept in a field so the category radio listener can swap its list.
     */
    FilterAdapter filterAdapter;

    public int getLayoutId() {
        return R.layout.ship_evaluate_display_activity;
    }

    public void bindToolbar(final Activity activity) {
        ImageButton back = (ImageButton) activity.findViewById(R.id.back_btn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        TextView summaryText = (TextView) activity.findViewById(R.id.title_view);
        summaryText.setText("点评展示");
    }

    public void bindSummary(Activity activity, FamilyModel familyModel, View.OnClickListener click) {
        ImageView bigBannerImage=(ImageView)activity.findViewById(R.id.big_banner);
        // Only the first summary entry is used, so the data list must be non-empty.
        ImageLoader.getInstance().displayImage((familyModel.getData().get(0).getShip_photo()), bigBannerImage, ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeListener(ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP));

        TextView summaryCountText = (TextView) activity.findViewById(R.id.header_summary_number);
        final TextView postCount = (TextView) activity.findViewById(R.id.header_post_number);
        final TextView shipNameText = (TextView) activity.findViewById(R.id.header_ship_name);
        TextView summaryContentText = (TextView) activity.findViewById(R.id.summary_content);

        // The review count gets a fixed suffix; the score and ship name are shown as sent.
        postCount.setText(familyModel.getData().get(0).getReview_number() + "条点评");
        summaryCountText.setText(familyModel.getData().get(0).getReview_score());
        shipNameText.setText(familyModel.getData().get(0).getShip_name());

        // The remark is Base64 text, decoded with the platform default charset. Tags and entities
        // are then stripped, so "<p>A&amp;B</p>" shows as "AB".
        if (!TextUtils.isEmpty(familyModel.getData().get(0).getShip_remark())) {
            // Only reached for a non-empty remark; otherwise the summary text keeps whatever the
            // layout holds.
            byte[] decodeBytes = Base64.decode(familyModel.getData().get(0).getShip_remark(), Base64.DEFAULT);
            String decodeString = new String(decodeBytes);

            String patternName = "<[^>]*>";
            String patternUrl = "&[^;]*;";
            String summary = decodeString.replaceAll(patternName, "");
            String summary_html = summary.replaceAll(patternUrl, "");
            summaryContentText.setText(summary_html);
        }

        //星星
        float s = Float.valueOf(familyModel.getData().get(0).getReview_score());
        RatingBar score = (RatingBar) activity.findViewById(R.id.header_score_bar);
        score.setNumStars(5);
        score.setMax(50);
        // Five stars over a max of 50 gives ten progress units per star, so a score of 3.5 becomes
        // progress 35 and shows three and a half stars.
        score.setProgress((int) (s * 10));


        TextView scoreTasteText = (TextView) activity.findViewById(R.id.taste_score_text);
        TextView scoreServiceText = (TextView) activity.findViewById(R.id.service_score_text);
        TextView scoreEntertainmentText = (TextView) activity.findViewById(R.id.entertainment_score_text);
        TextView scoreTravelText = (TextView) activity.findViewById(R.id.travel_score_text);
        TextView scoreQualityText = (TextView) activity.findViewById(R.id.quality_score_text);
        TextView scoreSpecialText = (TextView) activity.findViewById(R.id.special_score_text);
        // Images are indexed by score minus one, so each sub-score must be 1, 2 or 3: 1 picks
        // star_good, 2 star_average and 3 star_bad.
        int[] images = {R.drawable.star_good, R.drawable.star_average, R.drawable.star_bad};
        // textViews and scores are parallel arrays. They pair taste with delicacy, service with
        // utility, entertainment with activity, travel with travel, quality with quality, and
        // special with capability.
        TextView[] textViews = {scoreTasteText, scoreServiceText, scoreEntertainmentText, scoreTravelText, scoreQualityText, scoreSpecialText};
        int[] scores = {Integer.valueOf(familyModel.getData().get(0).getReview_delicacy_score()), Integer.valueOf(familyModel.getData().get(0).getReview_utility_score()),
                Integer.valueOf(familyModel.getData().get(0).getReview_activity_score()), Integer.valueOf(familyModel.getData().get(0).getReview_travel_score()),
                Integer.valueOf(familyModel.getData().get(0).getReview_quality_score()), Integer.valueOf(familyModel.getData().get(0).getReview_capability_score())};
        for (int i = 0; i < textViews.length; i++) {
            Drawable img_good = activity.getResources().getDrawable(images[scores[i] - 1]);
            // setCompoundDrawables needs explicit bounds, so each icon is sized to its minimum
            // width and height before it is placed right of the text.
            img_good.setBounds(0, 0, img_good.getMinimumWidth(), img_good.getMinimumHeight());
            textViews[i].setCompoundDrawables(null, null, img_good, null);
        }


        ImageView moreButton = (ImageView) activity.findViewById(R.id.header_write_more);
        // A null listener leaves the write button without a click handler.
        if (click != null) {
            moreButton.setOnClickListener(click);
        }
    }


    public void bindFilters(Activity activity, FamilyModel familyModel, FilterListener listener) {


        List<FilterItem> star_items = new ArrayList<>();
        List<FamilyModel.DataBean.ReviewStarBean> star_beans = familyModel.getData().get(0).getReview_star();
        // A category's total is the sum of its counts and is stored in each of its items as the
        // bar maximum. With counts 3, 5 and 2, each of the three star items gets a total of 10.
        int stars_total = 0;
        for (int i = 0; i < star_beans.size(); i++) {
            stars_total += Integer.valueOf(star_beans.get(i).getValue());
        }
        // A second pass is needed because every item carries the finished total.
        for (int i = 0; i < star_beans.size(); i++) {
            FilterItem item = new FilterItem();
            item.category = "star";
            item.selected = false;
            item.total = stars_total;
            item.label = star_beans.get(i).getKey();
            item.count = Integer.valueOf(star_beans.get(i).getValue());
            star_items.add(item);
        }

        List<FilterItem> partner_items = new ArrayList<>();
        // Partner and cabin lists are built the same way from their own beans.
        List<FamilyModel.DataBean.ReviewPartnerBean> partner_beans = familyModel.getData().get(0).getReview_partner();
        int partner_total = 0;
        for (int i = 0; i < partner_beans.size(); i++) {
            partner_total += Integer.valueOf(partner_beans.get(i).getValue());
        }
        for (int i = 0; i < partner_beans.size(); i++) {
            FilterItem item = new FilterItem();
            item.category = "partner";
            item.selected = false;
            item.total = partner_total;
            item.label = partner_beans.get(i).getKey();
            item.count = Integer.valueOf(partner_beans.get(i).getValue());
            partner_items.add(item);
        }

        List<FilterItem> cabin_items = new ArrayList<>();
        List<FamilyModel.DataBean.ReviewCabinBean> cabin_beans = familyModel.getData().get(0).getReview_cabin();
        int cabin_total = 0;
        for (int i = 0; i < cabin_beans.size(); i++) {
            cabin_total += Integer.valueOf(cabin_beans.get(i).getValue());
        }
        for (int i = 0; i < cabin_beans.size(); i++) {
            FilterItem item = new FilterItem();
            item.category = "cabin";
            item.selected = false;
            item.total = cabin_total;
            item.label = cabin_beans.get(i).getKey();
            item.count = Integer.valueOf(cabin_beans.get(i).getValue());
            cabin_items.add(item);
        }

        RecyclerView filterList = (RecyclerView) activity.findViewById(R.id.header_filter_list);
        // The list opens on the star group, to match the first radio button checked below.
        filterAdapter = new FilterAdapter(star_items);
        filterAdapter.setListener(listener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        filterList.setItemAnimator(new DefaultItemAnimator());
        filterList.setLayoutManager(layoutManager);
        filterList.setAdapter(filterAdapter);
        // The index into groups matches the radio child order: child 0 is star, 1 is partner and 2
        // is cabin. The group must have no more than three children.
        final List<FilterItem>[] groups = new List[]{star_items, partner_items, cabin_items};

        RadioGroup rg = (RadioGroup) activity.findViewById(R.id.header_filter_group);
        // The listener set below is attached after this check, so it does not fire for the initial
        // selection.
        rg.check(rg.getChildAt(0).getId());
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        // The same list objects are reused on each switch, so selections made
                        // earlier reappear.
                        filterAdapter.updateItems(groups[i]);
                        break;
                    }
                }
            }
        });
    }


    public void bindReviews(ReviewModel model, ShipReviewClickListener click, ShipReviewSelectListener select) {
        // A new adapter is made for every result. It gets the item listener from the constructor
        // and the collect listener set just after.
        reviewAdapter = new ReviewListAdapter(model, click);
        recyclerView.setAdapter(reviewAdapter);
        reviewAdapter.setItemListener(click);
        reviewAdapter.setActionListener(select);
    }


    public void bindRecycler(Activity activity) {
        // Must run after the layout is set and before bindReviews, which uses this field.
        recyclerView = (RecyclerView) activity.findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(activity);

         recyclerView.setLayoutManager(manager);
    }
}
