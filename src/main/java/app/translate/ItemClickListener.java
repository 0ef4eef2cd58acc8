/*
 * Runs one of five actions for TextHistoryActivity on the entry held in AppState: copy the source
 * or target text, speak either text, or share the target text through a chooser. The speech
 * locales come from the translate screen's current locales, chosen by comparing language names.
 * Each speak click creates a new TextToSpeech, stores it on the activity and speaks once that
 * engine reports ready.
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.R;
import all.language.translator.hub.englishtoyiddishtranslator.TextHistoryActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * One action of TextHistoryActivity: 0 header copy (source text), 1 speak source, 2 speak target,
 * 3 copy (target text), 4 share (target text).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final TextHistoryActivity activity;
    public final int action;

    public ItemClickListener(TextHistoryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The entry's direction is either the translate screen's or its swap, so its source speaks
        // in the speech locale that belongs to its source language name.
        boolean sameDirection = AppState.sourceLanguage.equals(AppState.sourceLanguageName);
        // Example: for an entry from Yiddish to English while the translate screen's source is
        // English, sameDirection is false. The source then speaks with targetSpeechLocale and the
        // target with sourceSpeechLocale, which are yi and en-US in HistoryTest.
        String sourceLocale = sameDirection ? AppState.sourceSpeechLocale : AppState.targetSpeechLocale;
        String targetLocale = sameDirection ? AppState.targetSpeechLocale : AppState.sourceSpeechLocale;
        switch (action) {
            case 0:
                copy(view, AppState.sourceText);
                break;
            case 1:
                // The engine is kept on the activity field that the init callback reads, so the
                // same engine speaks once it is ready.
                activity.sourceSpeech = new TextToSpeech(activity,
                        status -> speak(activity.sourceSpeech, status, sourceLocale, AppState.sourceText));
                break;
            case 2:
                activity.targetSpeech = new TextToSpeech(activity,
                        status -> speak(activity.targetSpeech, status, targetLocale, AppState.targetText));
                break;
            case 3:
                copy(view, AppState.targetText);
                break;
            // Covers action 4 and any other number.
            default:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_transllate));
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppState.targetText);
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.app_name)));
                break;
        }
    }

    private void copy(View view, String text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("key", text));
        Snackbar.make(view, activity.getString(R.string.text_copied), Snackbar.LENGTH_SHORT).show();
    }

    private static void speak(TextToSpeech engine, int status, String locale, String text) {
        // Any status other than SUCCESS speaks nothing and shows no message. QUEUE_FLUSH drops
        // anything this engine was still saying.
        if (status == TextToSpeech.SUCCESS) {
            engine.setLanguage(Locale.forLanguageTag(locale));
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "history");
        }
    }
}
