/*
 * Shows a two-column grid of album entries for one ship and lets five tabs narrow it by title
 * keyword. onCreate runs initData, initView and initListener in that order: views are looked up
 * first, then configured with the tabs made unclickable, and only then is the RouteAlbumsSubTask
 * started with this activity as its callback. A successful load stores the model, builds the
 * AlbumAdapter over its full list and enables the tabs. Each tab then gives the adapter either the
 * full list or a filtered copy, and tapping a cell hands the adapter's current list and the tapped
 * position to AlbumsPagerActivity.
 */
package com.garvaza.cruise.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.AlbumAdapter;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.RouteAlbumsSubModel;
import com.garvaza.cruise.task.RouteAlbumsSubCallback;
import com.garvaza.cruise.task.RouteAlbumsSubTask;
import com.garvaza.cruise.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumsActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, RouteAlbumsSubCallback {

    private TextView titleText;
    private LinearLayout emptyLayout;
    private GridView gridView;
    private AlbumAdapter adapter;
    /**
     * Last successful result. Its data list is the source every tab filters from, and it is never
     * replaced by a filtered list.
     */
    private RouteAlbumsSubModel albums;
    private Button allTab, innerTab, seaTab, balconyTab, suiteTab;

    /**
     * Clears the selected state and sets black text on all five tabs, then marks the tab at index
     * selected with white text: 0 is the all tab, 1 to 4 follow declaration order. An index
     * outside 0..4 leaves every tab unselected.
     */
    private void selectTab(int index) {
        allTab.setSelected(false);
        innerTab.setSelected(false);
        seaTab.setSelected(false);
        balconyTab.setSelected(false);
        suiteTab.setSelected(false);
        allTab.setTextColor(Color.BLACK);
        innerTab.setTextColor(Color.BLACK);
        seaTab.setTextColor(Color.BLACK);
        balconyTab.setTextColor(Color.BLACK);
        suiteTab.setTextColor(Color.BLACK);
        if (index == 0) {
            allTab.setSelected(true);
            allTab.setTextColor(Color.WHITE);
        } else if (index == 1) {
            innerTab.setSelected(true);
            innerTab.setTextColor(Color.WHITE);
        } else if (index == 2) {
            seaTab.setSelected(true);
            seaTab.setTextColor(Color.WHITE);
        } else if (index == 3) {
            balconyTab.setSelected(true);
            balconyTab.setTextColor(Color.WHITE);
        } else if (index == 4) {
            suiteTab.setSelected(true);
            suiteTab.setTextColor(Color.WHITE);
        }
    }

    /**
     * Builds a new list of the entries whose title contains the keyword as a substring, in server
     * order, and leaves the stored model unchanged. With no model or no data yet it returns an
     * empty list, so the grid shows nothing.
     */
    private List<RouteAlbumsSubModel.DataBean> filterByTitle(String title) {
        List<RouteAlbumsSubModel.DataBean> filtered = new ArrayList<>();
        if (albums == null || albums.getData() == null) {
            return filtered;
        }
        for (int i = 0; i < albums.getData().size(); i++) {
            String albumTitle = albums.getData().get(i).getAlbums_title();
            if (albumTitle.contains(title)) {
                filtered.add(albums.getData().get(i));
            }
        }
        return filtered;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only looks up views. initView and initListener read these fields, so this must run
        // first.
        titleText = (TextView) findViewById(R.id.top_title_name);
        gridView = (GridView) findViewById(R.id.albums_gridview);
        emptyLayout = (LinearLayout)findViewById(R.id.albums_fragment_cabin_layout);
        allTab = (Button) findViewById(R.id.albums_fragment_all_btn);
        innerTab = (Button) findViewById(R.id.albums_fragment_inner_btn);
        seaTab = (Button) findViewById(R.id.albums_fragment_sea_btn);
        balconyTab = (Button) findViewById(R.id.albums_fragment_balcony_btn);
        suiteTab = (Button) findViewById(R.id.albums_fragment_suite_btn);
    }

    @Override
    public void onRouteAlbumsSubLoaded(RouteAlbumsSubModel routeAlbums) {
        // On failure nothing is stored and the tabs stay unclickable, as initView left them.
        if (routeAlbums.isSuccess()) {

            this.albums = routeAlbums;
            adapter = new AlbumAdapter(this, albums.getData());
            gridView.setAdapter(adapter);
            // Tabs are enabled only here, after albums and adapter exist, because onClick uses
            // both.
            allTab.setClickable(true);
            seaTab.setClickable(true);
            balconyTab.setClickable(true);
            suiteTab.setClickable(true);
            innerTab.setClickable(true);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleText.setClickable(true);
        titleText.setText("航线详情");
        titleText.setOnClickListener(this);
        // 10dp converted to pixels for the current screen density, used for both the horizontal
        // and vertical gaps between cells.
        int interval = DensityUtil.dip2px(this, 10);
        gridView.setNumColumns(2);
        gridView.setHorizontalSpacing(interval);
        gridView.setVerticalSpacing(interval);
        gridView.setOnItemClickListener(this);
        allTab.setOnClickListener(this);
        innerTab.setOnClickListener(this);
        seaTab.setOnClickListener(this);
        balconyTab.setOnClickListener(this);
        suiteTab.setOnClickListener(this);
        // Listeners are attached, but clicks stay blocked until onRouteAlbumsSubLoaded succeeds.
        allTab.setClickable(false);
        innerTab.setClickable(false);
        seaTab.setClickable(false);
        balconyTab.setClickable(false);
        suiteTab.setClickable(false);
        // Starts with the all tab highlighted, matching the unfiltered list the adapter is first
        // built with.
        selectTab(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        String shipIdentStr = getIntent().getStringExtra("ship_ident");
        String albumsType = getIntent().getStringExtra("tag");
        // A missing ship_ident extra becomes 0. A present one must be a decimal integer string.
        int shipIdent = (shipIdentStr != null) ? Integer.valueOf(shipIdentStr) : 0;
        // The layout stays visible only when the tag extra equals this one keyword. Every other
        // album type hides it.
        if (!albumsType.equals("舱房环境")) {
            emptyLayout.setVisibility(View.GONE);
        }
        // Started last, once the views are configured, because the callback writes to gridView and
        // the tabs. It receives the ship id, the album type, 1 and Integer.MAX_VALUE.
        new RouteAlbumsSubTask(shipIdent, albumsType, 1, Integer.MAX_VALUE, this).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_name:
                onBackPressed();
                break;
            case R.id.albums_fragment_all_btn:
                selectTab(0);
                // The all tab restores the full stored list rather than a copy.
                if (albums.getData() != null) {
                    adapter.setAlbums(albums.getData());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.albums_fragment_inner_btn:
                selectTab(1);
                // Each keyword tab gives the adapter a fresh filtered list. Every switch filters
                // from the full stored data, so filters never stack.
                adapter.setAlbums(filterByTitle("内舱"));
                adapter.notifyDataSetChanged();
                break;
            case R.id.albums_fragment_sea_btn:
                selectTab(2);
                adapter.setAlbums(filterByTitle("海景"));
                adapter.notifyDataSetChanged();
                break;
            case R.id.albums_fragment_balcony_btn:
                selectTab(3);
                adapter.setAlbums(filterByTitle("阳台"));
                adapter.notifyDataSetChanged();
                break;
            case R.id.albums_fragment_suite_btn:
                selectTab(4);
                adapter.setAlbums(filterByTitle("套房"));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        initData();
        initView();
        initListener();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's current list is sent, not the full data, so position indexes the same
        // entry in the pager. For example, cell 0 under a filtered tab opens the first filtered
        // entry.
        Intent intent = new Intent(this, AlbumsPagerActivity.class);
        RouteAlbumsSubModel carries = new RouteAlbumsSubModel();
        carries.setData(adapter.getAlbums());
        intent.putExtra("albums", carries);
        intent.putExtra("index", position);
        startActivity(intent);
    }
}
