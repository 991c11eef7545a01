/*
 * Binds the hot-port ranking to RecyclerView rows, alternating between two item layouts and
 * showing at most ten rows. setPorts must be called before the first layout, because getItemCount
 * reads the list directly. onBindViewHolder fills in each row and stores the row position in the
 * item view's tag. The click handler made in onCreateViewHolder reads that tag back and passes it,
 * together with the whole list, to the listener.
 */
package com.garvaza.cruise.pro.evaluate.hot;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.review.HotPortModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PortAdapter extends RecyclerView.Adapter {
    /**
     * Badge backgrounds for the top three ranks, indexed directly by positions 0 to 2.
     */
    private int[] badgeResources = new int[]{R.drawable.badge_orange, R.drawable.badge_red, R.drawable.badge_blue};
    List<HotPortModel.DataBean> ports;
    OnViewActionListener<List<HotPortModel.DataBean>> listener;

    // Alternate between two item layouts
    @Override
    public int getItemViewType(int position) {
        // Even positions get type 0 and odd positions get type 1, which onCreateViewHolder maps to
        // the image-left and image-right layouts. For example, rows 0, 2 and 4 show their photo on
        // the left.
        return position % 2;
    }

    // Show at most the top ten entries
    @Override
    public int getItemCount() {
        return ports.size() < 10 ? ports.size() : 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PortViewHolder viewHolder = (PortViewHolder) holder;
        HotPortModel.DataBean data = ports.get(position);

        viewHolder.cityName.setText(data.getPort_city());
        viewHolder.reviewCount.setText(data.getPort_travel_number() + "条点评");

        // Only the top three rows show a HOT badge. Other rows set it to GONE, which also hides
        // any badge a recycled holder still shows.
        if (position <= 2) {
            viewHolder.hotBadge.setVisibility(View.VISIBLE);
            viewHolder.hotBadge.setText("HOT");
            viewHolder.hotBadge.setBackgroundResource(badgeResources[position]);
        } else {
            viewHolder.hotBadge.setVisibility(View.GONE);
        }

        float port_travel_number = StringUtils.parseFloat(data.getPort_travel_number() + "");
        float port_travel_degree = StringUtils.parseFloat(data.getPort_travel_degree() + "");
        if (port_travel_number != 0f) {
            // Percentage of degree over count, truncated to one decimal place
            float p = port_travel_degree / port_travel_number;
            // Example: a degree of 7 over a count of 9 gives a p of about 0.7778. Multiplied by
            // 1000 that is 777.78, the int cast cuts it to 777, and 777 / 10.0 prints "77.7%". A
            // zero count skips the division.
            int p100 = (int) (p * 1000);
            viewHolder.ratingPercent.setText(p100 / 10.0f + "%");
        } else {
            viewHolder.ratingPercent.setText("0.0%");
        }

        ImageLoader.getInstance().displayImage(data.getPort_photo(),
                viewHolder.photo,
                ImageConstants.OPTIONS_LOADING_ICON,
                new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_CROP));

        // The tag is reset on every bind, so a recycled view reports its current position when
        // clicked.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_port_image_left, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_port_image_right, parent, false);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    int position = (int) itemView.getTag();
                    listener.onViewAction(view, position, ports);
                }
            }
        });
        return new PortViewHolder(this, itemView);
    }

    public void setOnItemClickListener(OnViewActionListener<List<HotPortModel.DataBean>> listener) {
        this.listener = listener;
    }

    public void setPorts(List<HotPortModel.DataBean> ports) {
        this.ports = ports;
    }
}
