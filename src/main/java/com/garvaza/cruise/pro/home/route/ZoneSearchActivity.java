/*
 * Hosts a RouteListFragment in the host container of frag_activity; the fragment reads the zone or
 * tag extras from this activity itself.
 */
package com.garvaza.cruise.pro.home.route;

import android.os.Bundle;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.pro.adapter.RouteListFragment;

/**
 * 按航区或标签搜索航线: hosts RouteListFragment, which reads this activity's "action" (zone|tag) and
 * "param" extras itself.
 */
public class ZoneSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_activity);
        // Adds the fragment only on a fresh start, because after recreation the restored fragment
        // stays and adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host, new RouteListFragment())
                    .commit();
        }
    }
}
