/* Stand-in for the Mobile Ads SDK's ad loader (shrunk name u3.d_2): a builds the request, b is the context, c loads. */
package u3;

import android.content.Context;

import d5.do_;
import d5.vk;

public final class d_2 {
    public final vk a;
    public final Context b;
    public final do_ c;

    public d_2(Context context, do_ loader, vk requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}
