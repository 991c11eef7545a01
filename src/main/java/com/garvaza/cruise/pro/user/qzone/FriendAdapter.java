/*
 * Shows a list of friends, each row with avatar, name, follower count, rank, gender icon and one
 * of three follow buttons. setData stores the list and the mode. onBindViewHolder fills a row and
 * tags the avatar and each button with the row's model, and one shared FriendClickListener reads
 * that tag to act on a tap. After a follow request succeeds, the listener changes the model's
 * flags and calls notifyDataSetChanged, so binding picks the visible button again.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.user.FriendModel;
import com.garvaza.cruise.util.ImageConstants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Lists friends with their follow state. viewMode picks which id a tap on the avatar or a follow
 * button addresses (see FriendClickListener).
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendViewHolder> {
    /**
     * Null until setData runs, and getItemCount reports zero rows in that case.
     */
    List<FriendModel.DataBean> friends;
    int viewMode;

    /**
     * One instance serves every row, because each tapped view carries its own model in its tag.
     */
    private View.OnClickListener itemClickListener = new FriendClickListener(this);

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_layout, parent, false);
        return new FriendViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final FriendModel.DataBean model = friends.get(position);

        ImageLoader.getInstance().displayImage(model.getUser_face(), holder.avatarView, ImageConstants.OPTIONS_LOADING_ICON);
        holder.nameText.setText(model.getUser_name());
        holder.followersText.setText("粉丝:" + model.getUser_followMe());
        holder.rankText.setText(model.getUser_state_rank());

        // Any gender value other than "男" gets the female icon.
        if(model.getUser_gender().equals("男")){
            holder.genderView.setImageResource(R.drawable.male_online);
        }else{
            holder.genderView.setImageResource(R.drawable.female_online);
        }

        // Mutual follow wins over followed, so a row with both flags true shows only the mutual
        // button. Otherwise followed shows the unfollow button and not followed shows the follow
        // button.
        if (model.isUser_followeach()) {
            holder.mutualButton.setVisibility(View.VISIBLE);
            holder.unfollowButton.setVisibility(View.GONE);
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.mutualButton.setVisibility(View.GONE);

            if (model.isUser_followed()) {
                holder.unfollowButton.setVisibility(View.VISIBLE);
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.unfollowButton.setVisibility(View.GONE);
                holder.followButton.setVisibility(View.VISIBLE);
            }
        }

        // FriendClickListener casts this tag back to the model, so it must be set on every view
        // that gets itemClickListener.
        holder.avatarView.setTag(model);
        holder.avatarView.setOnClickListener(itemClickListener);

        holder.unfollowButton.setTag(model);
        holder.unfollowButton.setOnClickListener(itemClickListener);

        holder.followButton.setTag(model);
        holder.followButton.setOnClickListener(itemClickListener);

        holder.mutualButton.setTag(model);
        holder.mutualButton.setOnClickListener(itemClickListener);
    }

    /**
     * Only stores the values, so the list shows them after a notify on this adapter. viewMode is
     * read at tap time, so changing it also changes which id later taps send.
     */
    public void setData(List<FriendModel.DataBean> friends, int viewMode) {
        this.friends = friends;
        this.viewMode = viewMode;
    }
}
