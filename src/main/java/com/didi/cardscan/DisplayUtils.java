/*
 * Converts dp to pixels with a cached screen density, and reads the status bar height, falling
 * back to 25 dp when the system dimension is missing.
 */
package com.didi.cardscan;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /**
     * Zero means the density has not been read yet; the first context's density is then reused by
     * every later call.
     */
    private static float cachedDensity = 0.0f;

    public static int getStatusBarHeight (Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId <= 0) {
            return dpToPx(context, 25);
        }

        try {
            return resources.getDimensionPixelSize(resourceId);
        } catch (Resources.NotFoundException e) {
            return dpToPx(context, 25);
        }

    }

    public static float getDensity (Context context) {
        if (cachedDensity <= 0.0f) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            cachedDensity = dm.density;
        }

        return cachedDensity;
    }


    public static int dpToPx (Context context, float dp) {
        float density = getDensity(context);
        // Adding 0.5 before truncation rounds to the nearest pixel: 25 dp at density 2.75 gives
        // 68.75 + 0.5 = 69.25, so 69 px.
        return (int)(dp * density + .5d);
    }


}
