package com.torletor.selfies.Utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * How many items itemWidthDp wide fit across the display, at least one.
     */
    public static Integer getColumns(Display display, Context context, int itemWidthDp) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = context.getResources().getDisplayMetrics().density;
        int columns = (int) (metrics.widthPixels / density / itemWidthDp);
        return Math.max(columns, 1);
    }
}
