/*
 * Shows a list of comments in a ListView, one row per CommentModel, with avatar, name, age,
 * comment time and text. getView inflates a row only when no view is recycled, caches its views in
 * a CommentHolder kept as the row's tag, and on later calls reuses that holder so only the data
 * binding runs again. Avatars load asynchronously through the shared Universal Image Loader
 * instance.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.modelo.CommentModel;
import com.garvaza.cruise.util.ImageConstants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentModel> comments;
    private int mode;
    public CommentAdapter(Context context, List<CommentModel> comments, int mode) {
        this.context = context;
        this.comments = comments;
        this.mode = mode;
    }


    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The list index doubles as the item id, so ids shift when comments are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentHolder holder = null;
        final CommentModel model = comments.get(i);

        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.item_comment_item, null);

            holder = new CommentHolder();

            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.name = (TextView) view.findViewById(R.id.name);



            holder.age = (TextView) view.findViewById(R.id.age);

            holder.commentTime = (TextView) view.findViewById(R.id.comment_time);
            holder.comment = (TextView) view.findViewById(R.id.comment);

            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }
        // With no image URI, any pending load for this recycled ImageView is cancelled and its
        // image cleared; otherwise an earlier row's avatar could still finish loading into it and
        // show the wrong picture.
        if (!TextUtils.isEmpty(model.getImgUri()))  {
            ImageLoader.getInstance().displayImage(model.getImgUri(), holder.avatar, ImageConstants.OPTIONS_EMPTY_ONLY);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }
        // Concatenating with an empty string stores the user id on the avatar as a String tag.
        holder.avatar.setTag("" + model.getUserID());
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        holder.comment.setText(model.getComment());
        holder.name.setText(model.getName());
        // Concatenation turns the age into text before it reaches setText.
        holder.age.setText("" + model.getAge());
        holder.commentTime.setText(model.getCommentTime());

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
