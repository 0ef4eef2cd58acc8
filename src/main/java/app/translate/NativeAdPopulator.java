/*
 * Places a native ad into the delete-all dialog once it loads. The native_ad layout is inflated
 * with no parent, filled by the list activity's populateNativeAdView, and put into the dialog's
 * native_ad_frame.
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.R;
import all.language.translator.hub.englishtoyiddishtranslator.TextHistoryListActivity;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Puts an arrived native ad into the frame of the delete-all dialog's view. */
public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final TextHistoryListActivity activity;
    public final View dialogView;

    public NativeAdPopulator(TextHistoryListActivity activity, View dialogView) {
        this.activity = activity;
        this.dialogView = dialogView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
        activity.populateNativeAdView(nativeAd, adView);
        ViewGroup frame = dialogView.findViewById(R.id.native_ad_frame);
        // Clearing the frame first keeps a single ad in it, even if loads arrive more than once.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
