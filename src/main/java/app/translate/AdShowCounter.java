package app.translate;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial cadence shared by every screen: it starts at 1, so the tenth counted action
 * shows the ad. The ad is shared too, so one loaded by a screen that has since finished still
 * shows.
 */
public final class AdShowCounter {
    /**
     * Static, so the count and ad outlive any one screen; tests reset both.
     */
    public static int count = 1;
    public static InterstitialAd interstitialAd;

    private AdShowCounter() {
    }
}
