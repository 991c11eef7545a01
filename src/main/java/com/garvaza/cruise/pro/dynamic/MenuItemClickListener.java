/*
 * Closes the topic menu on any choice. Only when the menu holds exactly one choice, the owner's
 * delete entry built by TopicMenuPopup, does it start DeleteDynamicTask; other choices just close
 * the menu.
 */
package com.garvaza.cruise.pro.dynamic;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final TopicMenuPopup popup;

    final DynamicTopicDetailActivity activity;

    MenuItemClickListener(TopicMenuPopup popup, DynamicTopicDetailActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        popup.dismiss();
        if (popup.activity.choices.length == 1) {
            new DeleteDynamicTask(popup.activity).execute(new Void[0]);
        }
    }
}
