/*
 * Builds and immediately shows a full-screen popup menu for the topic on the detail screen. The
 * choices depend on whether the viewer owns the topic and are stored on the activity.
 * MenuItemClickListener reads their count to decide whether a tap means delete.
 */
package com.garvaza.cruise.pro.dynamic;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.StringArrayAdapter;

class TopicMenuPopup extends PopupWindow {

    final DynamicTopicDetailActivity activity;

    public TopicMenuPopup(DynamicTopicDetailActivity activity, View v) {
        super(activity.getBaseContext());
        this.activity = activity;
        View view = View.inflate(activity.getBaseContext(), 2130903289, null);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(null);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // The popup is shown at the center of v's window before its list is filled, so
        // construction alone displays it.
        this.showAtLocation(v, Gravity.CENTER, 0, 0);
        this.update();

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_spinner);
        ListView listView = (ListView) view.findViewById(R.id.listContent);
        // Width 0 with weight 1 lets the list take the layout's free width.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        p1.weight = 1;
        p1.gravity = Gravity.CENTER;
        listView.setLayoutParams(p1);
        // The owner gets only the delete entry. Anyone else gets favorite and report, two entries
        // that MenuItemClickListener does not act on.
        if (activity.userIdent == activity.ownerIdent) {
            activity.choices = new String[]{"删除"};
        } else {
            activity.choices = new String[]{"收藏", "举报"};
        }
        listView.setAdapter(new StringArrayAdapter(activity.getBaseContext(), activity.choices));
        listView.setOnItemClickListener(new MenuItemClickListener(this, activity));

        // Taps on the surrounding layout go to the activity's own click listener.
        layout.setOnClickListener(activity.clickListener);
    }
}
