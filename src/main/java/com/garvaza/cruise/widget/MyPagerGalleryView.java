/*
 * Shows a list of image URLs in a Gallery that can advance itself on a timer. initialize stores
 * the data, builds one dot per URL in the optional indicator layout, installs GalleryAdapter and
 * the selection and click listeners, shows position 0 and schedules switchTask. Every selection,
 * whether from a swipe or the timer, goes through showSelected, which updates the dots, the
 * optional title and the select listener. The timer reposts itself until release runs, and
 * onDetachedFromWindow also calls release. initialize must run first, since the adapter reads
 * urls.
 */
package com.garvaza.cruise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.util.ImageConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 自动轮播的图片画廊，可带圆点指示器和标题
 */
public class MyPagerGalleryView extends Gallery {

    /**
     * Set only by initialize; GalleryAdapter reads it for the count and for each image.
     */
    private List<String> urls;
    private String[] titles;
    private TextView titleView;
    private DisplayImageOptions options;
    private LinearLayout ovalLayout;
    /**
     * Drawable resource for the selected dot; showSelected swaps each dot between this and
     * normalId.
     */
    private int focusedId;
    private int normalId;
    /**
     * Pixel width of each image; 0 or less makes an item as wide as the gallery.
     */
    private int itemWidth;
    /**
     * Delay in milliseconds between automatic advances; 0 or less means initialize never schedules
     * switchTask.
     */
    private int switchTime;

    /**
     * Both listeners are read at call time, so they can be set before or after initialize. A
     * select listener set later misses the initial position 0.
     */
    private GalleryItemSelectListener selectListener;
    private GalleryItemClickListener clickListener;

    /**
     * Advances one item, then reschedules itself on this view's queue, so it stops only when
     * removed with removeCallbacks.
     */
    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            int count = getCount();
            // Guards the single-item case and a zero count, where the modulo below would divide by
            // zero.
            if (count > 1) {
                // Wraps to the start: with 3 items, position 2 becomes (2+1)%3 = 0. The true flag
                // animates the move, and the selection listener then drives showSelected.
                setSelection((getSelectedItemPosition() + 1) % count, true);
            }
            // Reposted whatever the count, so the loop keeps going until release removes it.
            postDelayed(this, switchTime);
        }
    };

    public MyPagerGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化并开始轮播
     *
     * @param context
     * @param urls       图片地址
     * @param titles     每张图片的标题，可为null
     * @param switchTime 轮播间隔（毫秒），不大于0时不轮播
     * @param ovalLayout 圆点指示器容器，可为null
     * @param focusedId  选中圆点图片
     * @param normalId   未选中圆点图片
     * @param titleView  显示标题的控件，可为null
     * @param options    图片加载选项，为null时用占位图选项
     * @param itemWidth  每项宽度（像素），不大于0时占满控件宽度
     */
    public void initialize(Context context, List<String> urls, String[] titles, int switchTime,
                           LinearLayout ovalLayout, int focusedId, int normalId,
                           TextView titleView, DisplayImageOptions options, int itemWidth) {
        this.urls = urls;
        this.titles = titles;
        this.switchTime = switchTime;
        this.ovalLayout = ovalLayout;
        this.focusedId = focusedId;
        this.normalId = normalId;
        this.titleView = titleView;
        // Falls back to the shared placeholder options so getView never passes null options.
        this.options = options != null ? options : ImageConstants.OPTIONS_PLACEHOLDER;
        this.itemWidth = itemWidth;

        // Dot i stands for item i, one per URL. Old dots are removed first so that a repeated
        // initialize does not double them.
        if (ovalLayout != null) {
            ovalLayout.removeAllViews();
            for (int i = 0; i < urls.size(); i++) {
                ImageView dot = new ImageView(context);
                dot.setImageResource(normalId);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margins are 4 raw pixels on each side and are not scaled by density.
                params.leftMargin = params.rightMargin = 4;
                ovalLayout.addView(dot, params);
            }
        }

        // A fresh adapter is created on each call. It reads urls, options and itemWidth from the
        // fields, so those must be assigned before this line.
        setAdapter(new GalleryAdapter());
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        // Marks item 0 at once, so the first dot, the title and any select listener reflect the
        // start state without waiting for a selection callback.
        showSelected(0);

        // Clears any loop left by an earlier initialize; two loops would each advance the gallery
        // and it would skip items.
        removeCallbacks(switchTask);
        if (switchTime > 0) {
            postDelayed(switchTask, switchTime);
        }
    }

    /**
     * Shared by the timer, swipes and initialize. Dots are matched by index, so position must be
     * an adapter position. A title is set only when titles has an entry for it; otherwise the
     * previous text stays.
     */
    private void showSelected(int position) {
        if (ovalLayout != null) {
            for (int i = 0; i < ovalLayout.getChildCount(); i++) {
                ((ImageView) ovalLayout.getChildAt(i)).setImageResource(i == position ? focusedId : normalId);
            }
        }
        if (titleView != null && titles != null && position < titles.length) {
            titleView.setText(titles[position]);
        }
        if (selectListener != null) {
            selectListener.showHotShip(position);
        }
    }

    public void setOnItemSelectListener(GalleryItemSelectListener listener) {
        selectListener = listener;
    }

    public void setMyOnItemClickListener(GalleryItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * 停止轮播
     */
    public void release() {
        removeCallbacks(switchTask);
    }

    /**
     * Stops the loop when the view leaves the window, so the posted task no longer advances a
     * detached gallery.
     */
    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    /**
     * Creates a CENTER_CROP ImageView per position, or reuses a passed convertView, and loads the
     * URL for that position into it.
     */
    private class GalleryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            // Only a new view gets the scale type and size. A reused view keeps the width it was
            // created with.
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new Gallery.LayoutParams(
                        itemWidth > 0 ? itemWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Loads the image again on every call, so a reused view shows the image for its new
            // position.
            ImageLoader.getInstance().displayImage(urls.get(position), imageView, options);
            return imageView;
        }
    }
}
