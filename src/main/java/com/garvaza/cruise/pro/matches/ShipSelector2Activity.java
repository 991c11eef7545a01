/*
 * Lists the ships of one brand and opens the sailing search for a tapped ship. The brand comes
 * from the "brand" extra and is sent with page 1 and 999 in the ship list request. On success the
 * ships are appended to the adapter. The tapped ship's name and its own cruise field go to
 * MatchesSearchActivity as the "ship" and "brand" extras.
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
import com.garvaza.cruise.model.sort.ShipsModelCode20;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;

import java.util.List;

/**
 * 二级页面
 */

public class ShipSelector2Activity extends BaseActivity {

    private RecyclerView recyclerView;

    private ShipAdapter shipAdapter;

    /**
     * Appends without clearing; onCreate loads once, so the adapter starts empty.
     */
    private void showShips(ShipsModelCode20 model) {
        shipAdapter.addItems(model.getData());
        shipAdapter.notifyDataSetChanged();
    }

    private void loadShips(String brand) {
        RequestTask<ShipsModelCode20> task = new RequestTask<>(ShipsModelCode20.class,
                SoapApi.buildAppRouteShipListRequest(brand, true, 1, 999), new ResultCallback<ShipsModelCode20>() {
            @Override
            public void onResult(ShipsModelCode20 model) {
                // A failed reply is ignored and leaves the list empty.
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
        setContentView(R.layout.activity_ship_selector_02);
        setTitleBarWithButton("邮轮", null, null);

        shipAdapter = new ShipAdapter();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(shipAdapter);

        //Brand
        String brand = getIntent().getStringExtra("brand");
        // The click listener is set after the request starts, but it is only read when a row is
        // tapped.
        loadShips(brand);

        shipAdapter.setOnItemClickListener(new OnViewActionListener<List<ShipsModelCode20.DataBean>>() {
            @Override
            public void onViewAction(View view, int position, List<ShipsModelCode20.DataBean> items) {
                Intent it = new Intent(getActivityContext(),MatchesSearchActivity.class);
                // The brand passed on is the ship's own cruise field, not the extra this screen
                // received.
                it.putExtra("ship", items.get(position).getShip_name());
                it.putExtra("brand", items.get(position).getShip_cruises());
                startActivity(it);
            }
        });
    }
}
