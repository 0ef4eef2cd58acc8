/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.uz): wraps the app's native ad listener. */
package d5;

import com.google.android.gms.ads.nativead.NativeAd;

public final class uz {
    final NativeAd.OnNativeAdLoadedListener a;

    public uz(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
