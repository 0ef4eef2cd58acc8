/* Stand-in for the Mobile Ads SDK's ad request (shrunk name u3.e_2) and its builder a_2. */
package u3;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
