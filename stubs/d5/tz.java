/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.tz): the loaded native ad, with a headline (a.b()) and media content and no optional assets. */
package d5;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class tz extends NativeAd {
    public final Headline a = new Headline();
    public final Icon c = null;

    public static final class Headline {
        public String b() throws RemoteException {
            return "Stand-in ad";
        }
    }

    public static final class Icon {
        public Drawable b;
    }

    @Override public String getAdvertiser() { return null; }
    @Override public String getBody() { return null; }
    @Override public String getCallToAction() { return null; }
    @Override public Drawable getMediaContent() { return new ColorDrawable(0xFF90A4AE); }
    @Override public String getPrice() { return null; }
    @Override public Double getStarRating() { return null; }
    @Override public String getStore() { return null; }
}
