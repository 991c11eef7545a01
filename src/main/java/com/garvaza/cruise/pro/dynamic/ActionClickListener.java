/*
 * Handles taps on the avatar, support and follow controls of feed rows bound by DynamicAdapter.
 * Each tap first needs a nonzero user id from BaseApplication. The clicked view is then walked
 * through its tag chain to a dataList index, which selects the row's data. Avatar taps open the
 * owner's profile page. Support and follow taps send a request through RequestTask and hand the
 * views to SupportCallback or FollowCallback, which update them when the reply arrives.
 */
package com.garvaza.cruise.pro.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.dynamic.DynamicModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.user.qzone.QzoneActivityNew;

class ActionClickListener implements View.OnClickListener {

    final DynamicAdapter adapter;

    ActionClickListener(DynamicAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int ident_liker = BaseApplication.getInstance().getUserId();
        // A user id of 0 means no one is signed in, so the toast asks for a login and nothing else
        // happens.
        if (ident_liker == 0) {
            Toast.makeText(v.getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.avatar: {
                // The avatar tag holds the row's dataList index. The profile opens for that row's
                // owner under the extra key ident_liker.
                int tag = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(v.getContext(), QzoneActivityNew.class);
                intent.putExtra("ident_liker", adapter.dataList.get(tag).getIdent_owner());
                v.getContext().startActivity(intent);
                break;
            }
            case R.id.support_button: {
                // The tag chain set in bindViewHolder runs from the support button to the count
                // text, then to the icon, then to the index. For example, an icon tagged 4 selects
                // dataList.get(4). The request carries the row's current beSupported flag, which
                // SupportCallback flips on success.
                final TextView textView = (TextView) v.getTag();
                ImageView icon = (ImageView) textView.getTag();
                final int id = Integer.parseInt(icon.getTag().toString());
                RequestParams params = SoapApi.buildStandupRequest(ident_liker,
                        adapter.dataList.get(id).getIdent(), adapter.dataList.get(id).getBeSupported());
                new RequestTask<>(DynamicModel.class, params, new SupportCallback(this, id, textView, icon)).start(new Void[0]);
                break;
            }
            case R.id.follow: {
                // The clicked view is the follow button. Its tag is the unfollow button, whose tag
                // holds the index. The callback receives the unfollow view as its first view
                // argument.
                final TextView fl = (TextView) v;
                final TextView ufl = (TextView) v.getTag();
                final int id = Integer.parseInt(ufl.getTag().toString());
                RequestParams params = SoapApi.buildFollowRequest(ident_liker,
                        adapter.dataList.get(id).getIdent_owner());
                new RequestTask<>(DynamicModel.class, params, new FollowCallback(this, id, ufl ,fl)).start(new Void[0]);
            }
        }
    }

}
