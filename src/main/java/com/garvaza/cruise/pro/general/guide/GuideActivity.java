/*
 * Shows a four-page swipeable guide. A fixed array of fragments is handed to GuidePagerAdapter,
 * and a RadioGroup serves as the page indicator, kept in step by a page-change listener.
 */
package com.garvaza.cruise.pro.general.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;

public class GuideActivity extends BaseActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_guide);
        Fragment[] fragments = new Fragment[]{
                new GuideFirstFragment(),
                new GuideSecondFragment(),
                new GuideThirdFragment(),
                new GuideLastFragment()
        };

        final ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        FragmentManager manager = getSupportFragmentManager();
        GuidePagerAdapter adapter = new GuidePagerAdapter(manager);
        adapter.setFragments(fragments);

        pager.setAdapter(adapter);

        final RadioGroup group = (RadioGroup) findViewById(R.id.group);
        // Marks the first indicator to match the pager's initial page 0.
        group.check(group.getChildAt(0).getId());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position is used directly as a child index, so the RadioGroup needs one
                // child per page in the same order.
                group.check(group.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
