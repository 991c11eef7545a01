/*
 * Shows the checkout total passed in the launching intent and, when pay is pressed, forwards that
 * same intent to the Alipay payment activity. onCreate calls initData, which finds the views, then
 * initView, which sets the title and click handlers, then initListener, which reads the extras and
 * fills the price labels. That order matters because the later steps use views found by initData.
 * When the payment screen returns RESULT_OK, this activity passes RESULT_OK back to its caller and
 * closes.
 */
package com.garvaza.cruise.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.util.ToastUtils;
import com.garvaza.pay.alipay.PayDemoActivity;

/**
 * 在线支付页面
 *
 */
public class PayActivity extends BaseActivity implements View.OnClickListener{

    private TextView backButton;
    private TextView priceTopView;
    private TextView priceBottomView;
    private Button payButton;

    /*pay总价格*/
    private int totalPrice;
    /*intent to*/
    private int copies;
    private int storeIdent;
    private int exchangeIdent;
    private boolean hasCoupons;
    private String jsonStr;

    private final int requestCode = 500;

    private void startAlipay(){
        // Cloning hands the payment activity every extra this one received (copies, idents,
        // coupons, jsonstr, total price) without altering this activity's own intent.
        Intent intent = (Intent)getIntent().clone();
        intent.setClass(this, PayDemoActivity.class);
        startActivityForResult(intent, 0);

    }

    @Override
    protected void initData() {
        super.initData();
        backButton = (TextView) findViewById(R.id.lefttext_view);
        priceTopView = (TextView) findViewById(R.id.pay_price_money1);
        priceBottomView = (TextView) findViewById(R.id.pay_price_money2);
        payButton = (Button) findViewById(R.id.main_pay);
    }

    @Override
    protected void initView() {
        super.initView();
        backButton.setText("在线支付");
        backButton.setClickable(true);
        backButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        copies = getIntent().getIntExtra("copies", 0);
        storeIdent = getIntent().getIntExtra("ident store", 0);
        exchangeIdent = getIntent().getIntExtra("ident exchange", 0);
        hasCoupons = getIntent().getBooleanExtra("coupons", false);
        jsonStr = getIntent().getStringExtra("jsonstr");
        // "total price" must be present and numeric, or Double.valueOf throws; intValue truncates
        // toward zero, so "99.80" gives 99.
        totalPrice = Double.valueOf(getIntent().getStringExtra("total price")).intValue();
        // finish() does not return early, so the labels below are still filled for a negative
        // total.
        if(totalPrice < 0) {
            ToastUtils.showToast(this, "结账出错");
            finish();
        }
        // The labels show the raw extra string rather than the truncated int, so "99.80" displays
        // as ￥99.80.
        priceTopView.setText("￥" + getIntent().getStringExtra("total price"));
        priceBottomView.setText("￥" + getIntent().getStringExtra("total price"));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; a cancelled or failed payment leaves this screen open
        // for another attempt.
        if(resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lefttext_view:
                onBackPressed();
                break;
            case R.id.main_pay:
                startAlipay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        initData();
        initView();
        initListener();
    }
}
