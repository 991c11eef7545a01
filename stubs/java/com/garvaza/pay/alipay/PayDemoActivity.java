/* Stand-in for the payment screen com.garvaza.pay.alipay.PayDemoActivity (billing, not served
 * here): it shows the amount from the "total price" extra and a pay button. There is no payment
 * service, so it answers unpaid: pressing pay or back returns RESULT_CANCELED. Only a test's own
 * call may set paid (the package-visible switch below), and then pay reports the order named by
 * the "outTradeNo" extra as paid to the backend (as the payment service notifies the shop's
 * server: POST out_trade_no to <cruise.host>/pay/notify) and returns RESULT_OK. */
package com.garvaza.pay.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvaza.cruise.net.SoapRequester;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PayDemoActivity extends Activity {

    /** Set only by tests; nothing in the app sets it. */
    @VisibleForTesting
    static boolean paid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView amount = new TextView(this);
        amount.setText("￥" + getIntent().getStringExtra("total price"));
        amount.setTextSize(24);
        root.addView(amount);

        Button pay = new Button(this);
        pay.setText("支付");
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paid) {
                    final String outTradeNo = getIntent().getStringExtra("outTradeNo");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (outTradeNo != null) notifyPaid(outTradeNo);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    }).start();
                    return;
                } else {
                    Toast.makeText(PayDemoActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });
        root.addView(pay);
        setContentView(root);
        setResult(RESULT_CANCELED);
    }

    private static void notifyPaid(String outTradeNo) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SoapRequester.getHost() + "/pay/notify").openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(outTradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            android.util.Log.w("PayDemoActivity", "payment notice not sent", e);
        }
    }
}
