/*
 * Top-level picker showing a tag cloud of ships and a list of brands, both requested from
 * onCreate. Ships, requested with an empty brand string, fill the TagFlowLayout, and brands fill
 * the RecyclerView. Tapping a brand opens ShipSelector2Activity for that brand. Tapping a ship tag
 * goes straight to MatchesSearchActivity with the ship's name and cruise field.
 */
package com.garvaza.cruise.pro.matches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.sort.BrandsModelCode20;
import com.garvaza.cruise.model.sort.ShipsModelCode20;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 一级页面
 */
public class ShipSelectorActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private TagFlowLayout tagLayout;

    /**
     * Null until the ship reply arrives; the tag click handler checks for that.
     */
    ShipTagAdapter tagAdapter;
    private BrandsAdapter brandsAdapter;

    /**
     * Brands are appended, so each successful reply adds rows.
     */
    private void showBrands(BrandsModelCode20 model) {
        this.brandsAdapter.addBrands(model.getData());
        this.brandsAdapter.notifyDataSetChanged();
    }

    /**
     * Each reply builds a new tag adapter that replaces the old one instead of adding to it.
     */
    private void showShips(ShipsModelCode20 model) {
        tagAdapter = new ShipTagAdapter(model.getData());
        tagLayout.setAdapter(tagAdapter);
    }

    private void requestBrands() {
        RequestTask<BrandsModelCode20> task = new RequestTask<>(BrandsModelCode20.class,
                SoapApi.buildCruisesListRequest(false, 1, 999), new ResultCallback<BrandsModelCode20>() {
            @Override
            public void onResult(BrandsModelCode20 model) {
                // A failed reply is ignored, leaving the brand list empty.
                if (model.isSuccess()) {
                    showBrands(model);
                }
            }
        });
        task.start();
    }

    private void requestShips(String brand) {
        RequestTask<ShipsModelCode20> task = new RequestTask<>(ShipsModelCode20.class,
                SoapApi.buildAppRouteShipListRequest(brand, true, 1, 999), new ResultCallback<ShipsModelCode20>() {
            @Override
            public void onResult(ShipsModelCode20 model) {
                if (model.isSuccess()) {
                    showShips(model);
                }
            }
        });
        task.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_selector_01);
        setTitleBarWithButton("邮轮公司", null, null);

        this.brandsAdapter = new BrandsAdapter();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(brandsAdapter);


        brandsAdapter.setOnItemClickListener(new OnViewActionListener<List<BrandsModelCode20.DataBean>>() {
            @Override
            public void onViewAction(View view, int position, List<BrandsModelCode20.DataBean> items) {
                Intent it_04 = new Intent(getApplication(),ShipSelector2Activity.class);
                // The brand's cruise name becomes the "brand" extra that ShipSelector2Activity
                // sends in its ship request.
                it_04.putExtra("brand", items.get(position).getCruises_name());
                startActivity(it_04);
            }
        });

        // Sent with an empty brand string; the reply is shown through tagLayout, which is looked
        // up just below.
        requestShips("");

        //Flow Layout.
        tagLayout = (TagFlowLayout) findViewById(R.id.recycler_tag);
        // Only one tag can be selected at a time.
        tagLayout.setMaxSelectCount(1);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Taps made before the ship list has loaded do nothing.
                if (tagAdapter != null) {
                    ShipsModelCode20.DataBean bean = (ShipsModelCode20.DataBean)tagAdapter.getItem(position);
                    Intent i = new Intent(getActivityContext(), MatchesSearchActivity.class);
                    i.putExtra("ship", bean.getShip_name());
                    i.putExtra("brand", bean.getShip_cruises());
                    startActivity(i);
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });

        requestBrands();
    }
}
