/*
 * Records the tapped cabin type on CabinNumActivity and moves the list's highlight to that row.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.view.View;
import android.widget.AdapterView;

import com.garvaza.cruise.adapter.SingleChoiceAdapter;

import java.util.List;

class CabinTypeClickListener implements AdapterView.OnItemClickListener {
    final CabinNumActivity activity;

    final List cabinTypes;

    final SingleChoiceAdapter adapter;

    CabinTypeClickListener(CabinNumActivity activity, List cabinTypes, SingleChoiceAdapter adapter) {
        this.activity = activity;
        this.cabinTypes = cabinTypes;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes row positions match cabinTypes order, which holds because the same list was
        // given to the adapter.
        this.activity.selectedCabinType = ((String)this.cabinTypes.get(position));
        this.adapter.setSelectedPosition(position);
        // A full refresh redraws the old and the new selected row together.
        this.adapter.notifyDataSetChanged();
    }
}
