/*
 * Shows one row per review in a ReviewModel, with avatar, texts, star rating, a collected
 * highlight and an official badge. Each row stores its position as a view tag, and onClick reads
 * it back. A tap on the view with id favourButton goes to the collect listener; any other tap goes
 * to the item listener. EvaluateDisplayActivity passes both listeners in, and ShipReviewViews
 * builds a new adapter for each accepted load.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ReviewListAdapter extends
        RecyclerView.Adapter<ShipReviewViewHolder>
        implements View.OnClickListener {

    /**
     * The whole load result; rows come from getData, which may be null.
     */
    private ReviewModel model;
    private ShipReviewClickListener itemListener;
    /**
     * Null until setActionListener is called, and collect taps are dropped while it is null.
     */
    private ShipReviewSelectListener actionListener;

    public ReviewListAdapter(ReviewModel model, ShipReviewClickListener itemListener) {
        super();
        this.model = model;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // A null data list gives zero rows, so onBindViewHolder is never asked for a position.
        return model.getData() == null ? 0 : model.getData().size();
    }

    @Override
    public ShipReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_detail_review_expand_item, viewGroup, false);

        // Both the row and descText send clicks to onClick, which tells them apart by view id.
        itemView.setOnClickListener(this);
        ShipReviewViewHolder holder = new ShipReviewViewHolder(itemView);
        holder.descText.setClickable(true);

        holder.descText.setOnClickListener(this);

        holder.dateText.setMaxLines(3);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShipReviewViewHolder holder, int i) {
        ReviewModel.DataBean bean = model.getData().get(i);


        // With no avatar URL the default face icon is set. Otherwise the image loader fills the
        // same view, center-cropped.
        if (!StringUtils.isEmpty(model.getData().get(i).getUser_face())) {
            ImageLoader.getInstance().displayImage(model.getData().get(i).getUser_face(), holder.avatarImage, ImageConstants.OPTIONS_LOADING_ICON_ALT, new ScaleTypeListener(ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP));
        } else {
            holder.avatarImage.setImageResource(R.drawable.ic_bradcast_face);
        }

        holder.titleText.setText(StringUtils.htmlToText(bean.getReview_theme()));
        holder.scoreText.setText(bean.getReview_ship());
        holder.countText.setText(bean.getReview_routes());
        // The remark is passed through decodeBase64 before display, and onCreateViewHolder limits
        // this view to three lines.
        holder.dateText.setText(StringUtils.decodeBase64(bean.getReview_remark()));
        holder.tagText.setText(bean.getReview_state_talk_count());
        holder.descText.setText(bean.getReview_state_collect_count());
        holder.priceText.setText(bean.getReview_times());


        // Same "True"/"true" test as EvaluateDisplayActivity.onCollectClick, so the highlight and
        // the toggle direction agree.
        if ("True".equals(bean.getReview_state_collected()) || "true".equals(bean.getReview_state_collected())) {
            holder.descText.setSelected(true);
        } else {
            holder.descText.setSelected(false);
        }
        // The star value must be a numeric string. It becomes progress out of a max of 5 on a
        // read-only bar, so a value of 4 sets progress 4.
        int s = Integer.valueOf(bean.getReview_star());
        holder.ratingBar.setMax(5);
        holder.ratingBar.setProgress(s);
        holder.ratingBar.setIsIndicator(true);

        // Both views wired to onClick get the position tag here, so a rebind keeps them pointing
        // at the right item.
        holder.itemView.setTag(i);
        holder.descText.setTag(i);
        if (StringUtils.isTrue(bean.getReview_official())) {
            holder.shipImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not
            // the review is official.
            holder.shipImage.setVisibility(View.INVISIBLE);
        }

    }

    public void setItemListener(ShipReviewClickListener listener) {
        this.itemListener = listener;
    }

    public void setActionListener(ShipReviewSelectListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder gives the data index.
        int position = (int) v.getTag();
        // Only the favourButton id goes to the collect listener. Any other tagged view opens the
        // review through the item listener, if one is set.
        if (v.getId() == R.id.favourButton) {
            if (actionListener != null) {
                actionListener.onCollectClick(position, model.getData().get(position));
            }
        }else if (itemListener != null) {
            itemListener.onReviewClick(v, model.getData().get(position), position);
        }

    }
}
