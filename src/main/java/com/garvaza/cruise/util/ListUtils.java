/*
 * Returns true only when the list is non-null and holds at least one element.
 */
package com.garvaza.cruise.util;

import java.util.List;

public class ListUtils {
    public static boolean isNotEmpty(List list) {
        if (list == null || list.size() == 0)
            return false;
        else
            return true;
    }

}
