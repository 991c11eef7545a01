/*
 * Hosts a ViewPager of single-photo pages for one ship and style, opening at the "pos" extra.
 * Pages report changed records, and these are collected and returned to the caller as the result
 * when back is pressed.
 */
package com.garvaza.cruise.pro.album.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.album.AlbumGroupModel.DataBean;

import java.util.HashMap;

public class AlbumDetailActivity extends BaseActivity implements PhotoUpdateListener {
    String styleName;
    String shipName;
    private int position;
    /**
     * Keyed by page index, so a later update for the same page replaces the earlier one. Only the
     * newest record per page is returned in the "updates" extra.
     */
    private HashMap<Integer, DataBean> updatedBeans;

    @Override
    public void onPhotoUpdated(int index, DataBean bean) {
        updatedBeans.put(index, bean);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("updates", updatedBeans);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        updatedBeans = new HashMap<>();
        shipName = getIntent().getStringExtra("ship");
        styleName = getIntent().getStringExtra("style");
        position = getIntent().getIntExtra("pos", 0);
        setTitleBarWithButton(shipName, null, null);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new AlbumDetailPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setCurrentItem(position);
    }
}
