/*
 * Shows topic entries in a RecyclerView, one row per data bean, with ship name, route text and a
 * countdown line that some entries hide. Each holder gets one click listener at creation; binding
 * stores the row position in itemView's tag, and the listener passes that position and the whole
 * model to an optional OnViewActionListener.
 */
package com.garvaza.cruise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.dynamic.DynamiTopicModel;

public class TopicAdapter extends RecyclerView.Adapter {
    private int[] positions = {-1, -1};
    DynamiTopicModel model;
    OnViewActionListener<DynamiTopicModel> itemClickListener;

    public TopicAdapter(DynamiTopicModel model) {
        this.model = model;
    }

    @Override
    public int getItemCount() {
        // A null model or null data list shows an empty list, so the adapter can exist before data
        // arrives and be filled later through setModel.
        if (this.model == null || model.getData() == null)
            return 0;

        return model.getData().size();
    }

    public TopicHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_topic, parent, false);

        TopicHolder holder = new TopicHolder(this, view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The listener receives the position tagged at the last bind and the model
                    // held at click time, so after setModel it gets the new model.
                    itemClickListener.onViewAction(view, (Integer) view.getTag(), model);
                }

            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TopicHolder) holder, position);
    }

    public void bindHolder(TopicHolder holder, int position) {
        DynamiTopicModel.DataBean dataBean = model.getData().get(position);

        holder.shipName.setText(dataBean.getTopics_routes_ship());

        holder.routeText.setText(dataBean.getTopics_routes() + " " + dataBean.getTopics_routes_lotted() );
        // When the leave text contains the fixed marker string the countdown label is hidden;
        // otherwise it shows a fixed prefix followed by the leave text. A null leave text throws
        // here.
        if (dataBean.getTopics_routes_leave().contains("结束")) {
            holder.distanceText.setVisibility(View.GONE);
        }
        else {
            holder.distanceText.setVisibility(View.VISIBLE);

            holder.distanceText.setText("距离起航" + dataBean.getTopics_routes_leave() );
        }
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setItemClickListener(OnViewActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setModel(DynamiTopicModel model) {
        // Swapping the model does not redraw rows; notify the adapter afterwards.
        this.model = model;
    }
}
