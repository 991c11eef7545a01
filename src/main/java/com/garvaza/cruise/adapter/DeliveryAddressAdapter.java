/*
 * Shows a group's delivery addresses in a RecyclerView and forwards taps to an
 * AddressActionListener. Each row's item area, default button and edit button share this adapter
 * as their click listener, and binding stores the row position in each view's tag so onClick can
 * report it. selectedPosition decides which row's default button is drawn selected; currentIndex
 * is only stored and returned.
 */
package com.garvaza.cruise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.DeliveryAddressGroupModel;

public class DeliveryAddressAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private DeliveryAddressGroupModel group;
    private AddressActionListener listener;
    private int currentIndex = 0;

    private int selectedPosition = 0;


    public DeliveryAddressAdapter(DeliveryAddressGroupModel group, AddressActionListener listener) {
        this.group = group;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null address list counts as empty; bindHolder reads the list without this check, so it
        // runs only when the count is above zero.
        return group.getAddressModels() != null ? group.getAddressModels().size() : 0;
    }

    public DeliveryAddressHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_address, parent, false);
        DeliveryAddressHolder holder = new DeliveryAddressHolder(view);
        // Listeners are attached once per holder; the position they report comes from tags
        // refreshed on every bind, so a recycled holder reports its new row.
        holder.itemLayout.setOnClickListener(this);
        holder.defaultButton.setOnClickListener(this);
        holder.editButton.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DeliveryAddressHolder) holder, position);

    }

    public void bindHolder(DeliveryAddressHolder holder, int position) {
        holder.linkman.setText(group.getAddressModels().get(position).getDelivery_linkman());
        holder.linkphone.setText(group.getAddressModels().get(position).getDelivery_linkphone());

        holder.itemLayout.setTag(position);

        holder.defaultButton.setTag(position);
        holder.editButton.setTag(position);

        if (position == selectedPosition) {
            holder.defaultButton.setSelected(true);
        }
        else {
            holder.defaultButton.setSelected(false);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Setting the position does not refresh rows; the adapter must be notified for the selected
     * default button to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set in bindHolder, unboxed here; the view's id then picks which
        // callback runs.
        int position = (int)view.getTag();
        if (view.getId() == R.id.edit_button) {
            listener.onEdit(position);
        }
        else if (view.getId() == R.id.default_button) {
            listener.onSetDefault(position);
        }
        else if (view.getId() == R.id.item_layout) {
            listener.onItemClick(position);
        }
    }
}
