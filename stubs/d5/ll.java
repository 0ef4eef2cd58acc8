/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.ll): f.b gives the SDK client. */
package d5;

public final class ll {
    public static final ll f = new ll();

    public final jl b = new jl();
}
