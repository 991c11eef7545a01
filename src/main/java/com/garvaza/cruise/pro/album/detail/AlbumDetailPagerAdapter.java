package com.garvaza.cruise.pro.album.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class AlbumDetailPagerAdapter extends FragmentStatePagerAdapter implements PhotoCountListener {
    final AlbumDetailActivity activity;
    /**
     * Starts at 0xffff (65535) so the activity's setCurrentItem is not clamped before any record
     * count arrives. The first load replaces it.
     */
    private int count = 0xffff;


    public AlbumDetailPagerAdapter(AlbumDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Each call makes a new fragment, so pages dropped by the state adapter are rebuilt and load
     * again. instantiateItem hands it the listeners.
     */
    @Override
    public Fragment getItem(int position) {
        AlbumPhotoFragment fragment = new AlbumPhotoFragment();
        fragment.setArguments(activity.shipName, activity.styleName, position);
        return fragment;
    }

    /**
     * Every page, new from getItem or restored from saved state by the fragment manager, gets the
     * listeners here.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AlbumPhotoFragment fragment = (AlbumPhotoFragment) super.instantiateItem(container, position);
        fragment.setUpdateListener(activity);
        fragment.setCountListener(this);
        return fragment;
    }
}
