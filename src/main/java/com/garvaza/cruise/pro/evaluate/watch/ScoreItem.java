/*
 * Plain mutable data for one selectable score row shown by SelectableScoreAdapter.
 */
package com.garvaza.cruise.pro.evaluate.watch;

public class ScoreItem {

    public String title;

    public String label;

    public int maxCount;

    public boolean selected;

    public int currentCount;

    public String description;
}
