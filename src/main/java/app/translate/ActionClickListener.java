/*
 * Handles a click on the voice translation screen, choosing what to do from the integer action
 * fixed at construction: translate, clear, speak, copy, share, swap languages, or, for any other
 * value, start speech input. Translating runs TranslationTask with kind 2 on a new thread, so the
 * network call stays off the UI thread and the result comes back through the activity's handlers.
 * Swapping rewrites the static language fields in AppState, which later requests read. Every
 * action except speaking ends with activity.onActionPerformed().
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.R;
import all.language.translator.hub.englishtoyiddishtranslator.VoiceTranslateActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.snackbar.Snackbar;

import util.ConnectivityChecker;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 5 each have their own case, and any other value
     * starts speech recognition.
     */
    public final int action;
    public final VoiceTranslateActivity activity;

    public ActionClickListener(VoiceTranslateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                var voiceActivity = this.activity;
                // Only non-blank input is sent, so whitespace-only input shows the enter-text
                // prompt instead; the text is trimmed here and again before sending.
                if (voiceActivity.inputText.getText().toString().trim().length() > 0) {
                    if (ConnectivityChecker.isConnected(voiceActivity.getApplicationContext())) {
                        String sourceText = voiceActivity.inputText.getText().toString().trim();
                        voiceActivity.progressView.setVisibility(View.VISIBLE);
                        // Kind 2 falls to TranslationTask's default branch, which reports through
                        // the activity's googleHandler with what 0 on success and 1 on failure.
                        new Thread(new TranslationTask(voiceActivity, sourceText, 2)).start();
                    } else {
                        Snackbar.make(view, voiceActivity.getString(R.string.check_internet), Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(view, voiceActivity.getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show();
                }
                // Runs whether or not a Snackbar was shown, so the post-action hook fires on every
                // outcome of this branch.
                voiceActivity.onActionPerformed();
                return;
            case 1:
                VoiceTranslateActivity clearActivity = this.activity;
                clearActivity.inputText.setText("");
                clearActivity.outputText.setText("");
                clearActivity.onActionPerformed();
                break;
            case 2:
                VoiceTranslateActivity speakActivity = this.activity;
                // A new engine is built on every click and stored on the activity, and speaking is
                // left to SpeechInitListener once initialisation completes; this case does not
                // call onActionPerformed.
                TextToSpeech tts = new TextToSpeech(speakActivity, new SpeechInitListener(speakActivity, view));
                speakActivity.textToSpeech = tts;
                break;
            case 3:
                var copyActivity = this.activity;
                // The message comes from the same emptiness test that guards the clipboard write,
                // so empty output shows the no-text message and leaves the clipboard untouched.
                String result = copyActivity.outputText.getText().toString().isEmpty()
                        ? copyActivity.getResources().getString(R.string.no_text_copy)
                        : copyActivity.getString(R.string.text_copied);
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE; the clip is labelled
                // "key" and holds the whole output field.
                if (!copyActivity.outputText.getText().toString().isEmpty()) {
                    ((ClipboardManager) copyActivity.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("key", copyActivity.outputText.getText().toString()));
                }
                Snackbar.make(view, result, Snackbar.LENGTH_SHORT).show();
                copyActivity.onActionPerformed();
                return;
            case 4:
                VoiceTranslateActivity shareActivity = this.activity;
                // The output text is shared as it is, even when empty, through a chooser titled
                // with the app name.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", shareActivity.getResources().getString(R.string.share_transllate));
                shareIntent.putExtra("android.intent.extra.TEXT", shareActivity.outputText.getText().toString());
                shareActivity.startActivity(Intent.createChooser(shareIntent, shareActivity.getResources().getString(R.string.app_name)));
                shareActivity.onActionPerformed();
                return;
            case 5:
                var mainActivity = this.activity;
                Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.rotate);
                mainActivity.swapButton.startAnimation(animation);
                // Swap each source/target pair by concatenating and slicing
                AppState.sourceLanguageName += AppState.targetLanguageName;
                // This slice uses the old target length. With source "Spanish" and target "Thai",
                // the source becomes "SpanishThai" (11), so the target becomes substring(0, 7) =
                // "Spanish". The next line then uses the new target length, 7, to leave "Thai" as
                // the source.
                AppState.targetLanguageName = AppState.sourceLanguageName.substring(0, AppState.sourceLanguageName.length() - AppState.targetLanguageName.length());
                AppState.sourceLanguageName = AppState.sourceLanguageName.substring(AppState.targetLanguageName.length());
                mainActivity.sourceLanguageView.setText(AppState.sourceLanguageName);
                mainActivity.targetLanguageView.setText(AppState.targetLanguageName);
                // Codes and speech locales are swapped the same way so all three pairs stay
                // aligned; if one were left out, later requests would mix directions.
                AppState.sourceLanguageCode += AppState.targetLanguageCode;
                AppState.targetLanguageCode = AppState.sourceLanguageCode.substring(0, AppState.sourceLanguageCode.length() - AppState.targetLanguageCode.length());
                AppState.sourceLanguageCode = AppState.sourceLanguageCode.substring(AppState.targetLanguageCode.length());
                AppState.sourceSpeechLocale += AppState.targetSpeechLocale;
                AppState.targetSpeechLocale = AppState.sourceSpeechLocale.substring(0, AppState.sourceSpeechLocale.length() - AppState.targetSpeechLocale.length());
                AppState.sourceSpeechLocale = AppState.sourceSpeechLocale.substring(AppState.targetSpeechLocale.length());
                // As in action 0, blank or whitespace-only input shows the prompt.
                if (mainActivity.inputText.getText().toString().trim().length() > 0) {
                    if (ConnectivityChecker.isConnected(mainActivity.getApplicationContext())) {
                        // After the swap the same input is translated again in the new direction,
                        // with kind 2 as in action 0.
                        String swappedSourceText = mainActivity.inputText.getText().toString().trim();
                        mainActivity.progressView.setVisibility(View.VISIBLE);
                        new Thread(new TranslationTask(mainActivity, swappedSourceText, 2)).start();
                    } else {
                        Snackbar.make(view, mainActivity.getString(R.string.check_internet), Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(view, mainActivity.getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show();
                }
                mainActivity.onActionPerformed();
                return;
            default:
                VoiceTranslateActivity speechActivity = this.activity;
                // The input is cleared before recognition starts, and the locale extra comes from
                // AppState.sourceSpeechLocale, so after a swap recognition uses the new source
                // language.
                speechActivity.inputText.setText("");
                Intent voiceIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                voiceIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                voiceIntent.putExtra("android.speech.extra.LANGUAGE", AppState.sourceSpeechLocale);
                voiceIntent.putExtra("android.speech.extra.PROMPT", speechActivity.getString(R.string.speech_prompt));
                // Recognition results return through the callback registered for speechLauncher on
                // the activity, not through this listener.
                speechActivity.speechLauncher.launch(voiceIntent);
                speechActivity.onActionPerformed();
                return;
        }
    }
}
