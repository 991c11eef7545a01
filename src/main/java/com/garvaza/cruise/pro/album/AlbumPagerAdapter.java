/*
 * Supplies the album tab pager with one AlbumFragment per fixed style string, all created up front
 * in array order and kept in a list that getCount and getItem read directly.
 */
package com.garvaza.cruise.pro.album;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garvaza.cruise.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

class AlbumPagerAdapter extends FragmentPagerAdapter {
    List<BaseFragment> fragments;
    final AlbumGroupActivity activity;

    public AlbumPagerAdapter(AlbumGroupActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        // Tab order follows this array; each string is passed to setStyle right after its fragment
        // is constructed.
        String[] styles = new String[]{"舱房环境", "娱乐活动", "餐饮美食", "公共设施", "沿途风景"};

        fragments = new ArrayList<>();
        for (String style : styles) {
            AlbumFragment fragment = new AlbumFragment();
            fragment.setStyle(style);
            fragments.add(fragment);
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
