/*
 * Serializable list entry carrying a display name and an untyped array of extra values.
 */
package com.garvaza.cruise.pro.evaluate.list;

import java.io.Serializable;

public class BaseHolder implements Serializable {
	public String name;
	public Object[] objs;
}
