/*
 * Settings screen with a scrolling list and title, logout and confirm views. onCreate sets the
 * layout and then runs initData to look up the views, initView to fill the list and attach this
 * activity as click listener, and initListener. onClick tells the views apart by id: the title
 * goes back, logout signs out through BaseApplication and closes the screen with RESULT_OK, and
 * confirm does nothing.
 */
package com.garvaza.cruise.pro.user.config;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserConfigActivity extends BaseActivity implements View.OnClickListener {


    private TextView logoutView;
    private Button confirmButton;
    private TextView titleView;
    private RecyclerView recyclerView;

    private int pageIndex = 0;

    @Override
    protected void initData() {
        super.initData();
        // These lookups only find views after setContentView, which is why onCreate calls this
        // after setting the layout.
        recyclerView = (RecyclerView) findViewById(R.id.rv_config_list);
        logoutView = (TextView) findViewById(R.id.tv_user_logout);
        confirmButton = (Button) findViewById(R.id.bt_config_confirm);
        titleView = (TextView) findViewById(R.id.tv_config_title);
    }

    @Override
    protected void initView() {
        // Uses the fields set by initData, so calling it earlier would throw a
        // NullPointerException.
        super.initView();
        titleView.setText("设置");
        titleView.setClickable(true);
        titleView.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(linearLayoutManager);

        List<String> items = new ArrayList<String>();
        // Rows are the strings 0 through 99, one per row.
        for (int i = 0; i < 100; i++)
            items.add(i + "");
        UserConfigAdapter myConfigAdapter = new UserConfigAdapter(this, items);
        recyclerView.setAdapter(myConfigAdapter);

        confirmButton.setOnClickListener(this);

        logoutView.setClickable(true);
        logoutView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == titleView.getId()) {
            onBackPressed();
        } else if (view.getId() == logoutView.getId()) {
            BaseApplication.getInstance().logout();
            // A caller that started this screen for a result receives RESULT_OK after logout.
            setResult(RESULT_OK);
            ToastUtils.showToast(this, "退出登录");
            finish();
        } else if (view.getId() == confirmButton.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_config);
        initData();
        initView();
        initListener();
    }

}
