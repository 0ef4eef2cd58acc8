/*
 * Drives the translate screen. Seven buttons are wired to numbered ActionClickListener actions,
 * translations run on worker threads and report back by Message, and a speech-recognition result
 * fills the input. A failed translation moves along the chain Google, dictionary, MyMemory: the
 * handler that got the failure starts a new TranslationTask. Only success or the last failure
 * hides the progress view, and success is also saved to the history table with the current
 * language direction. onActionPerformed keeps the interstitial count in AdShowCounter, which it
 * shares with the other screens.
 */
package all.language.translator.hub.englishtoyiddishtranslator;

import app.translate.ActionClickListener;
import app.translate.AdShowCounter;
import app.translate.AppState;
import app.translate.HistoryDatabase;
import app.translate.TranslationTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The translate screen. Each button is an ActionClickListener; a translation starts with Google
 * (TranslationTask kind 2), which fails over to the dictionary (kind 0), then to MyMemory (kind 1).
 */
public class VoiceTranslateActivity extends AppCompatActivity
{
    /**
     * onActivityResult checks this request code before reading recognizer results; results from
     * any other request are ignored.
     */
    public static final int SPEECH_REQUEST = 1;

    public EditText inputText;
    public TextView outputText, sourceLanguageView, targetLanguageView;
    public View progressView, swapButton;
    public TextToSpeech textToSpeech;
    public ActivityResultLauncher speechLauncher;

    /**
     * The second argument is the kind to try next on failure: 0 after Google, 1 after the
     * dictionary, and -1 after MyMemory, which means no further fallback.
     */
    public final Handler googleHandler = new Handler(Looper.getMainLooper(), message -> onTranslated(message, 0));
    public final Handler dictHandler = new Handler(Looper.getMainLooper(), message -> onTranslated(message, 1));
    public final Handler memoryHandler = new Handler(Looper.getMainLooper(), message -> onTranslated(message, -1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voice_translate);
        inputText = findViewById(R.id.input_text);
        outputText = findViewById(R.id.output_text);
        sourceLanguageView = findViewById(R.id.source_language);
        targetLanguageView = findViewById(R.id.target_language);
        progressView = findViewById(R.id.progress);
        swapButton = findViewById(R.id.button_swap);
        speechLauncher = new ActivityResultLauncher(this, SPEECH_REQUEST);

        // The labels are read once here, from the static direction in AppState.
        sourceLanguageView.setText(AppState.sourceLanguageName);
        targetLanguageView.setText(AppState.targetLanguageName);

        // An id's index in this array is the action number its ActionClickListener gets, so
        // reordering the ids changes which action each button runs: translate is 0 and voice is 6.
        int[] buttons = {R.id.button_translate, R.id.button_clear, R.id.button_speak, R.id.button_copy,
                R.id.button_share, R.id.button_swap, R.id.button_voice};
        for (int action = 0; action < buttons.length; action++) {
            findViewById(buttons[action]).setOnClickListener(new ActionClickListener(this, action));
        }
    }

    /** Message 1 hands the text on to the next kind; the last one's failure is told. */
    private boolean onTranslated(Message message, int nextKind) {
        // what 1 with a kind left starts that kind on a new thread and keeps the progress view up.
        // The input is read again, so the current text is what the next service gets.
        if (message.what == 1 && nextKind >= 0) {
            new Thread(new TranslationTask(this, inputText.getText().toString().trim(), nextKind)).start();
            return true;
        }
        progressView.setVisibility(View.GONE);
        if (message.what == 0) {
            outputText.setText(AppState.translatedText);
            // Only a successful result is saved, with the input, the result, both language names,
            // both speech locales and a local timestamp. The direction is read from AppState now,
            // not when the request started.
            new HistoryDatabase(this).save(inputText.getText().toString().trim(), AppState.translatedText,
                    AppState.sourceLanguageName, AppState.targetLanguageName,
                    AppState.sourceSpeechLocale, AppState.targetSpeechLocale,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        } else {
            // Reached for what 1 from memoryHandler and for any what other than 0 or 1 from any
            // handler.
            Snackbar.make(outputText, getString(R.string.translation_failed), Snackbar.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null unless this was the speech request, it succeeded and it returned data. The first
        // result is the recognizer's best match, and an empty list leaves the input unchanged.
        ArrayList<String> results = requestCode == SPEECH_REQUEST && resultCode == RESULT_OK && data != null
                ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
        if (results != null && !results.isEmpty()) {
            inputText.setText(results.get(0));
        }
    }

    /** Advances the interstitial count that the history screens share, showing on the tenth. */
    public void onActionPerformed() {
        // Trace from a count of 9: the count becomes 10 and an ad is loaded. On the next call the
        // count is 10, so it resets to 1 and the loaded ad shows. If no ad has loaded by then,
        // that call loads one instead, and the ad waits for the following tenth action.
        int count = AdShowCounter.count;
        AdShowCounter.count = count == 10 ? 1 : count + 1;
        if (count == 10 && AdShowCounter.interstitialAd != null) {
            AdShowCounter.interstitialAd.show(this);
        } else if (count >= 9) {
            InterstitialAd.load(this, getString(R.string.ads_interid), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Stored in the static field rather than on this activity, so a later
                            // action on another screen can show it.
                            AdShowCounter.interstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the field makes the tenth action load an ad again instead
                            // of showing one.
                            AdShowCounter.interstitialAd = null;
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate does not set textToSpeech, so it may still be null here. Shutting it down
        // releases the engine this screen created.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }
}
