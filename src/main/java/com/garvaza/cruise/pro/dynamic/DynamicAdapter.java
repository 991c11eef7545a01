/*
 * Feeds a RecyclerView of topic rows, optionally preceded by one header view at adapter position
 * 0. getItemViewType marks the header as type 0 and rows as type 1, and DynamicViewHolder wraps
 * both. Binding turns adapter positions into dataList indices by subtracting one when a header
 * exists. It then fills the row views and chains view tags, so ActionClickListener,
 * ItemClickListener and PhotoClickListener can find the row's data from the clicked view. addData
 * appends rows and clearData drops them; neither call notifies the RecyclerView.
 */
package com.garvaza.cruise.pro.dynamic;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.pro.user.qzone.PhotoAdapter;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter {


    /**
     * Holds rows in display order and stays null until the first addData or clearData. Listeners
     * index into it with the indices stored in view tags.
     */
    List<DynamicModel.DataBean> dataList;
    /**
     * Set on every addData call, so the last call decides whether follow buttons can appear on any
     * row.
     */
    private boolean showFollow;
    /**
     * Receives whole-row taps through ItemClickListener. When null, those taps do nothing.
     */
    OnViewActionListener listener;
    /**
     * When non-null, it occupies position 0 and shifts every row index by one.
     */
    private View headerView;

    /**
     * One listener is shared by all rows and tells them apart only through view tags.
     */
    private View.OnClickListener clickListener = new ActionClickListener(this);

    @Override
    public int getItemCount() {
        // Three rows give 3 without a header and 4 with one. A header alone counts as 1 when
        // dataList is null.
        if (headerView == null) {
            return dataList == null ? 0 : dataList.size();
        }
        return dataList == null ? 1 : (dataList.size() + 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 0 selects the header holder and 1 an item row.
        return createDynamicViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DynamicViewHolder) holder, position);
    }

    public DynamicViewHolder createDynamicViewHolder(ViewGroup viewGroup, int viewType) {
        DynamicViewHolder viewHolder = null;
        // Without a header, every holder is a row, whatever viewType says.
        if (headerView == null) {
            viewHolder = new DynamicViewHolder(DynamicAdapter.this, LayoutInflater.from(viewGroup.getContext())
                    .inflate(dataList != null && dataList.size() == 1 && dataList.get(0).getIdent() == 0 ?
                    2130903169 : 2130903164, viewGroup, false));
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this));
        } else if (viewType == 0) {
            viewHolder = new DynamicViewHolder(DynamicAdapter.this, headerView);
        } else {
            viewHolder = new DynamicViewHolder(DynamicAdapter.this, LayoutInflater.from(viewGroup.getContext())
                    .inflate(dataList != null && dataList.size() == 1 && dataList.get(0).getIdent() == 0 ?
                    2130903169 : 2130903164, viewGroup, false));
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this));
        }
        return viewHolder;
    }

    public void setListener(OnViewActionListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(DynamicViewHolder holder, int i) {
        if (getItemViewType(i) == 0) {
            return;
        }
        // With a header, adapter position 3 maps to dataList index 2, and that mapped index is
        // what every tag below stores.
        final int position = headerView == null ? i : i - 1;
        holder.itemView.setTag(position);
        // Rows with ident 0 or less get only the item tag; none of their views are filled or
        // wired.
        if (dataList.get(position).getIdent() > 0) {
            DynamicModel.DataBean data = dataList.get(position);
            ImageLoader.getInstance().displayImage(data.getUser_face(), holder.avatar, ImageConstants.OPTIONS_EMPTY_ONLY);
            holder.avatar.setTag(position);
            holder.avatar.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(data.getActive_remark())) {
                holder.remark.setVisibility(View.VISIBLE);
                holder.remark.setText(data.getActive_remark());
            } else {
                holder.remark.setVisibility(View.GONE);
            }
            holder.userName.setText(data.getUser_name());
            holder.userRank.setText(data.getUser_state_rank());
            if (!TextUtils.isEmpty(data.getActive_routes_cruises())) {
                holder.routeCruises.setVisibility(View.VISIBLE);
                holder.routeCruises.setText(data.getActive_routes_cruises());
            } else {
                holder.routeCruises.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getActive_routes())) {
                holder.routes.setVisibility(View.VISIBLE);
                holder.routes.setText(data.getActive_routes() + " " + data.getActive_routes_lotted());
            } else {
                holder.routes.setVisibility(View.GONE);
            }
            // Follow buttons show only when showFollow is on and the row belongs to another
            // user; otherwise both are hidden.
            if (showFollow && BaseApplication.getInstance().getUserId() != data.getIdent_owner()) {
                if (data.getUser_followed()) {
                    holder.unfollowButton.setVisibility(View.VISIBLE);
                    holder.followButton.setVisibility(View.GONE);
                } else {
                    holder.followButton.setVisibility(View.VISIBLE);
                    holder.unfollowButton.setVisibility(View.GONE);
                }
            } else {
                holder.followButton.setVisibility(View.GONE);
                holder.unfollowButton.setVisibility(View.GONE);
            }
            holder.timeout.setText(data.getActive_timeout());
            holder.talkCount.setText(data.getTalkCount());
            holder.supportCount.setText(String.valueOf(data.getSupportCount()));
            holder.supportIcon.setImageResource(data.getBeSupported() ? 2130837707 : 2130837706);
            holder.avatar.setTag(position);
            holder.avatar.setOnClickListener(clickListener);

            // The tags chain the clicked view to its related views and finally to the position
            holder.supportIcon.setTag(position);
            holder.supportCount.setTag(holder.supportIcon);
            holder.supportButton.setTag(holder.supportCount);
            holder.supportButton.setOnClickListener(clickListener);

            holder.unfollowButton.setTag(position);
            holder.followButton.setTag(holder.unfollowButton);
            holder.followButton.setOnClickListener(clickListener);
            // A new PhotoAdapter is built on every bind, so a recycled holder always shows this
            // row's photos.
            PhotoAdapter adapter = new PhotoAdapter(data.getPhotoDetails(),
                    new PhotoClickListener(this));
            // One to three photos use that many columns, zero photos use one column, and four or
            // more use three. For example, 2 photos give span 2 and 7 give span 3.
            int span = data.getPhotoCount() < 4 ? Math.max(data.getPhotoCount(), 1) : 3;
            GridLayoutManager glm = new GridLayoutManager(holder.photoList.getContext(), span);
            holder.photoList.setLayoutManager(glm);

            // Each photo list keeps exactly one decoration, replaced on every bind to match the
            // span.
            if (holder.photoList.getItemDecorationCount() > 0) {
                holder.photoList.removeItemDecorationAt(0);
            }
            holder.photoList.addItemDecoration(new SpaceItemDecoration(span,
                    DensityUtil.dip2px(holder.photoList.getContext(), 2.0F)));
            holder.photoList.setAdapter(adapter);
        }
    }

    /**
     * Only appends, creating the list first if it is null. The display changes once the
     * RecyclerView is notified.
     */
    public void addData(List<DynamicModel.DataBean> dataList, boolean showFollow) {
        if (this.dataList == null) this.dataList = new ArrayList<>();
        this.showFollow = showFollow;
        this.dataList.addAll(dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with a header present is type 0; every other position is type 1.
        if (headerView != null && position == 0) return 0;
        return 1;
    }

    /**
     * Leaves showFollow as it was.
     */
    public void clearData() {
        // A fresh list replaces the old one.
        this.dataList = new ArrayList<>();
    }
}
