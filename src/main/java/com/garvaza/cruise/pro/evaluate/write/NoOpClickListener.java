/*
 * Click listener whose onClick ignores the event; PortAdapter installs it on each score group.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.view.View;

/**
 * 空点击事件
 */
public class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // 不要做任何事儿
    }
}
