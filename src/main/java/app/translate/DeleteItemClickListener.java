/*
 * Row delete button: removes that row's history entry by its id, then reloads the list. The
 * position is fixed when the listener is made and is read from adapter.items at click time.
 * adapter.context must be the TextHistoryListActivity, or the cast fails.
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.TextHistoryListActivity;

import android.view.View;

/** Deletes one row's entry from the table and reloads the list. */
public final class DeleteItemClickListener implements View.OnClickListener {
    public final TextHistoryListActivity.HistoryAdapter adapter;
    public final int position;

    public DeleteItemClickListener(TextHistoryListActivity.HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TextHistoryListActivity activity = (TextHistoryListActivity) adapter.context;
        activity.dbHelper.delete(adapter.items.get(position).id);
        activity.loadHistory();
    }
}
