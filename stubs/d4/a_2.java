/*
 * Stand-in for the Mobile Ads SDK's interstitial ad (shrunk name d4.a_2). There is no ad server:
 * a load answers on the main thread with a loaded stand-in, and d(activity) logs that it shows.
 */
package d4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import u3.e_2;

public class a_2 {
    private final String adUnitId;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2(adUnitId)));
    }

    public void d(Activity activity) {
        Log.i("Ads", "interstitial " + adUnitId + " shows over " + activity.getLocalClassName());
    }
}
