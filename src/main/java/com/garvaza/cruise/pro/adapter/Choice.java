package com.garvaza.cruise.pro.adapter;

/**
 * Row model of SingleSelectAdapter: one filter group. SingleSelectAdapter changes selected in place
 * when a row is tapped.
 */
public class Choice {
	public boolean selected;
	public int id;
	public String label;
	public Object extra;
	public Choice(boolean theSelected, int theId, String theLabel, Object theExtra)
	{
		this.selected = theSelected;
		this.id = theId;
		this.label = theLabel;
		this.extra = theExtra;
	}
}
