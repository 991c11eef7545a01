/*
 * Supplies ship-name tags to a FlowLayout. For each ship, a fresh layout_item_ship_tag_selector
 * view is inflated without recycling and without attaching it to the parent. Its text1 is then set
 * to the ship name, and the list is passed straight to TagAdapter.
 */
package com.garvaza.cruise.pro.matches;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.sort.ShipsModelCode20;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ShipTagAdapter extends TagAdapter<ShipsModelCode20.DataBean> {

    public ShipTagAdapter(List<ShipsModelCode20.DataBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ShipsModelCode20.DataBean vo) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_item_ship_tag_selector, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(vo.getShip_name());

        return view;
    }
}
