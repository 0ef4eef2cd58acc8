/*
 * Stand-in for AndroidX's ActivityResultLauncher: launch(input) starts the intent for a result from
 * the activity that holds it, whose onActivityResult takes the answer.
 */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher {
    private final Activity activity;
    private final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent input) {
        activity.startActivityForResult(input, requestCode);
    }
}
