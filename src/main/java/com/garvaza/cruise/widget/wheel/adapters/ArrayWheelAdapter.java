/*
 * Serves a fixed array to a wheel as an item count and per-index text, using each element's
 * toString and an empty string for a null element.
 */
package com.garvaza.cruise.widget.wheel.adapters;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器，显示各项的toString
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final T[] items;

    /**
     * Only the array reference is stored; the context is not kept.
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
