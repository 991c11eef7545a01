/*
 * Supplies guide pages to a ViewPager from a fixed array. The count and each page come straight
 * from that array, so setFragments must be called before the adapter is attached.
 */
package com.garvaza.cruise.pro.general.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class GuidePagerAdapter extends FragmentPagerAdapter {

    Fragment[] fragments;

    public GuidePagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    public void setFragments(final Fragment[] fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(final int position) {
        // position comes from the pager and stays below getCount, so it indexes the array
        // directly.
        return fragments[position];
    }
}
