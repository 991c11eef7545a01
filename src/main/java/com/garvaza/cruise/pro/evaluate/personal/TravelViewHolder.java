/*
 * Holds one travel row's score icon, city text and content text, found once by id at creation so
 * TravelAdapter can bind them without searching again.
 */
package com.garvaza.cruise.pro.evaluate.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;

public class TravelViewHolder extends RecyclerView.ViewHolder {

    TextView contentText;
    TextView cityText;
    ImageView scoreImage;

    public TravelViewHolder(View itemView) {
        super(itemView);
        scoreImage = (ImageView) itemView.findViewById(R.id.iv_voyage_normal);
        cityText = (TextView) itemView.findViewById(R.id.tv_voyage_normal);
        contentText = (TextView) itemView.findViewById(R.id.item_evaluation_brif_content);
    }
}
