/*
 * Hosts AddressFragment inside the shared title-and-fragment layout, with the same title as the
 * other contact list screen. The fragment is added only on first creation, because after
 * recreation the fragment manager restores it.
 */
package com.garvaza.cruise.activity;

import android.os.Bundle;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;
import com.garvaza.cruise.pro.user.info.AddressFragment;

public class DeliveryAddressListActivityCode15 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_base_title_fragment);
        setTitleBarWithButton("常用联系人", null, null);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fr_container, new AddressFragment())
                    .commit();
        }
    }
}
