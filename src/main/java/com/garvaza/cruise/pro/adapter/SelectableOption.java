/*
 * Mutable option record. SelectAdapter flips its public selected flag in place, and both list
 * adapters display its label.
 */
package com.garvaza.cruise.pro.adapter;

public class SelectableOption {
	public int ident;
	public boolean selected;
	public String code;
	public String label;
	public Object[] extras;
	public SelectableOption(boolean theSelected, int theIdent, String theCode, String theLabel, Object[] theExtras)
	{
		this.ident = theIdent;
		this.selected = theSelected;
		this.code = theCode;
		this.label = theLabel;
		this.extras = theExtras;
	}
}
