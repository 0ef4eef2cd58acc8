/*
 * Returns a new DisplayMetrics filled from the given display, so callers need not create one
 * themselves.
 */
package app.translate;

import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
