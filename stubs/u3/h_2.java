/*
 * Stand-in for the Mobile Ads SDK's banner view (shrunk name u3.h_2). There is no ad server here:
 * the view stays empty and a load is only logged.
 */
package u3;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void a(e_2 request) {
        Log.i("Ads", "banner " + adUnitId + " loads, " + adSize.width + "dp wide");
    }
}
