/*
 * Stand-in for AppCompat's AlertDialog (shrunk name b_2), on the platform AlertDialog. Its builder
 * a_2 keeps the parameters in the field a: e the message, c the icon, o the custom view, k
 * cancelable; c(...) sets the yes button, b(...) the no button, a() creates the dialog.
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b_2 extends AlertDialog {

    b_2(Context context) {
        super(context);
    }

    public static final class Params {
        public final Context context;
        public CharSequence e;
        public int c;
        public View o;
        public boolean k = true;
        CharSequence yesText, noText;
        DialogInterface.OnClickListener yesListener, noListener;

        Params(Context context) {
            this.context = context;
        }
    }

    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.yesText = text;
            a.yesListener = listener;
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.noText = text;
            a.noListener = listener;
            return this;
        }

        public b_2 a() {
            b_2 dialog = new b_2(a.context);
            dialog.setMessage(a.e);
            dialog.setIcon(a.c);
            dialog.setView(a.o);
            dialog.setCancelable(a.k);
            dialog.setButton(BUTTON_POSITIVE, a.yesText, a.yesListener);
            dialog.setButton(BUTTON_NEGATIVE, a.noText, a.noListener);
            return dialog;
        }
    }
}
