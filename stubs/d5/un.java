/* Stand-in for the Mobile Ads SDK's native-ad plumbing (shrunk name d5.un): the ad request builder; d holds the test device ids. */
package d5;

import java.util.HashSet;
import java.util.Set;

public final class un {
    public final Set<String> d = new HashSet<>();
}
