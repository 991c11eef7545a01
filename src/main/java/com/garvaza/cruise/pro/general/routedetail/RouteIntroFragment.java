/*
 * Shows a route introduction as plain text. onCreateView inflates the layout and runs initView,
 * initData and initListener in that order; after that, the owner passes a Base64-encoded HTML
 * string to showIntro.
 */
package com.garvaza.cruise.pro.general.routedetail;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;

public class RouteIntroFragment extends BaseFragment{

    private TextView introView;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        introView = (TextView) view.findViewById(R.id.introView);
    }

    public void showIntro(String intro, String remark, String operate) {

        // introView is assigned only in initView, so showIntro must come after onCreateView. The
        // decoded bytes become a String in the platform default charset.
        byte[] decode = android.util.Base64.decode(intro, android.util.Base64.DEFAULT);
        String temp = new String(decode);

        // Html.fromHtml drops the markup, and trim removes leading and trailing whitespace before
        // the text is shown.
        String replace = Html.fromHtml(temp).toString().trim();

        introView.setText(replace);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_intro,container,false);
        initView(root);
        initData();
        initListener();

        return root;
    }
}
