/*
 * Stand-in for the Mobile Ads SDK's native ad (shrunk name h4.b_2): a() advertiser, b() body, c()
 * call to action, d() media content, e() price, f() star rating, g() store.
 */
package h4;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Drawable d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();
}
