/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.tz): the loaded native ad, with a headline (a.b()) and media content and no optional assets. */
package d5;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import h4.b_2;

public final class tz extends b_2 {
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

    @Override public String a() { return null; }
    @Override public String b() { return null; }
    @Override public String c() { return null; }
    @Override public Drawable d() { return new ColorDrawable(0xFF90A4AE); }
    @Override public String e() { return null; }
    @Override public Double f() { return null; }
    @Override public String g() { return null; }
}
