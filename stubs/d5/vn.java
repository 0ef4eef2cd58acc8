/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.vn): an ad request built from un. */
package d5;

public final class vn {
    public vn(un builder) {
    }
}
