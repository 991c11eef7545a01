/*
 * Shows delivery addresses in a RecyclerView, one row per entry of the model's data list, each
 * with a select and a delete button. Click handlers are attached once when a holder is created.
 * Each bind writes the row position into the buttons' tags, and the handlers read that tag to tell
 * the listener which row was tapped. The selected row is tracked by position alone and shown
 * through the select button's selected state.
 */
package com.garvaza.cruise.pro.user.info;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.user.AddressModel;

public class AddressAdapter extends RecyclerView.Adapter {
    ItemClickListener<AddressModel> listener;
    AddressModel model;
    /**
     * -1 means no row is selected, since no bound position equals it.
     */
    private int selectedPosition = -1;

    public AddressAdapter(AddressModel model) {
        this.model = model;
    }

    @Override
    public int getItemCount() {
        // A model whose data list is null counts as empty, so the list shows no rows instead of
        // failing.
        return model.getData() == null? 0 : model.getData().size();
    }

    public AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_address, parent, false);
        AddressViewHolder holder = new AddressViewHolder(this, v);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The tag is rewritten on every bind, so a recycled holder reports the
                    // position it currently shows.
                    listener.onDelete(v, (Integer)v.getTag(), model);
                }
            }
        });
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSelect(v, (Integer)v.getTag(), model);
                }
            }
        });
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AddressViewHolder)holder, position);
    }

    public void bindViewHolder(AddressViewHolder holder, int position) {
        AddressModel.DataBean data = model.getData().get(position);
        holder.nameView.setText(data.getDelivery_linkman());
        holder.phoneView.setText(data.getDelivery_linkphone());
        holder.addressView.setText(data.getDelivery_locate());
        holder.deleteButton.setTag(position);
        holder.selectButton.setTag(position);
        // Both branches are needed because holders are reused; without the else, a row that was
        // selected before would stay highlighted.
        if(selectedPosition == position){
            holder.selectButton.setSelected(true);
        }else{
            holder.selectButton.setSelected(false);
        }
    }


    public void setListener(ItemClickListener<AddressModel> listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
