/*
 * Speaks the translate screen's output once its TextToSpeech engine is ready, or shows a snackbar
 * on the given view when it cannot.
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.R;
import all.language.translator.hub.englishtoyiddishtranslator.VoiceTranslateActivity;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/** Speaks the translate screen's output in the target speech locale once the engine is ready. */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final VoiceTranslateActivity activity;
    public final View view;

    public SpeechInitListener(VoiceTranslateActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onInit(int status) {
        // A failed init is mapped to LANG_NOT_SUPPORTED, so it takes the same snackbar path as an
        // unsupported locale.
        int language = status == TextToSpeech.SUCCESS
                ? activity.textToSpeech.setLanguage(Locale.forLanguageTag(AppState.targetSpeechLocale))
                : TextToSpeech.LANG_NOT_SUPPORTED;
        // LANG_AVAILABLE is 0, so the country and variant results above it speak. Missing data and
        // not supported are both negative, so they do not.
        if (language < TextToSpeech.LANG_AVAILABLE) {
            Snackbar.make(view, activity.getString(R.string.language_not_spoken), Snackbar.LENGTH_SHORT).show();
        } else {
            // The output is read now, when the engine is ready, not when the listener was made.
            activity.textToSpeech.speak(activity.outputText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "output");
        }
    }
}
