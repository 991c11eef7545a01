/*
 * Shows a menu-style list of SampleModel items, each row an icon and a label. Rows are inflated
 * only when no view is recycled and their views cached in a SampleHolder tag, so recycled rows
 * only rebind data.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.modelo.SampleModel;

import java.util.List;

public class SampleAdapter extends BaseAdapter {
    private Context context;
    private List<SampleModel> samples;

    public SampleAdapter(Context context,
                         List<SampleModel> samples) {

        this.context = context;
        this.samples = samples;
    }

    @Override
    public int getCount() {
        return samples.size();
    }

    @Override
    public Object getItem(int arg0) {
        return samples.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        SampleHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sub_menu, null);

            holder = new SampleHolder(this);

            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.label);

            convertView.setTag(holder);

        } else {
            holder = (SampleHolder) convertView.getTag();
        }

        SampleModel model = samples.get(arg0);

        // getParmInt1 must hold a drawable resource id, since it goes straight to
        // setImageResource, while getParm1 supplies the label text.
        holder.icon.setImageResource(model.getParmInt1());
        holder.label.setText(model.getParm1());

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself enabled, so all rows respond to clicks.
        return true;
    }

}
