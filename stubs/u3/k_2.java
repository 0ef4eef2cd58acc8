/* Stand-in for the Mobile Ads SDK's load error (shrunk name u3.k_2); the stand-in loads never fail. */
package u3;

public final class k_2 {
}
