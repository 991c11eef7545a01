/*
 * List entry for a port that adds an identifier and the name returned on selection.
 */
package com.garvaza.cruise.pro.evaluate.list;

public class PortHolder extends BaseHolder {
	public String ident;
	public String nameEx;
}
