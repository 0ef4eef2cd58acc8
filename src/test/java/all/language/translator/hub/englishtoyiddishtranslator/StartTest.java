/*
 * Finds the launcher activity as Android does, by resolving a MAIN/LAUNCHER intent limited to this
 * package, and builds it. It then checks that each of its three buttons starts the expected screen
 * and builds that screen from the started intent.
 */
package all.language.translator.hub.englishtoyiddishtranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the manifest's launcher as Android does; its buttons open the three screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensEachScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first resolved match is taken, and its class is loaded by the name in its activity
        // info.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcherClass, launch).setup().get();

        int[] buttons = {R.id.button_translate, R.id.button_image, R.id.button_history};
        Class<?>[] screens = {VoiceTranslateActivity.class, ImageTranslateActivity.class, TextHistoryListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start its own click caused.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // setup takes the opened screen through create, start and resume, so a screen that
            // fails to start fails this test.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup();
        }
    }
}
