/*
 * Supplies item offsets in one of two modes fixed at construction. A positive spanCount selects
 * the grid mode, which splits space across columns by column index; otherwise every item gets the
 * same four offsets.
 */
package com.garvaza.cruise.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距：按列数均分网格间距，或给每项固定的四边间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int space;

    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * 网格间距：列与列、行与行之间相隔space，外沿不留间距
     *
     * @param spanCount 列数
     * @param space     间距（像素）
     */
    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    /**
     * 每项四边的固定间距（像素）
     */
    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount > 0) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            // With 3 columns and space 30, the left/right offsets are 0/20, 10/10 and 20/0. Every
            // item gives up 20 pixels, so widths stay equal and each gap between columns is 30.
            // The first row gets no top offset.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? space : 0;
            outRect.bottom = 0;
        } else {
            outRect.set(left, top, right, bottom);
        }
    }
}
