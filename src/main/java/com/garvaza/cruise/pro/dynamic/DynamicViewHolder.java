/*
 * Caches the views of one feed row, looked up by id in the inflated layout, for DynamicAdapter to
 * fill during binding. The same constructor also wraps the header view. Fields whose ids the
 * header lacks hold the null that findViewById returns for no match, and they are never read
 * because binding returns early for the header.
 */
package com.garvaza.cruise.pro.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class DynamicViewHolder extends RecyclerView.ViewHolder{


    /**
     * The follow button's tag holds the unfollow button, whose tag holds the row index.
     */
    TextView followButton;


    TextView unfollowButton;


    TextView routeCruises;


    ImageView avatar;


    TextView userName;


    TextView userRank;


    /**
     * Its tag points to supportCount, and supportCount's tag points to supportIcon, forming the
     * chain ActionClickListener follows.
     */
    Button supportButton;


    ImageView supportIcon;


    TextView timeout;


    TextView remark;


    TextView talkCount;


    TextView supportCount;


    RecyclerView photoList;


    TextView routes;

    final DynamicAdapter adapter;

    public DynamicViewHolder(DynamicAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        followButton = (TextView) view.findViewById(R.id.follow);
        unfollowButton = (TextView) view.findViewById(R.id.unfollow);
        routeCruises = (TextView) view.findViewById(R.id.routes_cruises);
        avatar = (ImageView) view.findViewById(R.id.avatar);
        userName = (TextView) view.findViewById(R.id.user_name);
        userRank = (TextView) view.findViewById(R.id.rank);
        supportButton = (Button) view.findViewById(R.id.support_button);
        supportIcon = (ImageView) view.findViewById(R.id.support_icon);
        timeout = (TextView) view.findViewById(R.id.time);
        remark = (TextView) view.findViewById(R.id.remark);
        talkCount = (TextView) view.findViewById(R.id.talk_count);
        supportCount = (TextView) view.findViewById(R.id.support_count);
        photoList = (RecyclerView) view.findViewById(R.id.photos);
        routes = (TextView) view.findViewById(R.id.route);
    }
}
