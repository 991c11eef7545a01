/*
 * Shows a ship's review summary and the filter groups used to narrow its reviews. When the view is
 * created, it requests the ship's family data using the ship code from the host activity's intent.
 * A successful reply is stored in shipData and fills the header and three filter lists. Picking a
 * filter item is forwarded with the source "ship" to the ReviewFilterListener given through
 * setSelectListener. The album button and attachActivity's share action both read shipData, so
 * before the request succeeds the button does nothing and sharing shows a toast.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.review.FamilyModel;
import com.garvaza.cruise.model.review.FamilyModel.DataBean.ReviewCabinBean;
import com.garvaza.cruise.model.review.FamilyModel.DataBean.ReviewPartnerBean;
import com.garvaza.cruise.model.review.FamilyModel.DataBean.ReviewStarBean;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.album.AlbumGroupActivity;
import com.garvaza.cruise.pro.evaluate.watch.ActivityAttachListener;
import com.garvaza.cruise.pro.evaluate.watch.ButtonStyler;
import com.garvaza.cruise.pro.evaluate.watch.OnItemSelectListener;
import com.garvaza.cruise.pro.evaluate.watch.ReviewFilterListener;
import com.garvaza.cruise.pro.evaluate.watch.ScoreItem;
import com.garvaza.cruise.pro.evaluate.watch.SelectableScoreAdapter;
import com.garvaza.cruise.pro.evaluate.write.EvaluateBuildActivity;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.ShareHelper;
import com.garvaza.cruise.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShipReviewFragment extends BaseFragment implements ActivityAttachListener {

    /**
     * Stays null until setSelectListener is called; until then filter selections are dropped.
     */
    ReviewFilterListener selectListener;

    /**
     * Set only by a successful family request and never cleared afterwards.
     */
    FamilyModel shipData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.widget_scale_header_panel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageButton filterButton = (ImageButton) view.findViewById(R.id.trigger_filter_button);
        ButtonStyler.style(filterButton);

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the data arrives are ignored; the album screen gets the ship name
                // from the first data entry, so getData() must not be empty.
                if (shipData != null) {
                    Intent intent = new Intent(getContext(), AlbumGroupActivity.class);
                    intent.putExtra("ship", shipData.getData().get(0).getShip_name());
                    startActivity(intent);
                }
            }
        });

        // The ship code comes from the "ship" extra of the hosting activity's intent, so the
        // fragment needs an activity started with that extra.
        RequestParams params = SoapApi.buildFamilyByCruisesRequest(
                getActivity().getIntent().getStringExtra("ship"));
        RequestTask requestTask = new RequestTask(FamilyModel.class, params,

                new ResultCallback<FamilyModel>() {
                    @Override
                    public void onResult(final FamilyModel result) {
                        // A failed result is dropped silently, leaving shipData null and the
                        // header unfilled.
                        if (result.isSuccess()) {
                            shipData = result;
                            // The reply can arrive after the view is destroyed, when getView() is
                            // null; binding is then skipped, but shipData is still kept for the
                            // album button and sharing.
                            if (getView() != null) {
                                bindShipInfo(result);
                                bindRatingGroups(result);
                            }
                        }
                    }
                });
        requestTask.start(new Void[0]);
    }

    /**
     * Fills the header from the first data entry only, so the data list must hold at least one
     * element.
     */
    private void bindShipInfo(FamilyModel result) {
        View v = getView();
        ImageView shipImage = (ImageView) v.findViewById(R.id.cabin_image);

        ImageLoader.getInstance().displayImage(result.getData().get(0).getShip_photo(),
                shipImage, ImageConstants.OPTIONS_LOADING_ICON,
                new ScaleTypeListener(ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP));

        TextView scoreText = (TextView) v.findViewById(R.id.score_text);
        TextView countText = (TextView) v.findViewById(R.id.rating_count_text);

        countText.setText(result.getData().get(0).getReview_number() + "条点评");
        scoreText.setText(result.getData().get(0).getReview_score());

        TextView titleText = (TextView) v.findViewById(R.id.cabin_title_text);
        TextView descText = (TextView) v.findViewById(R.id.cabin_desc_text);

        titleText.setText(result.getData().get(0).getShip_name());


        // The remark is optional; when it is empty the description text keeps its layout default.
        if (!TextUtils.isEmpty(result.getData().get(0).getShip_remark()))
        {
            // the remark is Base64 encoded HTML; strip tags and entities
            byte[] data = Base64.decode(result.getData().get(0).getShip_remark(), Base64.DEFAULT);
            String res = "";
            // new String(data) decodes the bytes with the platform default charset.
            res  = new String(data);
            // Tags are stripped before entities, so "<p>a&amp;b</p>" becomes "ab". Entities are
            // dropped rather than converted.
            res = res.replaceAll("<[^>]*>", "");
            res = res.replaceAll("&[^;]*;", "");
            descText.setText(res);
        }

        // Float.valueOf throws NumberFormatException for text that is not a number, which stops
        // the rest of this method.
        float score = Float.valueOf(result.getData().get(0).getReview_score());

        RatingBar ratingBar = (RatingBar) v.findViewById(R.id.rating_bar);
        ratingBar.setNumStars(5);

        // With max 50 spread over five stars, progress is the score times ten: a score of 4.3
        // gives 43, shown as 4.3 stars; the int cast truncates, so 4.37 also gives 43.
        ratingBar.setMax(50);
        ratingBar.setProgress((int) (score * 10));

        TextView delicacyText = (TextView) v.findViewById(R.id.ship_field);
        TextView utilityText = (TextView) v.findViewById(R.id.ship_name);
        TextView activityText = (TextView) v.findViewById(R.id.ship_index);

        TextView travelText = (TextView) v.findViewById(R.id.ship_number);

        TextView qualityText = (TextView) v.findViewById(R.id.ship_size);
        TextView capabilityText = (TextView) v.findViewById(R.id.ship_limit);

        // Icons are picked by sub-score minus one, so each sub-score must be 1, 2 or 3; any other
        // value throws ArrayIndexOutOfBoundsException.
        int[] drawableIds = new int[]{
                R.drawable.ic_favorite_clear,
                R.drawable.ic_ship_sea,
                R.drawable.ic_local_pizza_black
        };
        // The order must match scores below, position by position.
        final TextView[] textViews = new TextView[]{
                delicacyText, utilityText, activityText, travelText, qualityText, capabilityText
        };

        // Sub-scores are parsed as whole numbers, so text such as "2.5" throws
        // NumberFormatException.
        int[] scores = new int[]{
                Integer.valueOf(result.getData().get(0).getReview_delicacy_score()),
                Integer.valueOf(result.getData().get(0).getReview_utility_score()),
                Integer.valueOf(result.getData().get(0).getReview_activity_score()),
                Integer.valueOf(result.getData().get(0).getReview_travel_score()),
                Integer.valueOf(result.getData().get(0).getReview_quality_score()),
                Integer.valueOf(result.getData().get(0).getReview_capability_score())
        };

        for (int index = 0; index < textViews.length; index++) {

            // For example, a sub-score of 2 picks drawableIds[1], the second icon.
            Drawable drawable = v.getResources().getDrawable(drawableIds[scores[index] - 1]);
            // setCompoundDrawables draws only within bounds already set on the drawable, so they
            // are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViews[index].setCompoundDrawables(null, null, drawable, null);

        }

        ImageView share_image = (ImageView) v.findViewById(R.id.public_image);

        // Opens the review-writing activity; the two extras read here are not put on the new
        // intent.
        share_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent = getActivity().getIntent();

                String cruiseCode = intent.getStringExtra("cruise");

                String shipcode = intent.getStringExtra("ship");

                Intent evaluate = new Intent(getActivity(), EvaluateBuildActivity.class);

                startActivity(evaluate);
            }
        });
    }

    /**
     * Builds the star, partner and cabin filter lists from the first data entry. Each item's
     * currentCount is its own value and its maxCount is its group's total: star values 3 and 7
     * give items of 3 of 10 and 7 of 10.
     */
    final void bindRatingGroups(FamilyModel shipData) {
        View v = getView();

        List<ScoreItem> starItems = new ArrayList<ScoreItem>();
        int total_star = 0;

        List<ReviewStarBean> year_filter_list = shipData.getData().get(0).getReview_star();

        // First pass sums the group so the second pass can give every item the same maxCount; a
        // non-numeric value throws NumberFormatException.
        for (int index = 0; index < year_filter_list.size(); index++) {
            total_star += Integer.valueOf(year_filter_list.get(index).getValue());
        }

        for (int index = 0; index < year_filter_list.size(); index++) {
            ScoreItem scoreItem = new ScoreItem();
            // title names the group; PagedReviewQuery.updateReview matches exactly "star",
            // "partner" and "cabin" to choose which key the description replaces.
            scoreItem.title = "star";
            scoreItem.selected = false;
            scoreItem.maxCount = total_star;
            // The key becomes the filter value sent in the review-list request.
            scoreItem.description = year_filter_list.get(index).getKey();
            scoreItem.currentCount = Integer.valueOf(year_filter_list.get(index).getValue());
            starItems.add(scoreItem);
        }

        List<ScoreItem> partnerItems = new ArrayList<ScoreItem>();
        int total_partner = 0;
        List<ReviewPartnerBean> partner_filter_list = shipData.getData().get(0).getReview_partner();

        // Same two-pass totalling as the star group, applied to partner entries.
        for (int index = 0; index < partner_filter_list.size(); index++) {
            total_partner += Integer.valueOf(partner_filter_list.get(index).getValue());
        }

        for (int index = 0; index < partner_filter_list.size(); index++) {
            ScoreItem scoreItem = new ScoreItem();
            scoreItem.title = "partner";
            scoreItem.selected = false;
            scoreItem.maxCount = total_partner;
            scoreItem.description = partner_filter_list.get(index).getKey();
            scoreItem.currentCount = Integer.valueOf(partner_filter_list.get(index).getValue());
            partnerItems.add(scoreItem);
        }

        List<ScoreItem> cabinItems = new ArrayList<ScoreItem>();
        int total_cabin = 0;
        List<ReviewCabinBean> cabin_filter_list = shipData.getData().get(0).getReview_cabin();

        // Same two-pass totalling, applied to cabin entries.
        for (int index = 0; index < cabin_filter_list.size(); index++) {
            total_cabin += Integer.valueOf(cabin_filter_list.get(index).getValue());
        }

        for (int index = 0; index < cabin_filter_list.size(); index++) {
            ScoreItem scoreItem = new ScoreItem();
            scoreItem.title = "cabin";
            scoreItem.selected = false;
            scoreItem.maxCount = total_cabin;
            scoreItem.description = cabin_filter_list.get(index).getKey();
            scoreItem.currentCount = Integer.valueOf(cabin_filter_list.get(index).getValue());
            cabinItems.add(scoreItem);
        }
        final RecyclerView itemView = (RecyclerView) v.findViewById(R.id.recycler_view);
        final RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.tag_group);
        // The adapter starts on starItems to match radio child 0, which is checked below.
        final SelectableScoreAdapter adapter = new SelectableScoreAdapter(starItems);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        itemView.setItemAnimator(new DefaultItemAnimator());

        itemView.setLayoutManager(layoutManager);
        itemView.setAdapter(adapter);

        // The index order must match the radio group's child order: child 0 star, 1 partner, 2
        // cabin.
        final List<ScoreItem>[] itemLists = new List[]{starItems, partnerItems, cabinItems};

        // The initial check happens before the listener is set, so it triggers no callback, and
        // the adapter already shows starItems.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is mapped back to its child position to pick the list; an id
                // matching no child leaves the current list shown.
                for (int index = 0; index < radioGroup.getChildCount(); index++) {
                    if (radioGroup.getChildAt(index).getId() == checkedId) {
                        adapter.setItems(itemLists[index]);
                        break;
                    }
                }
            }
        });

        adapter.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(ScoreItem selectedItem) {
                // "ship" tells the listener which fragment the selection came from.
                if (selectListener != null) {
                    selectListener.onFilterChanged("ship", selectedItem);
                }
            }
        });

    }

    /**
     * Call this before the user picks a filter; earlier picks are not replayed.
     */
    public void setSelectListener(ReviewFilterListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void attachActivity(Activity activity) {
        // Shares only when data has loaded, the list is non-empty and the review count text is not
        // "0"; otherwise it shows a toast saying there are no reviews to share.
        if (shipData != null && ListUtils.isNotEmpty(shipData.getData())
                && !"0".equals(shipData.getData().get(0).getReview_number())) {
                ShareHelper shareHandler = new ShareHelper();

                String shareUrl = shipData.getData().get(0).getReview_share_link();
                String reviewCount = shipData.getData().get(0).getReview_number();
                String shipName = shipData.getData().get(0).getShip_name();
                // The message gives the review count, the ship name twice and the overall score,
                // all taken from the first data entry.
                String content = "已有" + reviewCount + "位客户对" + shipName + "邮轮进行了点评，" + shipName + "邮轮综合得分为"
                        + shipData.getData().get(0).getReview_score();

                shareHandler.setShareContent("示例旅行平台", "示例旅行平台", content, shareUrl, "http://www.travel-platform.example", "");
                shareHandler.cacheShareImage(getContext());
                // The content and image are prepared first, so share runs last with the activity
                // passed in.
                shareHandler.share(activity);
            } else {
                ToastUtils.showToast(getContext(), "暂无评论可分享");
            }
    }
}
