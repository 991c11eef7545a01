/*
 * Builds the header of a port's review screen. It requests the port record for the intent's "port"
 * extra, then fills the title area (photo, name, review count, rate, remark) and a score list that
 * a radio group switches between star scores and travel-partner scores. Tapping a score item
 * passes it to the ReviewFilterListener given through setListener. Buttons open PortDockedInfo and
 * VspotActivity with a copy of the activity's extras, so those screens read the same "port" key
 * and request the same record themselves. The album button opens AlbumForPortActivity only after
 * the record has loaded.
 */
package com.garvaza.cruise.pro.evaluate.watch.port;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.review.PortReviewModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.album.AlbumForPortActivity;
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
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PortReviewFragment extends BaseFragment implements ActivityAttachListener {
    /**
     * May be null, in which case score selections are ignored; the owner supplies it through
     * setListener.
     */
    ReviewFilterListener listener;
    /**
     * Kept from the successful reply so the album button can read the port city later; null until
     * then.
     */
    PortReviewModel reviewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_family_review_list_header, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String port = getActivity().getIntent().getStringExtra("port");


        RequestTask<PortReviewModel> pr = new RequestTask<PortReviewModel>(PortReviewModel.class, SoapApi.buildFamilyByTravelCityRequest(port), new ResultCallback<PortReviewModel>() {
            @Override
            public void onResult(PortReviewModel result) {
                if (result.isSuccess()) {
                    // The model is stored even when the view is gone. Binding is skipped because
                    // the reply can arrive after the view has been destroyed, when getView()
                    // returns null.
                    reviewModel = result;
                    if (getView() == null) {
                        return;
                    }

                    bindHeader(result);
                    bindLists(result);
                }
            }
        });

        pr.start();

        // These listeners are attached at once without waiting for the reply, because the screens
        // they open fetch their own data from the copied extras.
        getView().findViewById(R.id.docked).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PortDockedInfo.class);
                intent.putExtras(getActivity().getIntent());
                startActivity(intent);
            }
        });
        getView().findViewById(R.id.take_vspot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VspotActivity.class);
                intent.putExtras(getActivity().getIntent());
                startActivity(intent);
            }
        });
        ImageButton albumButton = (ImageButton) getView().findViewById(R.id.btn_show_album);
        ButtonStyler.style(albumButton);
        albumButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Nothing happens until a reply with at least one record has arrived and the
                // intent carried a port.
                if ( port != null && reviewModel != null && ListUtils.isNotEmpty(reviewModel.getData())) {
                    Intent intent = new Intent(getContext(), AlbumForPortActivity.class);
                    String[] mport;
                    // The album key is the last comma-separated part of the port city:
                    // "Asia,Japan,Osaka" yields "Osaka", and a city with no comma is used whole.
                    mport=reviewModel.getData().get(0).getPort_city().split(",");
                    intent.putExtra("port", mport[mport.length-1]);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Turns the first record's star scores and partner scores into two ScoreItem lists, shows the
     * star list, and lets the radio group swap between the two.
     */
    final void bindLists(PortReviewModel result) {
        View header = getView();
        List<ScoreItem> itemList = new ArrayList<>();
        List<PortReviewModel.DataBean.TravelCityScoreBean> portlist = result.getData().get(0).getTravel_city_score();


        // Every item's maxCount is the sum of all values in its list, so each item is shown as its
        // own count out of that total. For example, values 3, 5 and 2 give maxCount 10 for all
        // three items, with currentCount 3, 5 and 2.
        int totalScore = 0;
        for (int i = 0; i < portlist.size(); i++) {
            totalScore = totalScore + Integer.valueOf(portlist.get(i).getValue());
        }
        for (int i = 0; i < portlist.size(); i++) {
            ScoreItem item = new ScoreItem();
            // The title "star" or "partner" is what PortReviewLoader.updateReview matches to
            // decide which filter the item's description fills.
            item.title = "star";
            item.selected = false;
            item.maxCount = totalScore;
            item.description = portlist.get(i).getKey();
            item.currentCount = Integer.valueOf(portlist.get(i).getValue());
            itemList.add(item);
        }
        List<ScoreItem> itemList_partner = new ArrayList<>();
        List<PortReviewModel.DataBean.TravelPartnerBean> partnerList = result.getData().get(0).getTravel_partner();
        int totalScore_partner = 0;
        for (int i = 0; i < partnerList.size(); i++) {
            totalScore_partner = totalScore_partner + Integer.valueOf(partnerList.get(i).getValue());
        }
        for (int i = 0; i < partnerList.size(); i++) {
            ScoreItem item = new ScoreItem();
            item.title = "partner";
            item.selected = false;
            item.maxCount = totalScore_partner;
            item.description = partnerList.get(i).getKey();
            item.currentCount = Integer.valueOf(partnerList.get(i).getValue());
            itemList_partner.add(item);
        }


        RecyclerView recyclerView = (RecyclerView) header.findViewById(R.id.score_list);
        final SelectableScoreAdapter adapter = new SelectableScoreAdapter(itemList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(mLayoutManager);


        recyclerView.setAdapter(adapter);

        // Position i matches the radio group's i-th child: child 0 shows star scores and child 1
        // shows partner scores.
        final List<ScoreItem>[] lists = new List[2];
        lists[0] = itemList;
        lists[1] = itemList_partner;

        RadioGroup radioGroup = (RadioGroup) header.findViewById(R.id.radio_group);
        // Checking the first child before attaching the listener matches the star list the adapter
        // already holds, so no setItems call is needed here.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is mapped back to its child position; only the first two
                // positions have a list.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        adapter.setItems(lists[i]);
                        break;
                    }
                }
            }
        });
        adapter.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(ScoreItem item) {
                if (listener != null) {
                    // The tag passed is always "ship"; the item's own title still tells which kind
                    // of score was picked.
                    listener.onFilterChanged("ship", item);
                }
            }
        });

    }


    /**
     * Fills the title area from the first record. The rate is parsed as a float and its
     * whole-number part is shown, so "87.6" appears as 87%.
     */
    private void bindHeader(PortReviewModel result) {
        View header = getView();
        PortReviewModel.DataBean data = result.getData().get(0);

        ImageView portImage = (ImageView) header.findViewById(R.id.image);
        ImageView wirteReviewView = (ImageView) header.findViewById(R.id.write);
        TextView portName = (TextView) header.findViewById(R.id.title);
        TextView portTravels = (TextView) header.findViewById(R.id.travels);
        TextView portRate = (TextView) header.findViewById(R.id.rate);
        TextView portRemark = (TextView) header.findViewById(R.id.remark);

        // The photo loads asynchronously with a placeholder, and both scale-type arguments are
        // CENTER_CROP.
        ImageLoader.getInstance().displayImage(data.getPort_photo(), portImage, ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeListener(ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP));

        portName.setText(data.getPort_city());
        portTravels.setText(data.getTravel_number() + "条点评");
        portRate.setText(StringUtils.parseFloat(data.getTravel_city_rate()).intValue() + "%");
        portRemark.setText(Html.fromHtml(StringUtils.decodeBase64(data.getPort_remark())));

        wirteReviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The write screen is started without extras, so it receives no port from here.
                startActivity(new Intent(getActivity(), EvaluateBuildActivity.class));
            }
        });
    }

    public void setListener(ReviewFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Required by ActivityAttachListener; it does nothing in this class.
     */
    @Override
    public void attachActivity(Activity activity) {
    }
}
