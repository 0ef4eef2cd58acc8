/*
 * Yes button of the delete-all dialog. It removes every row of the history table through the list
 * activity's helper, then reloads the list so its rows and empty view match the empty table.
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.TextHistoryListActivity;

import android.content.DialogInterface;

/** The delete-all dialog's yes: empties the table and reloads the list. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final TextHistoryListActivity activity;

    public DeleteConfirmListener(TextHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dbHelper.deleteAll();
        activity.loadHistory();
    }
}
