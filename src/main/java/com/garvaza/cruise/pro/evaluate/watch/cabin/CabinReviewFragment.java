/*
 * Shows one ship's reviews for a chosen cabin type: a button opens a CabinPopupMenu of four cabin
 * names, and each pick reloads the cabin review data through SoapApi and reports the cabin to the
 * ReviewFilterListener. Each successful load is stored in cabinModel. The header and two score
 * lists are then rebuilt from the first data entry. A radio group swaps one SelectableScoreAdapter
 * between star items and partner items. Tapping a score item reports it, marked with the current
 * cabin, to the same listener. Until setFilterListener is called, picks only refresh this screen.
 */
package com.garvaza.cruise.pro.evaluate.watch.cabin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.base.OnViewActionListener;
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
import com.garvaza.cruise.model.review.ReviewCabinModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CabinReviewFragment extends BaseFragment implements ActivityAttachListener {
    String shipName;
    List<String> cabinNames;
    Button cabinButton;
    CabinPopupMenu popupMenu;

    ReviewCabinModel cabinModel;
    ReviewFilterListener filterListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_review_cabin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the ship from the host Activity's intent extra, so the Activity must supply it
        // before this view is created.
        shipName = getActivity().getIntent().getStringExtra("ship");

        cabinNames = new ArrayList<>();
        cabinNames.add("内舱房");
        cabinNames.add("海景房");
        cabinNames.add("阳台房");
        cabinNames.add("套房");
        // The first name is both the button label and the first query, so the screen and the
        // loaded data start on the same cabin.
        String defaultCabin = cabinNames.get(0);

        cabinButton = (Button) view.findViewById(R.id.cabin_button);
        cabinButton.setText(defaultCabin);
        cabinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCabinPopup(v);
            }
        });

        // Loads data as soon as the view exists; cabinModel stays null until the first successful
        // result.
        loadCabinReviews(shipName, defaultCabin);

        ImageButton button = (ImageButton) view.findViewById(R.id.camera_button);
        ButtonStyler.applyStyle(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a load succeeds, because the ship name comes from the
                // loaded model, not from the intent.
                if (cabinModel != null) {
                    Intent intent = new Intent(getContext(), AlbumGroupActivity.class);
                    intent.putExtra("ship", cabinModel.getData().get(0).getShip_name());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void attachActivity(Activity activity) {

    }

    /**
     * Builds the menu lazily on the first tap; later taps reuse it, so a second tap while it is
     * open closes it.
     */
    private void showCabinPopup(View view) {
        if (popupMenu != null) {
            popupMenu.showAt(view, 0, 0);
        } else {
            popupMenu = new CabinPopupMenu();
            popupMenu.setItems(cabinNames);
            popupMenu.showAt(view, 0, 0);

            // The listener is attached after the first show, but that is fine because it is read
            // only when a row is tapped.
            popupMenu.setItemListener(new OnViewActionListener<String>() {
                @Override
                public void onViewAction(View v, int position, String item) {
                    cabinButton.setText(item);
                    loadCabinReviews(shipName, item);

                    if (filterListener != null) {
                        // Only title and label matter to CabinReviewLoader.updateReview: the title
                        // "cabin" is neither "star" nor "partner", so it keeps both keys, sets
                        // cabinName to the label and goes back to page 1.
                        ScoreItem scoreItem = new ScoreItem();
                        scoreItem.title = "cabin";
                        scoreItem.selected = false;
                        scoreItem.description = "";
                        scoreItem.currentCount = 0;
                        scoreItem.maxCount = 0;
                        scoreItem.label = item;

                        filterListener.onFilterChanged("cabin", scoreItem);
                    }

                }
            });
        }
    }

    private void bindCabinInfo(ReviewCabinModel model) {
        ReviewCabinModel.DataBean data;
        View view = getView();
        // Reads only the first data entry, so a result with an empty data list would throw here.
        data = model.getData().get(0);
        ImageView imageView = (ImageView) view.findViewById(R.id.ship_image_view);

        ImageLoader.getInstance().displayImage(data.getShip_photo(), imageView, ImageConstants.OPTIONS_LOADING_ICON,
                new ScaleTypeListener(
                        ImageView.ScaleType.CENTER_CROP,
                        ImageView.ScaleType.CENTER_CROP));

        TextView shipNameTextView = (TextView) view.findViewById(R.id.ship_name_text_view);
        shipNameTextView.setText(data.getShip_name());
        TextView scoreTextView = (TextView) view.findViewById(R.id.ship_score_text_view);
        scoreTextView.setText(data.getReview_number() + "条点评");

        TextView cabinScoreTextView = (TextView) view.findViewById(R.id.cabin_rate_text_view);
        // The rate is parsed as a float and its fraction dropped, so "87.6" is shown as "87%".
        cabinScoreTextView.setText(StringUtils.parseFloat(data.getReview_cabin_rate()).intValue() + "%");

        TextView remarkTextView = (TextView) view.findViewById(R.id.ship_remark_text_view);
        // The remark arrives Base64-encoded HTML, so it is decoded first and then rendered as
        // styled text.
        String remark = StringUtils.decodeBase64(data.getShip_remark());
        remarkTextView.setText(Html.fromHtml(remark));

        // A new click listener replaces the old one on every rebind, so repeated loads do not
        // stack handlers.
        ImageView writeButton = (ImageView) view.findViewById(R.id.write_button);
        writeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EvaluateBuildActivity.class));
            }
        });
    }

    private void bindScores(ReviewCabinModel model) {
        View view = getView();

        // 舱房评分
        // 每项带上总数，用于计算占比
        List<ScoreItem> starScores = new ArrayList<>();
        List<ReviewCabinModel.DataBean.ReviewCabinScoreBean> cabinScores = model.getData().get(0).getReview_cabin_score();

        // The first pass sums every count so each item can carry the total; for example, counts 3,
        // 5 and 2 give a total of 10, and the item with 5 shows 5 of 10.
        int c = 0;
        for (int i = 0; i < cabinScores.size(); i++) {
            // Integer.valueOf throws NumberFormatException if a count is not a plain integer,
            // which stops the whole rebind.
            c += Integer.valueOf(cabinScores.get(i).getValue());
        }

        for (int i = 0; i < cabinScores.size(); i++) {
            ScoreItem score = new ScoreItem();
            score.title = "star";
            score.selected = false;
            score.maxCount = c;
            score.description = cabinScores.get(i).getKey();
            score.currentCount = Integer.valueOf(cabinScores.get(i).getValue());
            starScores.add(score);
        }

        // 游伴
        // 每项带上总数，用于计算占比
        List<ScoreItem> partnerScore = new ArrayList<>();
        List<ReviewCabinModel.DataBean.ReviewPartnerBean> partners = model.getData().get(0).getReview_partner();

        // Partners get their own total, so their proportions are counted separately from the star
        // counts.
        int d = 0;
        for (int i = 0; i < partners.size(); i++) {
            d += Integer.valueOf(partners.get(i).getValue());
        }

        for (int i = 0; i < partners.size(); i++) {
            ScoreItem score = new ScoreItem();
            score.title = "partner";
            score.selected = false;
            score.maxCount = d;
            score.description = partners.get(i).getKey();
            score.currentCount = Integer.valueOf(partners.get(i).getValue());
            partnerScore.add(score);
        }

        RecyclerView listView = (RecyclerView) view.findViewById(R.id.score_recycler_view);
        // A new adapter is made on each load, which drops any earlier item selection.
        final SelectableScoreAdapter adapter = new SelectableScoreAdapter(starScores);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        // The index matches the radio group's child order: the first child shows stars and the
        // second shows partners.
        final List<ScoreItem>[] dataSet = new List[]{starScores, partnerScore};

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.score_radio_group);
        // The first child is checked before the listener is set, and the adapter already holds the
        // star list, so view and data match without a callback.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked button's position among the children and uses it as the index
                // into dataSet.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        adapter.setItems(dataSet[i]);
                        break;
                    }
                }
            }
        });

        adapter.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(ScoreItem item) {
                if (filterListener != null) {
                    // The current cabin is written into the item's label, which
                    // CabinReviewLoader.updateReview uses as the cabin name for the query.
                    item.label = cabinButton.getText().toString();
                    filterListener.onFilterChanged("ship", item);
                }
            }
        });
    }

    public void setFilterListener(ReviewFilterListener listener) {
        this.filterListener = listener;
    }

    /**
     * Runs on every cabin change. Each successful result that arrives while the view exists rebinds
     * the header and rebuilds the score lists. An unsuccessful result leaves the previous data and
     * cabinModel in place.
     */
    final void loadCabinReviews(String ship, String cabin) {
        // Each call starts a new request; if results arrive out of order, the last one to return
        // is the one shown.
        RequestParams params = SoapApi.buildReviewFamilyByCabinRequest(ship, cabin);
        new RequestTask<>(ReviewCabinModel.class, params, new ResultCallback<ReviewCabinModel>() {
            @Override
            public void onResult(ReviewCabinModel result) {
                if (result.isSuccess()) {
                    // Stored before the view check, so the camera button has a ship name even if
                    // the view was rebuilt in the meantime.
                    cabinModel = result;
                    if (getView() == null) {
                        return;
                    }

                    bindCabinInfo(result);
                    bindScores(result);
                }
            }
        }).start(new Void[0]);
    }

}
