/*
 * Shows the body of one notice in a WebView. onCreate reads the notice ident from the starting
 * intent and requests that notice's details. On a successful reply, showRemark decodes the first
 * entry's remark and loads it as HTML.
 */
package com.garvaza.cruise.pro.user.notif;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.model.wallet.NotifModel;
import com.garvaza.cruise.model.wallet.NotifModel.DataBean;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.StringUtils;

import java.util.List;

public class NotifDetailActivity extends BaseActivity {

    private void showRemark(NotifModel result) {
        List<DataBean> dataBeans = result.getData();
        // When ListUtils.isNotEmpty rejects the list, the WebView is left as it is; otherwise only
        // the first entry is used, even if there are several.
        if (ListUtils.isNotEmpty(dataBeans)) {
            String remark = dataBeans.get(0).getCenter_remark();
            WebView webView = (WebView) findViewById(R.id.notif_body);
            // The remark goes through StringUtils.decodeBase64 first. With null base and history
            // URLs, the page is rendered straight from that string as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, StringUtils.decodeBase64(remark), "text/html", "utf-8", null);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_notif_detail);

        // back
        ImageButton backButton = (ImageButton) findViewById(R.id.back_view);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing extra yields 0, and that 0 is still sent in the request.
        int centerIdent = getIntent().getIntExtra("ident_center", 0);
        RequestParams request = SoapApi.buildCenterDetailsRequest(centerIdent);
        RequestTask<NotifModel> task = new RequestTask<>(NotifModel.class, request, new ResultCallback<NotifModel>() {

            @Override
            public void onResult(NotifModel data) {
                if (data.isSuccess()) {
                    showRemark(data);
                }
            }
        });
        task.start(new Void[0]);
    }

}
