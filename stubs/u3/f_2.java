/* Stand-in for the Mobile Ads SDK's ad size (shrunk name u3.f_2); a(context, width) sizes a banner to a width in dp. */
package u3;

import android.content.Context;

public final class f_2 {
    public final int width;

    private f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
