/*
 * Feeds a list-style AdapterView with member rows, each showing an avatar loaded from the member's
 * face URL and the user name. Rows are recycled with a holder stored in the view tag. A new row is
 * inflated and its views are found once; reused rows read the holder back from the tag.
 */
package com.garvaza.cruise.pro.matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.matches.MatchesMemberModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held as given, not copied; getCount calls size on it directly, so it must be non-null.
     */
    private List<MatchesMemberModel.DataBean> members;

    public MemberAdapter(Context context, List<MatchesMemberModel.DataBean> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int i) {
        return members.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MemberViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so layout parameters on the row layout's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_member, null);
            holder = new MemberViewHolder(this);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.nameText = (TextView) view.findViewById(R.id.name);

            view.setTag(holder);
        } else {
            holder = (MemberViewHolder) view.getTag();
        }

        // The avatar is requested again on every getView, including for recycled rows, using the
        // empty-only options.
        ImageLoader.getInstance().displayImage(
                members.get(position).getUser_face(),
                holder.avatar,
                ImageConstants.OPTIONS_EMPTY_ONLY,
                new ScaleTypeListener(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY));

        holder.nameText.setText(members.get(position).getUser_name());
        return view;
    }
}
