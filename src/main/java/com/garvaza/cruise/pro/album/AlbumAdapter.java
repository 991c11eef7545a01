/*
 * Feeds a RecyclerView with album photo entries kept in one list that grows as callers append
 * pages with addItems and then notify. Each bind fills an AlbumViewHolder and stores the position
 * as the row view's tag. The click listener made with each holder reads that tag back to pass the
 * tapped entry on. getItems exposes the same list, so callers can replace entries in place before
 * asking for a redraw.
 */
package com.garvaza.cruise.pro.album;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.album.AlbumGroupModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.LogUtils;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until the first addItems call; getItemCount reports 0 in that state.
     */
    List<AlbumGroupModel.DataBean> items;
    OnViewActionListener<AlbumGroupModel.DataBean> listener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void setOnItemClickListener(OnViewActionListener<AlbumGroupModel.DataBean> listener) {
        this.listener = listener;
    }

    /**
     * The thumbnail view takes the entry's thumbnail height string as its pixel height, with full
     * parent width, so rows in the staggered grid get their own heights before the image arrives.
     */
    public void bindItem(AlbumViewHolder holder, int position) {
        AlbumGroupModel.DataBean data = items.get(position);
        int h = StringUtils.parseInt(data.getPhoto_thumb_height());
        // The height-to-width ratio is only logged; for example a 300 by 200 thumbnail logs 1.5.
        float s = 1.0f * h / (StringUtils.parseInt(data.getPhoto_thumb_width()));
        LogUtils.logDebug("scale", "" + s);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        holder.thumbnail.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(items.get(position).getPhoto_thumbnail_path(), holder.thumbnail, ImageConstants.OPTIONS_LOADING_ICON_ALT, new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_CROP));

        ImageLoader.getInstance().displayImage(data.getUser_face(), holder.avatar, ImageConstants.OPTIONS_EMPTY_ONLY);
        holder.timeText.setText(data.getPhoto_times());
        holder.collectCountText.setText(data.getPhoto_state_collect_count());
        holder.talkCountText.setText(data.getPhoto_state_talk_count());
        holder.userNameText.setText(data.getUser_name());
        holder.routesText.setText(data.getReview_routes());
        // Both branches are needed because holders are recycled, so a row showing an uncollected
        // entry must clear a selection left over from an earlier entry.
        if (StringUtils.isTrue(data.getPhoto_state_collected())) {
            holder.collectCountText.setSelected(true);
        } else {
            holder.collectCountText.setSelected(false);
        }
        holder.itemView.setTag(position);
    }

    /**
     * Appends rather than replaces, so successive pages accumulate; the caller must notify the
     * adapter itself afterwards.
     */
    public void addItems(List<AlbumGroupModel.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AlbumViewHolder) holder, position);
    }


    public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_list_item_new, parent, false);
        final AlbumViewHolder holder = new AlbumViewHolder(this, view);
        // One listener per inflated view; it resolves the position at click time from the tag, so
        // it stays correct after the view is rebound to another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    int position = (int) view.getTag();
                    listener.onViewAction(view, position, items.get(position));
                }
            }
        });
        return holder;
    }


    public List<AlbumGroupModel.DataBean> getItems() {
        return items;
    }

}
