/*
 * Stand-in for AppCompat's AppCompatActivity, built on the platform Activity: the screen's Toolbar
 * becomes the platform action bar.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** The delegate, which sets the toolbar as the action bar as the activity does. */
    public final class Delegate {
        public void setSupportActionBar(Toolbar toolbar) {
            AppCompatActivity.this.setSupportActionBar(toolbar);
        }
    }

    public Delegate getDelegate() {
        return new Delegate();
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
