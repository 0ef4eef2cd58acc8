/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.uz): wraps the app's native ad listener. */
package d5;

import java.util.function.Consumer;

import h4.b_2;

public final class uz {
    final Consumer<b_2> a;

    public uz(Consumer<b_2> listener) {
        this.a = listener;
    }
}
