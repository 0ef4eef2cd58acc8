/* Stand-in for the Mobile Ads SDK's log (shrunk name f.c_2): Q warns, K reports an error. */
package f;

import android.util.Log;

public final class c_2 {
    public static void Q(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void K(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
