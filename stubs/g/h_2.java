/*
 * Stand-in for AppCompat's activity (AppCompatActivity under its shrunk name g.h_2), built on the
 * platform Activity: the screen's Toolbar becomes the platform action bar.
 */
package g;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class h_2 extends Activity {

    /** The delegate: x(Toolbar) sets the toolbar as the action bar. */
    public final class Delegate {
        public void x(Toolbar toolbar) {
            D(toolbar);
        }
    }

    /** The action bar: m shows the up arrow, n shows home. */
    public static final class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void m(boolean enabled) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }

        public void n(boolean enabled) {
            actionBar.setDisplayShowHomeEnabled(enabled);
        }
    }

    public Delegate A() {
        return new Delegate();
    }

    public Bar B() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new Bar(actionBar);
    }

    public void D(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
