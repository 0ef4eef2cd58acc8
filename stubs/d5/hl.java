/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.hl): d(...) starts the builder of a native ad loader. */
package d5;

import android.content.Context;

public final class hl {
    public hl(jl client, Context context, String adUnitId, kx adapterFactory) {
    }

    public bm d(Context context, boolean startMuted) {
        return new bm();
    }
}
