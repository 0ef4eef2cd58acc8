/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.kx): the mediation adapter factory, unused by the stand-in. */
package d5;

public final class kx {
}
