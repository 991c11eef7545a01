/*
 * Plain mutable holder for an integer x and y pair.
 */
package com.garvaza.cruise.util;

public class Point2 {
    public int x;
    public int y;
}
