/*
 * Returns true for a null list or an empty one, so callers need only one check.
 */
package com.dravelio.lib.chartwidgets;

import java.util.List;

public abstract class ListUtils {


    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

}
