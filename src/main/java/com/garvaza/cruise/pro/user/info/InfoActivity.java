/*
 * Sets the title 常用信息 and puts one AddressFragment into fr_container of the base title layout.
 */
package com.garvaza.cruise.pro.user.info;

import android.os.Bundle;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;

/**
 * 常用信息: the signed-in user's contacts and addresses, listed by AddressFragment in fr_container.
 */
public class InfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_base_title_fragment);
        setTitleBarWithButton("常用信息", null, null);
        // Adds the fragment only on a fresh start, because on recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fr_container, new AddressFragment())
                    .commit();
        }
    }
}
