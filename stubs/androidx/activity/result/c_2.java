/*
 * Stand-in for AndroidX's activity-result launcher (shrunk name c_2): a(input, options) starts the
 * intent for a result from the activity that holds it, whose onActivityResult takes the answer.
 */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class c_2 {
    private final Activity activity;
    private final int requestCode;

    public c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a(Intent input, Object options) {
        activity.startActivityForResult(input, requestCode);
    }
}
