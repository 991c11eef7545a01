/*
 * Handles taps on a friend row's avatar and follow buttons for rows bound by FriendAdapter. It
 * reads the row's model from the view's tag and requires a logged-in user before doing anything.
 * The avatar opens the friend's page. A follow button sends a follow or unfollow request, and on a
 * successful result it updates the model's flags and asks the adapter to rebind, which swaps the
 * visible button. On a failed result the row stays as it is.
 */
package com.garvaza.cruise.pro.user.qzone;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.model.user.FriendModel;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;

class FriendClickListener implements View.OnClickListener {
    /**
     * Gives access to viewMode at tap time and to notifyDataSetChanged after a request.
     */
    final FriendAdapter owner;

    FriendClickListener(FriendAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        final FriendModel.DataBean model = (FriendModel.DataBean) v.getTag();
        final int userId = BaseApplication.getInstance().getUserId();
        // A user id of zero counts as not logged in, so the tap only shows a toast.
        if (userId == 0) {
            Toast.makeText(v.getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (v.getId()) {
            case R.id.avatar_view:
                Intent intent = new Intent(v.getContext(), QzoneActivityNew.class);
                // viewMode 1 sends the liker id and any other mode sends the owner id. Each
                // request below makes the same choice.
                intent.putExtra("ident_liker", owner.viewMode == 1 ? model.getIdent_liker() : model.getIdent_owner());
                v.getContext().startActivity(intent);
                break;
            case R.id.unfollow_button:
                new RequestTask<DynamicModel>(DynamicModel.class,
                        SoapApi.buildUnfollowRequest(userId, owner.viewMode == 1 ? model.getIdent_liker() : model.getIdent_owner()),
                        new ResultCallback<DynamicModel>() {
                            @Override
                            public void onResult(DynamicModel result) {
                                // Only a successful result changes the model, so the buttons keep
                                // showing the old state until the server confirms.
                                if(result.isSuccess()) {
                                    model.setUser_followed(false);
                                    owner.notifyDataSetChanged();
                                }
                            }
                        }
                ).start();
                break;
            case R.id.follow_button:
                new RequestTask<DynamicModel>(DynamicModel.class,
                        SoapApi.buildFollowRequest(userId, owner.viewMode == 1 ? model.getIdent_liker() : model.getIdent_owner()),
                        new ResultCallback<DynamicModel>() {
                            @Override
                            public void onResult(DynamicModel result) {
                                if(result.isSuccess()) {
                                    model.setUser_followed(true);
                                    owner.notifyDataSetChanged();
                                }
                            }
                        }
                ).start();
                break;
            // The unfollow button bound by FriendViewHolder and the mutual button share this case,
            // and both send an unfollow.
            case R.id.unfollowa_button:
            case R.id.mutuala_follow:
                new RequestTask<DynamicModel>(DynamicModel.class,
                        SoapApi.buildUnfollowRequest(userId, owner.viewMode == 1 ? model.getIdent_liker() : model.getIdent_owner()),
                        new ResultCallback<DynamicModel>() {
                            @Override
                            public void onResult(DynamicModel result) {
                                if(result.isSuccess()) {
                                    // Both flags are cleared so binding falls through to the
                                    // follow button. For example, a mutual row becomes followeach
                                    // false and followed false, then shows "follow".
                                    model.setUser_followeach(false);
                                    model.setUser_followed(false);
                                    owner.notifyDataSetChanged();
                                }
                            }
                        }
                ).start();
                break;
        }
    }
}
