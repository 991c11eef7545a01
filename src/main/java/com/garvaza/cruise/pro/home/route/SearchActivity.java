/*
 * Route keyword search screen: typed text, three hot-key buttons and saved history entries all
 * lead to submitSearch. It shows a loading indicator, requests routes by keyword, records
 * non-empty keywords in the stored "search_history" object, hides the history panel and closes the
 * keyboard. The reply callback rebuilds the result list and toggles the empty view, and tapping a
 * route opens its detail screen. onCreate calls initData, initView and initListener in that order,
 * because views must be looked up before listeners and adapters are attached to them.
 */
package com.garvaza.cruise.pro.home.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.StringListAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.StorageUtils;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.model.SearchHistoryModel;
import com.garvaza.cruise.pro.adapter.RouteGroupAdapter;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private  ImageButton backButton;
    private  ImageButton clearButton;
    private  AutoCompleteTextView searchInput;
    private  ImageButton searchButton;
    private  Button hotKey1;
    private  Button hotKey2;
    private  Button hotKey3;

    private  TextView clearHistoryText;
    private  TextView closeHistoryText;
    private  LinearLayout historyLayout;
    private  LinearLayout emptyView;

    private  ListView suggestionList;

    /**
     * Fixed words offered in the auto-complete dropdown of the search box, independent of search
     * history.
     */
    String[] suggestions = new String[] {
            "皇家加勒比", "海洋量子号", "歌诗达", "加勒比海", "日韩",
            "大溪地", "北欧北极", "澳洲新西兰", "南美探险", "美国西海岸",
            "中东非洲", "东南亚", "阿拉斯加", "地中海", "夏威夷"
    };

    private void searchRoutes(String keyword) {

        // Only the third argument carries the keyword; the other filters are blank or zero,
        // whereas the tag search puts its word in the sixth slot.
        RequestParams params = SoapApi.buildStoreGoodsByRouteRequest("",
                "", keyword, "", "", "", 0, 0, 0, 0, 99,
                1, 9999);


        new RequestTask<>(RouteGroupModel.class,
                params, new ResultCallback<RouteGroupModel>() {
            @Override
            public void onResult(RouteGroupModel result) {
                // On a failed result nothing is redrawn, so earlier results stay visible; the
                // loading indicator is dismissed in both cases.
                if (result.isSuccess()) {

                    showSearchRoutes(result);
                    // The empty view is shown when the returned list is not reported as non-empty,
                    // and hidden otherwise.
                    if (!ListUtils.isNotEmpty(result.getData())) {
                        findViewById(R.id.emptyViewLayout).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.emptyViewLayout).setVisibility(View.GONE);
                    }
                }

                dismissLoading();
            }
        }).start();
    }

    private void submitSearch() {

        // Hidden first, so the empty view only reflects the result of the newest search.
        emptyView.setVisibility(View.GONE);

        // An empty keyword is still sent to the server but is not added to history below.
        String _keyword = searchInput.getText().toString();

        showLoading();
        searchRoutes(_keyword);

        if (!searchInput.getText().toString().isEmpty()) {
            // Read-modify-write of the stored history; a null read, as when nothing has been saved
            // yet, starts from a fresh model.
            SearchHistoryModel model =
                    (SearchHistoryModel) StorageUtils.readObject(this, "search_history");

            if (model == null) {
                model = new SearchHistoryModel();
            }

            model.addHistory(searchInput.getText().toString());

            StorageUtils.writeObject(this, "search_history", model);
        }

        hideHistoryPanel();

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard using the search box's window token.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(),0);
    }

    /**
     * Builds a new adapter from storage on every call, so the list reflects the latest saved
     * history; called at start-up and on each tap on the search box.
     */
    private void loadHistory() {
        SearchHistoryModel model =
                (SearchHistoryModel) StorageUtils.readObject(this, "search_history");

        if (model == null) {
            model = new SearchHistoryModel();
        }

        StringListAdapter adapter = new StringListAdapter(this, model.getHistorys());
        suggestionList.setAdapter(adapter);
    }



    /**
     * The check skips setting a visibility the panel already has.
     */
    private void showHistoryPanel() {
        if (historyLayout.getVisibility() != View.VISIBLE) {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideHistoryPanel() {
        if (historyLayout.getVisibility() != View.GONE) {
            historyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Only looks views up; initView relies on these fields being set before it attaches listeners.
     */
    @Override
    protected void initData() {

        backButton = (ImageButton) findViewById(R.id.backButton);
        clearButton = (ImageButton) findViewById(R.id.clearButton);
        searchInput = (AutoCompleteTextView) findViewById(R.id.searchInput);
        searchButton = (ImageButton) findViewById(R.id.searchButton);
        suggestionList = (ListView) findViewById(R.id.suggestionList);
        historyLayout = (LinearLayout) findViewById(R.id.historyLayout);
        clearHistoryText = (TextView) findViewById(R.id.clearHistoryText);
        closeHistoryText = (TextView) findViewById(R.id.closeHistoryText);

        emptyView = (LinearLayout) findViewById(R.id.emptyViewLayout);

        hotKey1 = (Button)findViewById(R.id.hotKey1);
        hotKey2 = (Button)findViewById(R.id.hotKey2);
        hotKey3 = (Button)findViewById(R.id.hotKey3);
    }

    @Override
    protected void initView() {
        super.initView();
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        suggestionList.setOnItemClickListener(this);


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, suggestions);

        searchInput.setAdapter(adapter);
        searchInput.setOnEditorActionListener(this);
        // Makes taps on the search box reach onClick, which reloads history and opens the history
        // panel.
        searchInput.setClickable(true);
        searchInput.setOnClickListener(this);


        clearHistoryText.setClickable(true);
        clearHistoryText.setOnClickListener(this);
        closeHistoryText.setClickable(true);
        closeHistoryText.setOnClickListener(this);

        hotKey1.setOnClickListener(this);
        hotKey2.setOnClickListener(this);
        hotKey3.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();

        loadHistory();

    }

    /**
     * Each result replaces the layout manager and adapter with new ones; pull-to-refresh is turned
     * off because a new search is the only way to reload.
     */
    private void showSearchRoutes(RouteGroupModel result) {

        XRecyclerView recyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        RouteGroupAdapter adapter;
        adapter = new RouteGroupAdapter(result);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new OnViewActionListener<RouteGroupModel>() {
            @Override
            public void onViewAction(View view, int position, RouteGroupModel routeGroupModel) {
                // The position indexes the data list of the model passed to the callback, which is
                // the result this adapter was built from.
                RouteGroupModel.DataBean workItem = routeGroupModel.getData().get(position);

                //点击item打开详情界面
                Intent toMyDetail = new Intent(getActivityContext(),
                        RouteDetailActivity.class);
                // The detail screen gets the route's ident and lot date under these two keys.
                toMyDetail.putExtra("TAG_IDENT_GOODS",
                        workItem.getIdent());
                toMyDetail.putExtra("tagIndexDate",
                        workItem.getGoods_stock_lotted_date());

                startActivity(toMyDetail);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton: {
                onBackPressed();
                break;
            }

            case R.id.searchButton: {

                submitSearch();

                break;
            }
            case R.id.searchInput: {
                loadHistory();
                showHistoryPanel();
                break;
            }
            // Clears the stored history if one exists and hides the panel; the list adapter is not
            // rebuilt here, but loadHistory rebuilds it on the next tap on the search box.
            case R.id.clearHistoryText: {
                SearchHistoryModel model =
                        (SearchHistoryModel) StorageUtils.readObject(this, "search_history");

                if (model != null) {
                    model.clear();
                    StorageUtils.writeObject(this, "search_history", model);
                }

                historyLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.closeHistoryText: {
                historyLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.clearButton: {

                // Empties the input.
                searchInput.setText("");
                break;
            }
            case R.id.hotKey1:
            case R.id.hotKey2:
            case R.id.hotKey3: {
                // The button label becomes the keyword, so the search and the history entry use
                // exactly the visible text.
                Button button = (Button) v;
                String keyword = button.getText().toString();
                searchInput.setText(keyword);
                submitSearch();

                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initData();
        initView();
        initListener();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        // Only the keyboard's search action is consumed; other actions return false so the system
        // handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
            handled = true;
        }

        return handled;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.suggestionList: {
                // A history entry is put back into the box and searched again, which also adds it
                // to the stored history once more.
                String text = (String)parent.getItemAtPosition(position);
                searchInput.setText(text);
                submitSearch();
            }
        }
    }
}
