/*
 * Shows a received JPush notification: onCreate reads the title, alert text and extras string from
 * the launching intent's extras, joins them into one labelled block in content_txt, and the title
 * bar's back button calls onBackPressed.
 */
package com.garvaza.cruise.pro.push;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.util.LogUtils;

/** Description: 接收推送消息容器界面 */
public class JPushNotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush);

        // 返回
        ImageButton btnBack = (ImageButton) findViewById(R.id.ibtn_titlebar_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView tvMessage = (TextView) findViewById(R.id.content_txt);
        // The intent must carry an extras bundle; a key missing from it yields null, which the
        // concatenation below shows as the text null.
        Bundle bundle = getIntent().getExtras();

        String messageTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String messageContent = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        // Title, alert and extras are displayed; the extras string also goes to the debug log.
        String message = "通知标题：" + messageTitle + "\n通知内容：" + messageContent + "\n附加信息：" + extras;
        tvMessage.setText(message);
        LogUtils.logDebug("jpush notification", extras);
    }
}
