/*
 * One filter row: category, label, count, category total, selection flag.
 */
package com.garvaza.cruise.pro.evaluate.watch.ship;

public class FilterItem {
    public String category;
    public boolean selected;
    public int total;
    public int count;
    public String label;
}
