/*
 * Applies a successful follow reply to the row's data and swaps which follow control is visible.
 */
package com.garvaza.cruise.pro.dynamic;

import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.net.ResultCallback;

class FollowCallback implements ResultCallback<DynamicModel> {

    final ActionClickListener outer;

    final int position;

    final TextView followText;

    final TextView unfollowText;

    FollowCallback(ActionClickListener listener, int position, TextView followText, TextView unfollowText){
        this.outer = listener;
        this.position = position;
        this.followText = followText;
        this.unfollowText = unfollowText;
    }

    @Override
    public void onResult(DynamicModel result) {
        // Marks the row as followed, shows the first view given (the unfollow view, as
        // ActionClickListener passes it) and hides the second, the clicked follow button. A failed
        // reply changes nothing.
        if (result.isSuccess()) {
            outer.adapter.dataList.get(position).setUser_followed(true);
            followText.setVisibility(View.VISIBLE);
            unfollowText.setVisibility(View.GONE);
        }
    }

}
