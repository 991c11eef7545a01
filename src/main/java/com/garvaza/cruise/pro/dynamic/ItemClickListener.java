/*
 * Forwards a tap on a whole row to the adapter's OnViewActionListener, passing the dataList index
 * read from the item view tag and the full list.
 */
package com.garvaza.cruise.pro.dynamic;

import android.view.View;

class ItemClickListener implements View.OnClickListener{

    final DynamicAdapter adapter;

    ItemClickListener(DynamicAdapter adpter){
        this.adapter = adpter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onViewAction(view, (Integer) view.getTag(), adapter.dataList);
        }
    }
}
