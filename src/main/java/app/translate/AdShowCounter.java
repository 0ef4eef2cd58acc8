package app.translate;

/**
 * The interstitial cadence shared by every screen: it starts at 1, so the tenth counted action
 * shows the ad.
 */
public final class AdShowCounter {
    public static int count = 1;

    private AdShowCounter() {
    }
}
