/*
 * Runs the same flow as the ship album screen but keyed by a port name. A pager of single-photo
 * pages opens at the "pos" extra, and records that pages report as updated go back to the caller
 * in the "updates" extra on back.
 */
package com.garvaza.cruise.pro.album.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.album.AlbumGroupModel.DataBean;

import java.util.HashMap;

public class AlbumDetailForPortActivity extends BaseActivity implements PhotoUpdateListener {
    String portName = null;
    int position;
    public HashMap<Integer, DataBean> updatedBeans;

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
        // Created before the adapter is attached, so updates reported by pages have a map to land
        // in.
        updatedBeans = new HashMap<>();
        portName = getIntent().getStringExtra("port");
        // A missing "pos" extra opens the first page, index 0.
        position = getIntent().getIntExtra("pos", 0);
        setTitleBarWithButton(portName, null, null);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new AlbumDetailForPortPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setCurrentItem(position);
    }
}
