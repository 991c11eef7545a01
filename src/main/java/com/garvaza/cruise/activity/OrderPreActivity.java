/*
 * Shows the booking result passed in by OrderFormActivity: route name and port from the route
 * extra, then the date, cabin, count and price extras. Confirming opens the trade detail page with
 * the trade id and closes this page.
 */
package com.garvaza.cruise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.pro.user.order.UserTradeDetailActivity;

public class OrderPreActivity extends BaseActivity implements View.OnClickListener  {
    //组件
    private TextView titleView;//标题
    private TextView routeNameView;//路线名称
    private TextView portView;//出发港口
    private TextView dateView;//出发日期
    private Button confirmButton;//确定
    private TextView roomView;//舱型信息
    private TextView peopleView;//出行人数
    private TextView priceView;//总价
    //数据
    private RouteModel.DataBean routeInfo;//路线信息数据

    @Override
    protected void initData() {
        super.initData();
        titleView = (TextView)findViewById(R.id.title_left_back);
        routeNameView = (TextView)findViewById(R.id.order_pre_text_route_name);
        dateView = (TextView)findViewById(R.id.order_pre_text_date);
        portView = (TextView)findViewById(R.id.order_pre_text_port);
        roomView = (TextView)findViewById(R.id.order_pre_text_room);
        peopleView = (TextView)findViewById(R.id.order_pre_text_people);
        priceView = (TextView)findViewById(R.id.order_pre_text_price);
        confirmButton = (Button)findViewById(R.id.order_pre_button_confirm);
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("预定结果");
        titleView.setClickable(true);
        titleView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // TAG_STORE_ROUTE_MASTER must be present, because its fields are read at once. The count
        // and price texts get their unit suffixes appended.
        routeInfo = (RouteModel.DataBean)getIntent().getSerializableExtra("TAG_STORE_ROUTE_MASTER");
        routeNameView.setText(routeInfo.getRoute_name());
        dateView.setText(getIntent().getStringExtra("tag_date"));
        portView.setText(routeInfo.getRoute_port());
        roomView.setText(getIntent().getStringExtra("room"));
        peopleView.setText(getIntent().getStringExtra("people") + "间");
        priceView.setText(getIntent().getStringExtra("price") + "元");
    }
    //结果成功时传回结果并关闭页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is passed up, and this page then closes; any other result leaves it open.
        if(resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_pre_button_confirm:
                // The id is read under the key with a space that OrderFormActivity writes, and it
                // is passed on as ident_trade. Finishing here means back does not return to this
                // page.
                Intent intent = new Intent(OrderPreActivity.this, UserTradeDetailActivity.class);
                intent.putExtra("ident_trade",getIntent().getStringExtra("ident trade"));
                startActivity(intent);
                finish();
                break;
            case R.id.title_left_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found, then wired, then filled from the extras, in that order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pre);
        initData();
        initView();
        initListener();
    }
}
