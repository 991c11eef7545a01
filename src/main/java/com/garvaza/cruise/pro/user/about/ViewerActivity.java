/*
 * Displays the user agreement: onCreate reads the action extra and, for agreement, loads the text
 * from the app's assets through readAgreement and sets the title.
 */
package com.garvaza.cruise.pro.user.about;

import android.os.Bundle;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ViewerActivity extends BaseActivity {

    // 读取 assets 中的协议文本，读取失败时返回空串
    private String readAgreement(String filename) {
        String res = "";
        // The stream is opened on the asset named agreement and closed by try-with-resources, also
        // when a read fails.
        try (InputStream in = getAssets().open("agreement")) {

            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            String line = "";
            StringBuffer stringBuffer = new StringBuffer();
            // Each line gains a trailing newline, so a two-line file gives two newline-ended
            // lines; an empty asset yields the empty string.
            while ((line = bufReader.readLine()) != null)
                stringBuffer.append(line).append("\n");
            res = stringBuffer.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);

        String param = getIntent().getStringExtra("action");
        TextView contentView = (TextView) findViewById(R.id.content_txt);

        // Any other or missing action leaves the text and title unset.
        if ("agreement".equals(param)) {
            contentView.setText(readAgreement("agreement"));
            setTitleBarWithButton("用户协议", null, null);
        }

    }
}
