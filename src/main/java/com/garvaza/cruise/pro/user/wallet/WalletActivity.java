/*
 * Shows the signed-in user's exchange list. onCreate wires the back button and the title of
 * ui_activity_fragment, then loadExchanges sends one request with the user id from
 * BaseApplication. On success it attaches a vertical list backed by ExchangeAdapter; otherwise it
 * shows the result's error text. The list is filled only once, on creation.
 */
package com.garvaza.cruise.pro.user.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.wallet.ExchangeModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;

/**
 * 我的兑换: the signed-in user's exchanges (prizes and vouchers), all in one page.
 */
public class WalletActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_fragment);

        findViewById(R.id.ui_button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.ui_txt_indicator_title)).setText("我的兑换");
        loadExchanges();
    }

    private void loadExchanges() {
        // RequestTask hands the parsed ExchangeModel to onResult. The list view gets its layout
        // manager and adapter only there, so until a successful response arrives it has neither
        // and shows nothing.
        new RequestTask<>(ExchangeModel.class,
                SoapApi.buildRandExchangeListRequest(BaseApplication.getInstance().getUserId(), 0, "", false, 1, Integer.MAX_VALUE),
                new ResultCallback<ExchangeModel>() {
                    @Override
                    public void onResult(ExchangeModel result) {
                        // A failed result leaves the list empty and only shows the error message.
                        if (result.isSuccess()) {
                            RecyclerView exchangeList = (RecyclerView) findViewById(R.id.ui_recycler_list);
                            exchangeList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
                            exchangeList.setAdapter(new ExchangeAdapter(result.getData()));
                        } else {
                            showMessage(result.getError());
                        }
                    }
                }).start(new Void[0]);
    }
}
