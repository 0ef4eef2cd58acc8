/* Stand-in for the Mobile Ads SDK's interstitial load callback (shrunk name d4.b_2): b(ad) loaded, a(error) failed. */
package d4;

import u3.k_2;

public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(k_2 error);
}
