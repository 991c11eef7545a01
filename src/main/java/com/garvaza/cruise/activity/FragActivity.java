/*
 * Shows a single ReviewListFragment inside R.id.host and hands it the launching intent's extras as
 * its arguments.
 */
package com.garvaza.cruise.activity;

import android.os.Bundle;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.pro.user.qzone.ReviewListFragment;

public class FragActivity extends BaseActivity {
    private ReviewListFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_activity);

        // Only on a fresh start; after recreation the FragmentManager restores the fragment
        // itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            fragment = new ReviewListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host,fragment)
                    .show(fragment)
                    .commit();
        }
    }


}
