/*
 * Shows the about screen with its title bar and opens ViewerActivity when the agreement row is
 * tapped.
 */
package com.garvaza.cruise.pro.user.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        setTitleBarWithButton("关于全球邮轮", null, null);

        LinearLayout agreement = (LinearLayout) findViewById(R.id.ll_agreement);
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getHostActivity(), ViewerActivity.class);
                // ViewerActivity fills its text and title only when this extra equals agreement,
                // so both sides must use the same key and value.
                intent.putExtra("action", "agreement");
                startActivity(intent);
            }
        });


    }
}
