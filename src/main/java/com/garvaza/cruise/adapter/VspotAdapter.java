/*
 * Lists spots for review, each row showing a photo, a name, a yes/no radio group, a satisfaction
 * percentage and a progress bar of deserved votes against total votes. The votes map remembers
 * each spot's checked radio id so a recycled row restores the right choice. Checking a radio sends
 * a review request for the spot with userId. On success the returned counts are copied into the
 * spot bean, and notifyDataSetChanged rebinds every row, recomputing the percentage and the bar.
 */
package com.garvaza.cruise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.review.PortReviewModel;
import com.garvaza.cruise.model.review.VspotModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.widget.Progress.SpringProgressView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VspotAdapter extends BaseAdapter {

    Context context;
    int userId;
    private int[] sectionColors;
    private List<PortReviewModel.DataBean.TravelVspotBean> items;
    /**
     * Keyed by the spot bean itself, so lookups follow the bean's equals and hashCode, and entries
     * stay for the adapter's lifetime.
     */
    private final Map<PortReviewModel.DataBean.TravelVspotBean, Integer> votes = new HashMap<>();

    public VspotAdapter(Context context, List<PortReviewModel.DataBean.TravelVspotBean> items, int userId) {
        this.context = context;
        this.items = items;
        this.userId = userId;
        // All three section colours are the same RGB value, so the bar draws in one colour.
        int color1 = Color.rgb(170, 213, 255);
        int color2 = Color.rgb(170, 213, 255);
        int color3 = Color.rgb(170, 213, 255);
        sectionColors = new int[]{color1, color2, color3};
    }


    /**
     * Returns percent rounded to two decimals: 2 of 3 gives 20000 / 3 = 6666.7, so 66.67.
     */
    private double computePercent(int deserved, int count) {
        double p = 0;

        try {
            // With count = deserved + undeserved = 0 the quotient is 0.0/0, which is NaN, and
            // Math.round(NaN) is 0.
            p = Math.round(deserved * 10000.0 / count) / 100.0;
        } catch (Exception e) {
            // a count of zero leaves the percent at 0
        }

        return p;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VspotViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_vspot, null);
            holder = new VspotViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.imageView);
            holder.name = (TextView) convertView.findViewById(R.id.nameTextView);
            holder.choiceGroup = (RadioGroup) convertView.findViewById(R.id.choiceGroup);
            holder.progress = (SpringProgressView) convertView.findViewById(R.id.progress);
            holder.satisfactionText = (TextView) convertView.findViewById(R.id.satisfactionTextView);

            holder.progress.setSectionColors(sectionColors);
            holder.progress.setColorLayer(0xfff0f8fd);
            holder.progress.setColorBg(0xfff0f8fd);

            convertView.setTag(holder);
        } else
            holder = (VspotViewHolder) convertView.getTag();

        final PortReviewModel.DataBean.TravelVspotBean bean = items.get(position);

        ImageLoader.getInstance().displayImage(bean.getVspot_photo(), holder.image, ImageConstants.OPTIONS_PLACEHOLDER);

        holder.name.setText(bean.getVspot_name());

        // The bean rides on the group's tag, so the listener below reads back the row the group
        // now shows.
        holder.choiceGroup.setTag(bean);
        // A recycled group shows this row's own vote, set while no listener is attached.
        holder.choiceGroup.setOnCheckedChangeListener(null);
        if (votes.containsKey(bean)) holder.choiceGroup.check(votes.get(bean));
        else holder.choiceGroup.clearCheck();
        holder.choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final PortReviewModel.DataBean.TravelVspotBean tag = (PortReviewModel.DataBean.TravelVspotBean) group.getTag();
                // The choice is recorded before the request, so it survives a failed request and
                // is restored on rebind.
                votes.put(tag, checkedId);
                RequestParams request = null;
                switch (checkedId) {
                    case R.id.radioYes:
                        request = SoapApi.buildVspotReviewRequest(userId, tag.getIdent_port(),
                                tag.getIdent(), true);
                        break;
                    // Any id other than radioYes, including -1 for a cleared group, is sent as a
                    // negative review.
                    default:
                        request = SoapApi.buildVspotReviewRequest(userId, tag.getIdent_port(),
                                tag.getIdent(), false);
                        break;
                }
                new RequestTask<VspotModel>(VspotModel.class, request, new ResultCallback<VspotModel>() {

                    @Override
                    public void onResult(VspotModel result) {
                        // Only the first element of the returned data is read, so a successful
                        // result must carry at least one.
                        if (result.isSuccess()) {
                            tag.setVspot_deserved(result.getData().get(0).getVspot_deserved());
                            tag.setVspot_undeserved(result.getData().get(0).getVspot_undeserved());
                            // Rebinding detaches the listener before re-checking each group, so
                            // this refresh does not send another request.
                            notifyDataSetChanged();
                        } else
                            Toast.makeText(context, result.getError(), Toast.LENGTH_SHORT).show();
                    }
                }).start(new Void[0]);
            }
        });

        int deserved = bean.getVspot_deserved();
        int undeserved = bean.getVspot_undeserved();
        int max = deserved + undeserved;
        int now = bean.getVspot_deserved();
        double p = computePercent(deserved, max);
        // p is 0 when no one voted yes, and also when the share rounds away: 1 of 30000 gives
        // round(0.33) = 0. The message then means no one has recommended it yet, and the bar uses
        // a max of 100 instead of the vote total.
        if (p == 0) {
            max = 100;
            holder.satisfactionText.setText("还没有人推荐");
        } else
            holder.satisfactionText.setText("满意度 " + p + "%");
        // With 2 deserved and 1 undeserved votes, the bar stands at 2 of 3 and the text reads 满意度
        // 66.67%, meaning satisfaction 66.67%.
        holder.progress.setMaxCount(max);
        holder.progress.setCurrentCount(now);

        holder.satisfactionText.setTag(position);
        holder.progress.setTag(position);

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row stays enabled, so the list treats all rows as clickable.
        return true;
    }

}
