/*
 * Lists port city names in a RecyclerView and reports taps through an OnViewActionListener,
 * passing the tapped view, its position and the whole list. The callback can be set after
 * construction through setCallback or the public field and may stay null, in which case taps are
 * ignored.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.review.PortHolder;

import java.util.List;

class PortNameAdapter extends RecyclerView.Adapter {
    final EvaluatePhotoActivity activity;
    public OnViewActionListener<List<PortHolder>> callback;
    List<PortHolder> ports;
    /**
     * Takes a raw List whose elements must be PortHolder for binding to work; null gives zero
     * rows.
     */
    public PortNameAdapter(EvaluatePhotoActivity activity, List ports){
        super();
        this.activity = activity;
        this.ports = ports;
    }

    @Override
    public int getItemCount() {
        return ports == null ? 0 : ports.size();
    }

    public PortNameViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_port_name, parent, false);
        PortNameViewHolder holder = new PortNameViewHolder(this, view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The position comes from the tag written in bindPortName, because the click
                    // listener is attached before any binding.
                    callback.onViewAction(v, (Integer)v.getTag(), ports);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPortName((PortNameViewHolder)holder, position);
    }

    public void setCallback(OnViewActionListener<List<PortHolder>> callback) {
        this.callback = callback;
    }

    public void bindPortName(PortNameViewHolder holder, int position){
        holder.nameView.setText(ports.get(position).getTravel_city());
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
