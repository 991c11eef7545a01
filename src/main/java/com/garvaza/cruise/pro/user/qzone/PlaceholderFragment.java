/*
 * Shows a fixed placeholder layout with no data or listeners of its own. onCreateView inflates it,
 * then runs initView, initData and initListener in that order, as the other fragments here do.
 * Each override only calls the base version.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;

public class PlaceholderFragment extends BaseFragment {
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_holder, container, false);

        initView(view);
        initData();
        initListener();

        return view;
    }
}
