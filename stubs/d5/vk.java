/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.vk): vk.a turns a request into the form the loader takes. */
package d5;

import android.content.Context;

public final class vk {
    public static final vk a = new vk();

    public vn a(Context context, vn request) {
        return request;
    }
}
