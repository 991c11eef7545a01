package com.garvaza.cruise.pro.album.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class AlbumDetailForPortPagerAdapter extends FragmentStatePagerAdapter implements PhotoCountListener {
    final
    AlbumDetailForPortActivity activity;
    /**
     * Starts at 0xffff (65535) so setCurrentItem works before the first load; each page's response
     * then sets the real count.
     */
    private int count = 0xffff;


    public AlbumDetailForPortPagerAdapter(AlbumDetailForPortActivity activity, FragmentManager fm) {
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
     * A new fragment each call; discarded pages reload when rebuilt. Arguments are set before
     * returning, and instantiateItem hands it the listeners.
     */
    @Override
    public Fragment getItem(int position) {
        AlbumPortPhotoFragment fragment = new AlbumPortPhotoFragment();
        fragment.setArguments(activity.portName, position);
        return fragment;
    }

    /**
     * Every page, new from getItem or restored from saved state by the fragment manager, gets the
     * listeners here.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AlbumPortPhotoFragment fragment = (AlbumPortPhotoFragment) super.instantiateItem(container, position);
        fragment.setUpdateListener(activity);
        fragment.setCountListener(this);
        return fragment;
    }
}
