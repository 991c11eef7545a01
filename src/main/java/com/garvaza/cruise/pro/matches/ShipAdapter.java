/*
 * Lists ships by name in a RecyclerView using layout_item_ship_selector rows. Taps are reported to
 * a listener with the row position and the ship list. Ships are appended through addItems, which
 * creates the list on first use, and the adapter does not notify the view itself.
 */
package com.garvaza.cruise.pro.matches;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.sort.ShipsModelCode20;

import java.util.ArrayList;
import java.util.List;

public class ShipAdapter extends RecyclerView.Adapter {

    /**
     * Public and null until the first addItems, so outside readers must handle null; getItemCount
     * returns 0 in that case.
     */
    public List<ShipsModelCode20.DataBean> ships;
    OnViewActionListener<List<ShipsModelCode20.DataBean>> itemClickListener;

    @Override
    public int getItemCount() {
        return ships == null ? 0 : ships.size();
    }

    @Override
    public ShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_ship_selector, parent, false);

        final ShipViewHolder holder = new ShipViewHolder(this, view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position comes from the tag set in bindItem, so it matches this row's
                    // last bind.
                    int posion = (int) view.getTag();
                    itemClickListener.onViewAction(view, posion, ships);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ShipViewHolder) holder, i);
    }

    public void setOnItemClickListener(OnViewActionListener<List<ShipsModelCode20.DataBean>> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindItem(ShipViewHolder holder, int posion) {
        ShipsModelCode20.DataBean vo = ships.get(posion);
        holder.nameText.setText(vo.getShip_name());
        // Set on each bind so a recycled row reports its current position.
        holder.itemView.setTag(posion);
    }

    public void addItems(List<ShipsModelCode20.DataBean> list) {
        if (ships == null) {
            ships = new ArrayList<>();
        }
        // Appends after any ships already held; duplicates are kept.
        ships.addAll(list);
    }

}
