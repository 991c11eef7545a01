/*
 * Shows a full-screen action menu over the detail screen as soon as it is constructed. The menu
 * holds one choice for the item's owner and two for everyone else. The choices are stored on the
 * shared CompanionDetail, and the item click handler checks their number to decide what to do.
 */
package com.garvaza.cruise.pro.dynamic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.StringArrayAdapter;

class DetailMenuPopup extends PopupWindow {
	final CompanionDetail detail;
    public DetailMenuPopup(final CompanionDetail detail, View parent) {
    	super(detail.getBaseContext());
    	this.detail=detail;
    	// Inflated with the base context and shown at once, so showAtLocation needs parent to be
    	// attached to a window by the time the constructor runs.
    	View view = View.inflate(detail.getBaseContext(), R.layout.menu_companion_detail, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);

        showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
        
        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.ll_mainactivity);
        ListView menuList=(ListView) view.findViewById(R.id.item_menu_itemList);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        		0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layoutParams.gravity=Gravity.CENTER;
        menuList.setLayoutParams(layoutParams);

        // the owner may only delete; others may collect or report
        if(detail.userId==detail.ownerId)
        	detail.choices= new String[]{"删除"};
        else
        	detail.choices= new String[]{"收藏","举报"};
        menuList.setAdapter(new StringArrayAdapter(detail.getBaseContext(), detail.choices));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            	// The popup is dismissed on every tap. Only the single-choice (owner) menu starts
            	// the delete, so tapping "收藏" or "举报" only closes the menu.
            	dismiss();
            	if(detail.choices.length==1)
            		new DeleteMasterTask(detail).execute();
            }
        });
        
        // Taps on the root layout go to the activity's shared click listener.
        rootLayout.setOnClickListener(detail.clickListener);
    }
}
