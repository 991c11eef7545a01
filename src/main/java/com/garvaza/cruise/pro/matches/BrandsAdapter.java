/*
 * Shows cruise brands as a vertical list of text rows, each row displaying the brand's cruise
 * name. Brands are appended through addBrands, and the host then calls notifyDataSetChanged. Each
 * row view carries its adapter position as a tag, set when it is bound, so the one click listener
 * created with the view can report which row was tapped along with the whole brand list.
 */
package com.garvaza.cruise.pro.matches;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.sort.BrandsModelCode20;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮轮品牌。
 */
public class BrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first addBrands call; getItemCount treats null as an empty list.
     */
    public List<BrandsModelCode20.DataBean> brands;
    OnViewActionListener<List<BrandsModelCode20.DataBean>> itemClickListener;

    public void setOnItemClickListener(OnViewActionListener<List<BrandsModelCode20.DataBean>> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.brands == null ? 0 : this.brands.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTitleViewHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBrand((TitleViewHolder)holder, position);
    }


    /**
     * The view-type argument is ignored, so every row uses the same text layout. The view is
     * inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    public TitleViewHolder createTitleViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_text_title,
                viewGroup, false);
        TitleViewHolder viewHolder = new TitleViewHolder(this, v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The tag is written in bindBrand, so a click reads the position from the
                    // latest bind of this recycled view.
                    int position = (Integer) view.getTag();
                    itemClickListener.onViewAction(view, position, brands);
                }
            }
        });
        return viewHolder;
    }

    public void bindBrand(TitleViewHolder viewHolder, int position) {
        BrandsModelCode20.DataBean item = brands.get(position);
        viewHolder.text.setText(item.getCruises_name());
        // The position is stored as a boxed Integer so the click handler can cast it back.
        viewHolder.itemView.setTag(Integer.valueOf(position));
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every brand twice.
     */
    public void addBrands(List<BrandsModelCode20.DataBean> items) {
        if (this.brands == null) {
            this.brands = new ArrayList<>();
        }
        this.brands.addAll(items);
    }

}
