/*
 * Builds the review home screen: a list of featured reviews under a header with three search modes
 * (ship, port, cabin), each with its own pair of pickers. initView finds the header views, and
 * initData wires the listeners, selects the first mode and fires the first load. Pickers are
 * launched with request codes 0 to 5, and onActivityResult writes the returned text into the
 * matching field. The package-private fields are shared with the listener and callback classes in
 * this package. Those classes read the text fields, toggle the mode layouts, and push results back
 * through bindReviewModel and adapter.
 */
package com.garvaza.cruise.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.evaluate.hot.HotPortActivity;
import com.garvaza.cruise.pro.evaluate.hot.HotShipActivity;
import com.garvaza.cruise.pro.evaluate.watch.DisplayForReviewActivity;
import com.garvaza.cruise.pro.evaluate.watch.ReviewListAdapter;
import com.garvaza.cruise.pro.evaluate.write.EvaluateBuildActivity;
import com.garvaza.cruise.pro.evaluate.write.ListActivity;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReviewFragment extends BaseFragment implements View.OnClickListener {
    private TextView portSelector;
    private TextView cruiseSearch;
    private TextView shipSearch;

    private LinearLayout comingSoonLayout;
    private LinearLayout hotPortLayout;
    private LinearLayout hotShipLayout;
    private LinearLayout buildLayout;

    private RecyclerView recyclerView;

    /**
     * Created in initData rather than initView. CollectAddCallback and CollectRemoveCallback call
     * markCollected and markUncollected on it, so it must exist before any collect request
     * returns.
     */
    ReviewListAdapter adapter;
    private List<ReviewModel.DataBean> reviews;

    private View headerView;

    LinearLayout cruiseLayout;
    LinearLayout portLayout;
    LinearLayout cabinLayout;
    /**
     * Holds the mode layouts in radio button order: index 0 cruise, 1 port, 2 cabin.
     * ModeCheckedListener shows the entry whose index matches the checked button.
     */
    List<LinearLayout> modeLayouts;

    private Button searchButton;

    TextView cruiseText;
    TextView shipText;
    TextView destinationText;
    TextView portText;
    TextView cabinCruiseText;
    TextView cabinShipText;

    TextView errorView;

    private TextView cruiseSelector;
    private TextView shipSelector;

    private TextView areaSelector;

    /**
     * Request codes for startActivityForResult, which onActivityResult dispatches on.
     * AreaSelectListener, PortSelectListener, CabinCruiseListener and CabinShipListener pass the
     * literals 2, 3, 4 and 5, so these values must stay in step with them.
     */
    private final int cruiseRequest = 0;
    private final int shipRequest = 1;
    private final int areaRequest = 2;
    private final int portRequest = 3;
    private final int cabinCruiseRequest = 4;
    private final int cabinShipRequest = 5;
    private final int loginRequest = 6;

    /**
     * Replaces the whole list with the new page and redraws every row; ReviewLoadCallback calls it
     * on success.
     */
    void bindReviewModel(ReviewModel model) {
        reviews = model.getData();
        adapter.setReviews(reviews);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the ship review screen only for a logged-in user. Otherwise it starts login with code
     * -1 and does not open the screen.
     */
    final void openShipReview(String cruise, String ship) {
        if (!BaseApplication.getInstance().isUserLoggedIn()) {
            BaseApplication.getInstance().startLogin(getActivity(), -1);
        } else {
            startActivity(new Intent(getActivity(), DisplayForReviewActivity.class)
                    .putExtra("action", "ship")
                    .putExtra("cruise", cruise)
                    .putExtra("ship", ship));
        }
    }

    /**
     * Fetches the featured reviews for the ship or port chosen in the visible mode (none on the
     * first load). The search button calls this too.
     */
    private void loadReviews() {
        // Ship comes from the cruise mode's ship field or, in cabin mode, from the cabin ship
        // field; in port mode it is empty. Port is sent only in port mode. Example: cabin mode
        // with a cabin ship set gives ship = that name and port = empty.
        String ship = cruiseLayout.getVisibility() == View.VISIBLE ? shipText.getText().toString()
                : cabinLayout.getVisibility() == View.VISIBLE ? cabinShipText.getText().toString() : "";
        String port = portLayout.getVisibility() == View.VISIBLE ? portText.getText().toString() : "";
        RequestParams params = SoapApi.buildReviewListByFineRequest(BaseApplication.getInstance().getUserId(), ship, port, "", "true", 1, 6);
        RequestTask<ReviewModel> task = new RequestTask<>(ReviewModel.class, params, new ReviewLoadCallback(this));
        task.start(new Void[0]);
    }

    /**
     * Treats user id 0 as logged out and starts login with loginRequest; otherwise it opens the
     * write-review screen. The open*Review methods test isUserLoggedIn instead.
     */
    private void openBuild() {
        if (BaseApplication.getInstance().getUserId() == 0) {
            BaseApplication.getInstance().startLogin(getActivity(), loginRequest);
        } else {
            startActivity(new Intent(getActivity(), EvaluateBuildActivity.class));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        comingSoonLayout.setOnClickListener(this);
        hotPortLayout.setOnClickListener(this);
        hotShipLayout.setOnClickListener(this);
        buildLayout.setOnClickListener(this);

        cruiseText.setHint("邮轮公司");
        shipText.setHint("邮轮名称");
        destinationText.setHint("目的地");
        portText.setHint("港口");
        cabinCruiseText.setHint("邮轮公司");
        cabinShipText.setHint("邮轮名称");

        // The display button runs SearchClickListener, which opens a review screen. searchButton
        // instead reloads the list in place through onClick.
        Button displayButton = (Button)headerView.findViewById(R.id.button_display);
        displayButton.setOnClickListener(new SearchClickListener(this));
        cruiseSelector.setOnClickListener(this);
        shipSelector.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        areaSelector.setOnClickListener(new AreaSelectListener(this));
        portSelector.setOnClickListener(new PortSelectListener(this));
        cruiseSearch.setOnClickListener(new CabinCruiseListener(this));
        shipSearch.setOnClickListener(new CabinShipListener(this));
        RadioGroup modeGroup = (RadioGroup) headerView.findViewById(R.id.radio_modes);
        modeGroup.setOnCheckedChangeListener(new ModeCheckedListener(this));
        // The listener is set before check, so selecting the first button runs ModeCheckedListener
        // and hides the port and cabin layouts. loadReviews below reads those visibilities.
        modeGroup.check(modeGroup.getChildAt(0).getId());

        // The adapter starts with no data. The header is attached before setAdapter, and rows
        // arrive when the loadReviews callback calls bindReviewModel.
        adapter = new ReviewListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, DensityUtil.dip2px(getContext(), 5.0F)));
        adapter.setHeaderView(headerView);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReviewItemHandler(this));
        adapter.setOnCollectClickListener(new ReviewCollectHandler(this));

        loadReviews();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.listview_reviews);
        // The header is inflated with no parent and handed to the adapter in initData, so every
        // header view below is looked up in headerView, not in the fragment layout.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_review, null, false);

        comingSoonLayout = (LinearLayout) headerView.findViewById(R.id.layout_comingsoon);
        hotPortLayout = (LinearLayout) headerView.findViewById(R.id.layout_port);
        hotShipLayout = (LinearLayout) headerView.findViewById(R.id.layout_ship);
        buildLayout = (LinearLayout) headerView.findViewById(R.id.layout_build);
        cruiseLayout = (LinearLayout) headerView.findViewById(R.id.layout_cruise);
        portLayout = (LinearLayout) headerView.findViewById(R.id.layout_searchport);
        cabinLayout = (LinearLayout) headerView.findViewById(R.id.layout_searchroom);
        searchButton = (Button) headerView.findViewById(R.id.button_search);

        modeLayouts = new ArrayList<>();
        modeLayouts.add(cruiseLayout);
        modeLayouts.add(portLayout);
        modeLayouts.add(cabinLayout);

        cruiseText = (TextView) headerView.findViewById(R.id.text_cruise);
        shipText = (TextView) headerView.findViewById(R.id.text_ship);
        destinationText = (TextView) headerView.findViewById(R.id.text_region);
        portText = (TextView) headerView.findViewById(R.id.text_port);
        cabinCruiseText = (TextView) headerView.findViewById(R.id.text_cabincruise);
        cabinShipText = (TextView) headerView.findViewById(R.id.text_cabinship);

        errorView = (TextView) headerView.findViewById(R.id.text_empty);

        cruiseSelector = (TextView) headerView.findViewById(R.id.select_cruise);
        shipSelector = (TextView) headerView.findViewById(R.id.select_ship);
        portSelector = (TextView) headerView.findViewById(R.id.select_port);

        areaSelector = (TextView) headerView.findViewById(R.id.select_area);

        cruiseSearch = (TextView) headerView.findViewById(R.id.select_cabincruise);
        shipSearch = (TextView) headerView.findViewById(R.id.select_cabinship);
    }

    /**
     * Uses the same login gate as openShipReview and passes zone and port under action port.
     */
    public void openPortReview(String zone, String port) {
        if (!BaseApplication.getInstance().isUserLoggedIn()) {
            BaseApplication.getInstance().startLogin(getActivity(), -1);
        } else {
            startActivity(new Intent(getActivity(), DisplayForReviewActivity.class)
                    .putExtra("action", "port")
                    .putExtra("zone", zone)
                    .putExtra("port", port));
        }
    }

    /**
     * Works like openShipReview but uses action cabin, so the display screen gets the same cruise
     * and ship extras under a different action.
     */
    public void openCabinReview(String cruise, String ship) {
        if (!BaseApplication.getInstance().isUserLoggedIn()) {
            BaseApplication.getInstance().startLogin(getActivity(), -1);
        } else {
            startActivity(new Intent(getActivity(), DisplayForReviewActivity.class)
                    .putExtra("action", "cabin")
                    .putExtra("cruise", cruise)
                    .putExtra("ship", ship));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing; each branch reads the picked text from the result
        // extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cruiseRequest) {
                // A new cruise clears the ship, because the ship picker is opened with the cruise
                // as its param and a ship picked for the old cruise would no longer match. The
                // area/port and cabin cruise/ship pairs follow the same rule.
                cruiseText.setText(data.getStringExtra("result"));
                shipText.setText("");
            } else if (requestCode == shipRequest) {
                shipText.setText(data.getStringExtra("result"));
            } else if (requestCode == areaRequest) {
                destinationText.setText(data.getStringExtra("result"));
                portText.setText("");
            } else if (requestCode == portRequest) {
                portText.setText(data.getStringExtra("result"));
            } else if (requestCode == cabinCruiseRequest) {
                cabinCruiseText.setText(data.getStringExtra("result"));
                cabinShipText.setText("");
            } else if (requestCode == cabinShipRequest) {
                cabinShipText.setText(data.getStringExtra("result"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the views that initData registers with this fragment as listener. The area,
        // port and cabin pickers and the display button use their own listener classes.
        switch (v.getId()) {
            case R.id.select_cruise:
                startActivityForResult(new Intent(getActivity(), ListActivity.class).putExtra("action", "cruise"), cruiseRequest);
                break;
            case R.id.select_ship:
                // Ship picking needs a chosen cruise, which is passed as param; CabinShipListener
                // does the same for the cabin mode.
                String caption = cruiseText.getText().toString();
                if (caption == null || caption.isEmpty()) {
                    showToast("请先选择邮轮公司");
                    break;
                }
                startActivityForResult(new Intent(getActivity(), ListActivity.class).putExtra("action", "ship").putExtra("param", caption), shipRequest);
                break;
            case R.id.button_search:
                loadReviews();
                break;
            case R.id.layout_ship:
                openActivity(HotShipActivity.class);
                break;
            case R.id.layout_port:
                openActivity(HotPortActivity.class);
                break;
            case R.id.layout_comingsoon:
                showToast("敬请期待");
                break;
            case R.id.layout_build:
                openBuild();
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs initView, initData and initListener in that order. initData uses the views found by
        // initView and also sends the first request.
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
