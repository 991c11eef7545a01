/*
 * Fills the review detail screen from a ReviewDetailModel, with each bind method looking up its
 * views in the given Activity and reading the first entry of the model's data list. The rating
 * texts, the collect view and the comment count view are kept in fields so later calls can update
 * them. setCollectState needs bindCollectView to have run first, because collectView is only
 * assigned there, while showReplies checks for a missing count view. The list sections are handed
 * to TravelAdapter, PhotoAdapter and ReplyAdapter, and clicks go to listeners passed in by the
 * caller.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.ReplyModel;
import com.garvaza.cruise.model.review.ReviewDetailModel;
import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean;
import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.PhotoDetailsBean;
import com.garvaza.cruise.model.review.ReviewDetailModel.DataBean.TravelDetailsBean;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class EvaluatePersonalViews {

    /**
     * Rating text views stay null until bindReviewDetails assigns them.
     */
    public TextView capabilityText;
    public TextView qualityText;
    public TextView travelText;
    public TextView activityText;
    public TextView utilityText;
    public TextView delicacyText;
    /**
     * Assigned only in bindCollectView; setCollectState writes the toggle state and count into it.
     */
    public TextView collectView;
    /**
     * Assigned in bindCommentsButton and null if the layout lacks that view, which is why
     * showReplies checks it.
     */
    TextView commentCountText;
    Button commentButton;

    /**
     * Sets an icon and a text for each rating category, the cabin text prefixed by its catalog,
     * the tips text, and a vertical list of per-stop travel ratings. Each score string is parsed
     * with Integer.valueOf and then used directly as an array index.
     */
    public void bindReviewDetails(Activity activity, ReviewDetailModel model) {
        ImageView cabinImage = (ImageView) activity.findViewById(R.id.item_evaluation_room_normal);
        ImageView delicacyImage = (ImageView) activity.findViewById(R.id.item_evaluation_dish_normal);
        ImageView qualityImage = (ImageView) activity.findViewById(R.id.item_evaluation_service_normal);
        ImageView activityImage = (ImageView) activity.findViewById(R.id.item_evaluation_activity_normal);
        ImageView travelImage = (ImageView) activity.findViewById(R.id.item_evaluation_land_normal);
        ImageView capabilityImage = (ImageView) activity.findViewById(R.id.item_evaluation_ability_normal);
        ImageView utilityImage = (ImageView) activity.findViewById(R.id.item_evaluation_facility_normal);

        delicacyText = (TextView) activity.findViewById(R.id.item_evaluation_dish_content);
        utilityText = (TextView) activity.findViewById(R.id.item_evaluation_facility_content);
        activityText = (TextView) activity.findViewById(R.id.item_evaluation_activity_content);
        travelText = (TextView) activity.findViewById(R.id.item_evaluation_land_content);
        qualityText = (TextView) activity.findViewById(R.id.item_evaluation_service_content);
        capabilityText = (TextView) activity.findViewById(R.id.item_evaluation_ability_content);
        TextView cabinText = (TextView) activity.findViewById(R.id.item_evaluation_room_content);

        // Only the first review entry is shown; an empty data list makes get(0) throw.
        DataBean review = model.getData().get(0);
        // images and scores are parallel arrays: entry i of one belongs to entry i of the other,
        // so both must keep the same category order.
        ImageView[] images = {
                delicacyImage, utilityImage, activityImage,
                travelImage, qualityImage, capabilityImage, cabinImage
        };
        int[] scores = {
                Integer.valueOf(review.getReview_delicacy_score()),
                Integer.valueOf(review.getReview_utility_score()),
                Integer.valueOf(review.getReview_activity_score()),
                Integer.valueOf(review.getReview_travel_score()),
                Integer.valueOf(review.getReview_quality_score()),
                Integer.valueOf(review.getReview_capability_score()),
                Integer.valueOf(review.getReview_cabin_score()),
        };
        // Icon order matters: index 0 is good, 1 regular, 2 bad.
        int[] drawables = {
                R.drawable.icon_review_normal_good,
                R.drawable.icon_review_normal_regular,
                R.drawable.icon_review_normal_bad
        };
        // A score of 1..3 picks the matching icon
        for (int i = 0; i < images.length; ++i) {
            ImageView image = images[i];
            // Example: a delicacy score of "2" becomes index 1 and shows the regular icon; a score
            // of 0 or 4 would fall outside the array and throw.
            int imageIndex = scores[i] - 1;
            image.setImageResource(drawables[imageIndex]);
        }
        delicacyText.setText(StringUtils.htmlToText(review.getReview_delicacy_content()));
        utilityText.setText(StringUtils.htmlToText(review.getReview_utility_content()));
        activityText.setText(StringUtils.htmlToText(review.getReview_activity_content()));
        travelText.setText(StringUtils.htmlToText(review.getReview_travel_content()));
        qualityText.setText(StringUtils.htmlToText(review.getReview_quality_content()));
        capabilityText.setText(StringUtils.htmlToText(review.getReview_capability_content()));
        // Example: a catalog of Suite yields text that starts with (Suite), followed by the cabin
        // content converted from HTML.
        cabinText.setText("(" + review.getReview_cabin_catalog() + ")" + StringUtils.htmlToText(review.getReview_cabin_content()));

        TextView suggestText = (TextView) activity.findViewById(R.id.item_evaluation_more_content);
        suggestText.setText(StringUtils.htmlToText(review.getReview_tips()));

        List<TravelDetailsBean> travels = review.getTravelDetails();
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.rv_items_history_view);
        // Each call sets a fresh adapter and layout manager, replacing any previous list.
        TravelAdapter adapter = new TravelAdapter(travels);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the summary header fields as plain strings. Only the remark is stored Base64-encoded,
     * so it is decoded before display.
     */
    public void bindReviewInfo(Activity activity, ReviewDetailModel model) {
        TextView shipNumberText = (TextView) activity.findViewById(R.id.tv_evaluation_shipnum);
        TextView clubText = (TextView) activity.findViewById(R.id.tv_evaluation_club);
        TextView voyageText = (TextView) activity.findViewById(R.id.tv_evaluation_voyage);
        TextView dateText = (TextView) activity.findViewById(R.id.tv_evaluation_time);
        TextView typeText = (TextView) activity.findViewById(R.id.tv_evaluation_type);
        TextView countText = (TextView) activity.findViewById(R.id.tv_evaluation_num);
        DataBean data = model.getData().get(0);
        shipNumberText.setText(data.getReview_ship());
        clubText.setText(data.getReview_partner());
        voyageText.setText(data.getReview_lotted());
        dateText.setText(data.getReview_times());
        typeText.setText(data.getReview_cabin_catalog());
        countText.setText(data.getReview_frequency());

        TextView appearText = (TextView) activity.findViewById(R.id.item_evaluation_style_content);
        TextView introText = (TextView) activity.findViewById(R.id.item_evaluation_brif_content);
        appearText.setText(data.getReview_theme());
        introText.setText(StringUtils.decodeBase64(data.getReview_remark()));
    }

    /**
     * Lays out the photos in a four-column grid with 1 dp, converted to pixels, as the spacing.
     * Taps go to the given listener with the full list and the tapped index.
     */
    public void bindPhotos(Activity activity, ReviewDetailModel model, PhotoClickListener listener) {
        ReviewDetailModel.DataBean review = model.getData().get(0);
        List<PhotoDetailsBean> photos = review.getPhotoDetails();
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.user_space_discuss_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.addItemDecoration(new SpaceItemDecoration(4, DensityUtil.dip2px(activity, 1.0f)));
        PhotoAdapter adapter = new PhotoAdapter(photos, listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds the author's avatar, ship, voyage and route, rank, star rating and collect count, then
     * wires the collect view to the given listener.
     */
    public void bindCollectView(Activity activity, ReviewDetailModel model, View.OnClickListener listener) {
        RatingBar starsRating = (RatingBar) activity.findViewById(R.id.rb_dv_evaluation_information);
        ImageView avatarImage = (ImageView) activity.findViewById(R.id.iv_gridview_evaluation_space_img);
        TextView stateText = (TextView) activity.findViewById(R.id.tv_dv_evaluation_information_cruise);
        TextView infoText = (TextView) activity.findViewById(R.id.tv_dv_evaluation_information_time);
        TextView voiceText = (TextView) activity.findViewById(R.id.tv_dv_evaluation_information_voice);
        collectView = (TextView) activity.findViewById(R.id.btn_is_collection_charts_check);
        TextView userText = (TextView) activity.findViewById(R.id.tv_username);

        DataBean data = model.getData().get(0);
        // An empty avatar path falls back to the bundled default image instead of loading one from
        // the network.
        if (StringUtils.isEmpty(data.getUser_face())) {
            avatarImage.setImageResource(R.drawable.user_default);
        } else {
            ImageLoader.getInstance().displayImage(
                    data.getUser_face(), avatarImage,
                    ImageConstants.OPTIONS_LOADING_ICON_ALT,
                    new ScaleTypeListener(ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP)
            );
        }
        // The star value arrives as text, so Float.valueOf throws on null or non-numeric input.
        float value = Float.valueOf(data.getReview_star());
        data.getReview_times();
        String name = data.getUser_name();
        String isCollect = data.getReview_state_collected();
        stateText.setText((data.getReview_ship()));
        infoText.setText(data.getReview_lotted() + " " + data.getReview_routes());
        voiceText.setText((data.getUser_state_rank()));
        // The count is shown as the raw string from the model; setCollectState later replaces it
        // with a formatted int.
        collectView.setText(data.getReview_state_collect_count());
        userText.setText(name);

        // With 5 stars and a max of 50, each star spans 10 progress units, so the value times ten
        // keeps half stars: 3.5 becomes 35, which is three and a half stars.
        starsRating.setNumStars(5);
        starsRating.setMax(50);
        starsRating.setProgress((int) (value * 10));
        // Indicator mode makes the bar display-only, so the user cannot change the rating.
        starsRating.setIsIndicator(true);

        // Only the exact strings True or true count as collected; any other value, including null,
        // leaves the view unselected.
        if ("True".equals(isCollect) || "true".equals(isCollect)) {
            collectView.setSelected(true);
        } else {
            collectView.setSelected(false);
        }
        collectView.setClickable(true);
        collectView.setOnClickListener(listener);
    }

    /**
     * Shows the zero-count comment label and hooks the bottom comment button. Both views are
     * null-checked because findViewById returns null when the layout lacks them.
     */
    public void bindCommentsButton(Activity activity, View.OnClickListener listener) {
        commentCountText = (TextView) activity.findViewById(R.id.tv_rbutton_evaluation);
        commentButton = (Button) activity.findViewById(R.id.btn_bottom_comment);
        if (commentCountText != null) {
            commentCountText.setText("共0条评论");
        }

        if (commentButton != null) {
            commentButton.setOnClickListener(listener);
        }
    }

    /**
     * Sets the count label to the number of replies and shows the replies in a vertical list. The
     * listener receives taps on each row's reply button; for example, three replies put 3 into the
     * label.
     */
    public void showReplies(Activity activity, ReplyModel model, ReplyClickListener listener) {
        // The reply list must be non-null, since its size is read directly.
        List<ReplyModel.DataBean> replies = model.getData();
        if (commentCountText != null) {
            commentCountText.setText("共" + replies.size() + "条评论");
        }

        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.rv_cabin_reply);
        ReplyAdapter adapter = new ReplyAdapter(replies);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setReplyListener(listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called from the collect callbacks after a server reply. collectView must already be set by
     * bindCollectView, or this throws NullPointerException. Example: collected true with count 12
     * selects the view and shows 12.
     */
    public void setCollectState(boolean collected, int count) {
        collectView.setSelected(collected);
        collectView.setText("" + count);
    }

}
