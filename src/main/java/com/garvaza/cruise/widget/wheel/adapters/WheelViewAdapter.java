/*
 * The contract a wheel reads: how many items it has and the text at each index.
 */
package com.garvaza.cruise.widget.wheel.adapters;

/**
 * WheelView的数据
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
