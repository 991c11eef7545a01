/*
 * Builds one editable row per distinct port from a PortDockedModel and lets the user rate each
 * port 1 to 3 with a radio group. Rows and scores live in the ports list, which the adapter edits
 * in place; each score change reports the whole list to the PortListener, and each row click
 * reports its position. setPorts replaces the list, for example with one restored from a draft,
 * and getPorts returns the edited list.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.PortDockedModel;
import com.garvaza.cruise.model.review.PortHolder;

import java.util.ArrayList;
import java.util.List;

public class PortAdapter extends RecyclerView.Adapter {
    PortListener listener;
    /**
     * Starts empty, so a model with null data leaves the adapter with no rows.
     */
    List<PortHolder> ports = new ArrayList<>();

    public PortAdapter(PortDockedModel model, PortListener listener) {
        // Returning here also leaves listener null, which the null checks in the row listeners
        // cover.
        if (model.getData() == null)
            return;
        for (int i = 0; i < model.getData().size(); i++) {
            PortHolder holder = new PortHolder();
            // Order and code arrive as strings; a non-numeric value throws NumberFormatException
            // out of the constructor.
            int order = Integer.valueOf(model.getData().get(i).getDaily_order());
            int code = Integer.valueOf(model.getData().get(i).getDaily_code());
            boolean isSameWithPorts = false;
            if (ports.size() > 0) {
                // Skips any entry whose code was already added and keeps the first; for codes 5,
                // 7, 5 only two rows are made, 5 then 7.
                for (int j = ports.size() - 1; j >= 0; j--) {
                    if (code == ports.get(j).getTravel_code()) {
                        isSameWithPorts = true;
                        break;
                    }
                }
            }
            if (isSameWithPorts) {
                continue;
            }
            holder.setTravel_code(code);
            holder.setTravel_order(order);
            holder.setTravel_city(model.getData().get(i).getDaily_city());
            // Score 0 marks the port as not rated, which EvaluateJsonBuilder rejects.
            holder.setTravel_score(0);
            holder.setTravel_content("");
            ports.add(holder);
        }
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (ports != null) {
            return ports.size();
        } else {
            // After setPorts(null) this restores an empty list, so later calls see zero rows.
            ports = new ArrayList<>();
            return 0;
        }
    }

    public PortViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_port, parent, false);
        PortViewHolder holder = new PortViewHolder(view);
        NoOpClickListener noOpClickListener = new NoOpClickListener();
        holder.scoreGroup.setOnClickListener(noOpClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPortHolder((PortViewHolder) holder, position);
    }

    public void bindPortHolder(final PortViewHolder holder, final int position) {
        holder.cityView.setText(ports.get(position).getTravel_city());
        holder.contentView.setText(ports.get(position).getTravel_content());
        int scroe = ports.get(position).getTravel_score();
        // The listener of the row this holder showed before must not see this row's score.
        holder.scoreGroup.setOnCheckedChangeListener(null);
        if (scroe == 0) {
            holder.scoreGroup.clearCheck();
        } else {
            // Score maps to child index 3 - score: 3 picks child 0, 2 picks child 1 and 1 picks
            // child 2, the reverse of the mapping in the listener below.
            int id = holder.scoreGroup.getChildAt(3 - scroe).getId();
            holder.scoreGroup.check(id);
        }
        holder.scoreGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getChildAt(0).getId() == checkedId) {
                    ports.get(position).setTravel_score(3);
                } else if (group.getChildAt(1).getId() == checkedId) {
                    ports.get(position).setTravel_score(2);
                } else if (group.getChildAt(2).getId() == checkedId) {
                    ports.get(position).setTravel_score(1);
                }
                if (listener != null) {
                    // Passes the same list object the adapter holds, so the receiver sees every
                    // edited score.
                    listener.onPortsChanged(ports);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPortClick(v, position);
                }
            }
        });
    }

    public void setPorts(List<PortHolder> ports) {
        // Keeps the given list itself, so later edits change the caller's list; this does not
        // notify the RecyclerView, so the caller must refresh it.
        this.ports = ports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public List<PortHolder> getPorts() {
        return ports;
    }

}
