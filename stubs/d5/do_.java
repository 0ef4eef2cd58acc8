/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.do_): the native ad loader: c0 hands a stand-in ad to the registered listener on the main thread. */
package d5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class do_ {
    private final eo builder;

    public do_(eo builder) {
        this.builder = builder;
    }

    public void c0(vn request) throws RemoteException {
        uz listener = builder.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a.onNativeAdLoaded(new tz()));
        }
    }
}
