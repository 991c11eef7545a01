/*
 * Binds review rows for a RecyclerView. An optional header view takes position 0 and shifts every
 * review index by one. Row clicks and collect-count taps both reach this adapter's onClick, which
 * reads the review index stored in the view's tag during binding and calls the item or collect
 * listener. markCollected and markUncollected edit a row's count and flag in place, then redraw
 * the whole list.
 */
package com.garvaza.cruise.pro.evaluate.watch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.ReviewModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * The caller's list is held by reference, so the mark methods change the caller's entries
     * directly.
     */
    private List<ReviewModel.DataBean> reviews;

    private View headerView;

    private ReviewItemClickListener itemClickListener;

    private ReviewSelectListener collectClickListener;


    public ReviewListAdapter(List<ReviewModel.DataBean> reviews) {
        this.reviews = reviews;
    }

    @Override
    public int getItemCount() {
        // Counts one extra row for the header when there is one. For example, 10 reviews plus a
        // header give 11, and a header with no reviews gives 1.
        return (headerView == null) ? (reviews == null ? 0 : reviews.size()) :
                (reviews == null ? 1 : reviews.size() + 1);
    }

    public void updateCollected(int position, boolean collected) {
        if (collected) {
            markCollected(position);
        } else {
            markUncollected(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // View type 0 is the header, which is set up once at creation and needs no binding here.
        if (getItemViewType(position) == 0) {
            //头部View
            return;
        }

        if (headerView != null) {
            // Converts the adapter position into an index into reviews by skipping the header row.
            position--;
        }

        final ReviewViewHolder holder = (ReviewViewHolder) viewHolder;

        final ReviewModel.DataBean item = reviews.get(position);
        if (!StringUtils.isEmpty(reviews.get(position).getUser_face())) {
            ImageLoader.getInstance().displayImage(reviews.get(position).getUser_face(), holder.thumbnailView, ImageConstants.OPTIONS_LOADING_ICON_ALT,
                    new ScaleTypeListener(ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP));
        } else {
            holder.thumbnailView.setImageResource(R.drawable.ic_launcher_round);
        }

        holder.titleView.setText(StringUtils.htmlToText(item.getReview_theme()));
        holder.nameView.setText(item.getReview_ship());
        holder.countView.setText(item.getReview_routes());

        // The remark passes through StringUtils.decodeBase64 before display. The theme goes
        // through htmlToText; the other fields are shown as stored.
        holder.scoreView.setText(StringUtils.decodeBase64(item.getReview_remark()));//内容
        holder.priceView.setText(item.getReview_state_talk_count());
        // dateView shows the collect count and reflects the collected state through setSelected
        // below. onCreateViewHolder also gives it this adapter as its click listener.
        holder.dateView.setText(item.getReview_state_collect_count());//收藏数
        holder.remarkView.setText(item.getUser_name() + "发布于:" + item.getReview_times());

        //显示点评图片缩略图
        for (int i = 0; i < holder.container.getChildCount(); i++) {
            // Fills the thumbnail slots with photos in order. For slots beyond the photo count,
            // any pending load is cancelled and the image is cleared, so a recycled holder shows
            // no stale picture.
            if (ListUtils.isNotEmpty(item.getPhotoDetails()) && item.getPhotoDetails().size() > i) {
                ImageLoader.getInstance().displayImage(item.getPhotoDetails().get(i).getPhoto_thumbnail_path(), (ImageView) holder.container.getChildAt(i));
            } else {
                ImageLoader.getInstance().cancelDisplayTask((ImageView) holder.container.getChildAt(i));
                ((ImageView) holder.container.getChildAt(i)).setImageDrawable(null);
            }
        }
        //是否收藏
        final String collect = item.getReview_state_collected();
        if ("True".equals(collect) || "true".equals(collect)) {
            holder.dateView.setSelected(true);
        } else {
            holder.dateView.setSelected(false);
        }

        // review_star must be an integer string; the rating bar shows it out of 5 and is
        // display-only.
        final int star = Integer.valueOf(item.getReview_star());
        holder.ratingBar.setMax(5);
        holder.ratingBar.setProgress(star);
        holder.ratingBar.setIsIndicator(true);
        // Both tags hold the review index with the header already subtracted; onClick uses it
        // directly against reviews.
        holder.itemView.setTag(position);
        holder.dateView.setTag(position);

        // INVISIBLE rather than GONE keeps the avatar's space in the layout when it is hidden.
        if (StringUtils.isTrue(item.getReview_official())) {
            //官方头像
            holder.avatarView.setVisibility(View.VISIBLE);
        } else {
            //非官方
            holder.avatarView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * getItemCount, getItemViewType and onBindViewHolder all read this field, so setting it shifts
     * every review to one position later.
     */
    public void setHeaderView(View header) {
        this.headerView = header;
    }

    public void setOnItemClickListener(ReviewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCollectClickListener(ReviewSelectListener listener) {
        this.collectClickListener = listener;
    }

    @Override
    public int getItemViewType(int i) {
        if (headerView != null && i == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ReviewViewHolder holder;
        // The header view is wrapped in a ReviewViewHolder with no listeners. Other rows inflate
        // the item layout, send clicks on both the whole row and the count view to this adapter,
        // and cap the remark at three lines.
        if (headerView != null && type == 0) {
            holder = new ReviewViewHolder(this, headerView);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_review_list, parent, false);
            view.setOnClickListener(this);

            holder = new ReviewViewHolder(this, view);
            holder.dateView.setClickable(true);
            holder.dateView.setOnClickListener(this);
            holder.scoreView.setMaxLines(3);
        }

        return holder;
    }

    public void setReviews(List<ReviewModel.DataBean> reviews) {
        this.reviews = reviews;
    }

    public void markCollected(int position) {
        // Positions at or past the list size are ignored. The count is parsed, increased by one
        // and written back as text, so "4" becomes "5".
        if (position < reviews.size()) {
            final String count = reviews.get(position).getReview_state_collect_count();
            final int value = StringUtils.parseInt(count).intValue();

            reviews.get(position).setReview_state_collect_count((value + 1) + "");
            reviews.get(position).setReview_state_collected("true");
            notifyDataSetChanged();
        }
    }

    public void markUncollected(int position) {
        // Works like markCollected but subtracts one, so "5" becomes "4", and sets the flag to
        // "false".
        if (position < reviews.size()) {
            final String count = reviews.get(position).getReview_state_collect_count();
            final int value = StringUtils.parseInt(count).intValue();
            reviews.get(position).setReview_state_collect_count((value - 1) + "");
            reviews.get(position).setReview_state_collected("false");
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // The tag set during binding is already an index into reviews, so no header adjustment is
        // needed. The view id then separates collect taps from row taps.
        int position = (Integer) view.getTag();
        if (view.getId() == R.id.date_text_view) {
            if (collectClickListener != null) {
                collectClickListener.onCollectClick(position, reviews.get(position));
            }
        } else {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, reviews.get(position), position);
            }
        }
    }
}
