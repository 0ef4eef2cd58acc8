package app.translate;

import android.content.DialogInterface;

/** The delete-all dialog's no: closes the dialog and keeps the rows. */
public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final DeleteCancelListener INSTANCE = new DeleteCancelListener();

    private DeleteCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
