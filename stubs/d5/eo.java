/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.eo): a loader builder's state, the native ad listener; a stand-alone instance has none. */
package d5;

public class eo {
    uz listener;
}
