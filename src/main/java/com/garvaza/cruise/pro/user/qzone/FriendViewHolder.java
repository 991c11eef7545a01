/*
 * Holds the views of one friend row, looked up once when the row is created so binding does not
 * search the layout again. The three button fields map to the follow, unfollow and mutual ids that
 * FriendClickListener switches on.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class FriendViewHolder extends RecyclerView.ViewHolder {
    final FriendAdapter adapter;

    TextView rankText;
    ImageView avatarView;
    ImageView genderView;
    TextView nameText;
    TextView followersText;
    TextView followButton;
    TextView unfollowButton;
    TextView mutualButton;

    public FriendViewHolder(FriendAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        rankText = (TextView)view.findViewById(R.id.rank_text);
        avatarView = (ImageView) view.findViewById(R.id.avatar_view);
        genderView = (ImageView) view.findViewById(R.id.gender_view);
        nameText = (TextView) view.findViewById(R.id.name_text);
        followersText = (TextView) view.findViewById(R.id.followers_text);

        followButton = (TextView) view.findViewById(R.id.follow_button);
        // Bound to unfollowa_button, which FriendClickListener handles in the same case as the
        // mutual button.
        unfollowButton = (TextView) view.findViewById(R.id.unfollowa_button);
        mutualButton = (TextView) view.findViewById(R.id.mutuala_follow);
    }
}
