/*
 * Binds the hot-ship ranking to RecyclerView rows, using one item layout and showing at most ten
 * rows. The framework's create and bind hooks delegate to the public createShipViewHolder and
 * bindShip, which do the work. setShips must be called before the first layout, because
 * getItemCount reads the list directly. bindShip tags each row with its position, and the click
 * handler from createShipViewHolder reads that tag back and passes it, together with the whole
 * list, to the listener.
 */
package com.garvaza.cruise.pro.evaluate.hot;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.review.HotShipModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShipAdapter extends RecyclerView.Adapter {
    private int[] badgeResources = new int[]{R.drawable.badge_orange, R.drawable.badge_red, R.drawable.badge_blue};
    List<HotShipModel.DataBean> ships;
    OnViewActionListener<List<HotShipModel.DataBean>> listener;

    // Show at most the top ten entries
    @Override
    public int getItemCount() {
        return ships.size() < 10 ? ships.size() : 10;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShipViewHolder(parent, viewType);
    }

    public ShipViewHolder createShipViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ship, parent, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    int position = (int) itemView.getTag();
                    listener.onViewAction(view, position, ships);
                }
            }
        });
        return new ShipViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShip((ShipViewHolder) holder, position);
    }

    public void bindShip(ShipViewHolder viewHolder, int position) {
        HotShipModel.DataBean ship = ships.get(position);
        viewHolder.nameText.setText(ship.getShip_name());

        // The top three rows get a HOT badge whose background is picked from badgeResources by
        // position. Lower rows hide the badge, which clears any badge left on a recycled holder.
        if (position <= 2) {
            viewHolder.hotBadge.setVisibility(View.VISIBLE);
            viewHolder.hotBadge.setText("HOT");
            viewHolder.hotBadge.setBackgroundResource(badgeResources[position]);
        } else {
            viewHolder.hotBadge.setVisibility(View.GONE);
        }

        viewHolder.reviewCount.setText(ship.getShip_review_number() + "条点评");

        // Score truncated to one decimal place
        float reviewScore = StringUtils.parseFloat(ship.getShip_review_score());
        // Example: a score of 4.36 becomes 43.6, the int cast gives 43, and 43 / 10.0 shows "4.3".
        // The rating bar below still gets the full 4.36.
        viewHolder.ratingScoreText.setText((int) (reviewScore * 10) / 10.0f + "");
        viewHolder.ratingBar.setRating(reviewScore);

        ImageLoader.getInstance().displayImage(ship.getShip_photo_original(),
                viewHolder.photo,
                ImageConstants.OPTIONS_LOADING_ICON,
                new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_CROP));

        // The tag is reset on every bind, so a recycled view reports its current position when
        // clicked.
        viewHolder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnViewActionListener<List<HotShipModel.DataBean>> listener) {
        this.listener = listener;
    }

    public void setShips(List<HotShipModel.DataBean> ships) {
        this.ships = ships;
    }
}
