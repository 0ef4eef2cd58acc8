/*
 * Opens the tapped history entry. The entry's texts and language tags are copied from
 * AppState.historyList into AppState's single-entry fields, and then TextHistoryActivity is
 * started to read them.
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.TextHistoryActivity;
import all.language.translator.hub.englishtoyiddishtranslator.TextHistoryListActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Opens the tapped history entry in TextHistoryActivity, which reads it from AppState. */
public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final TextHistoryListActivity activity;

    public HistoryItemClickListener(TextHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must index AppState.historyList in the order the adapter shows its rows. Speech
        // locales are not copied, because ItemClickListener derives them from the language names.
        HistoryEntry entry = AppState.historyList.get(position);
        AppState.sourceText = entry.sourceText;
        AppState.targetText = entry.targetText;
        AppState.sourceLanguage = entry.sourceLanguageTag;
        AppState.targetLanguage = entry.targetLanguageTag;
        activity.startActivity(new Intent(activity, TextHistoryActivity.class));
    }
}
