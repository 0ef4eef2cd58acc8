/*
 * Translates typed text on a worker thread and shows the result. The button checks for text and a
 * connection, shows the progress view and starts a TranslationFetcher of kind 1. onTranslated
 * handles the Messages that reach either main-looper handler: a failure reported to dictHandler
 * starts a kind 0 fetcher, and any other message ends the wait. The translated text itself is read
 * from AppState.translatedText.
 */
package all.language.translator.hub.englishtoyiddishtranslator;

import app.translate.AppState;
import app.translate.TranslationFetcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import util.ConnectivityChecker;

/**
 * The image screen: its text is translated by TranslationFetcher, the dictionary first (default
 * kind), then MyMemory (kind 0).
 */
public class ImageTranslateActivity extends AppCompatActivity
{
    public EditText inputText;
    public TextView outputText;
    public View progressView;

    /**
     * Both handlers run on the main looper, so onTranslated may touch views; the flag tells it
     * whether a failure still has a service to fall back on.
     */
    public final Handler dictHandler = new Handler(Looper.getMainLooper(), message -> onTranslated(message, true));
    public final Handler memoryHandler = new Handler(Looper.getMainLooper(), message -> onTranslated(message, false));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_translate);
        inputText = findViewById(R.id.input_text);
        outputText = findViewById(R.id.output_text);
        progressView = findViewById(R.id.progress);
        findViewById(R.id.button_translate).setOnClickListener(view -> {
            // Trimmed, so input of only spaces counts as empty.
            String text = inputText.getText().toString().trim();
            if (text.isEmpty()) {
                Snackbar.make(view, getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show();
            } else if (!ConnectivityChecker.isConnected(getApplicationContext())) {
                Snackbar.make(view, getString(R.string.check_internet), Snackbar.LENGTH_SHORT).show();
            } else {
                // Only onTranslated hides this again, so the progress view stays up until a
                // handler gets a final message.
                progressView.setVisibility(View.VISIBLE);
                new Thread(new TranslationFetcher(this, text, 1)).start();
            }
        });
    }

    /** A dictionary failure hands the text on to MyMemory; MyMemory's failure is told. */
    private boolean onTranslated(Message message, boolean fromDictionary) {
        // what 1 from the dictionary handler is a failure with a fallback left. The input is read
        // and trimmed again, so an edit made while waiting is what kind 0 receives.
        if (message.what == 1 && fromDictionary) {
            new Thread(new TranslationFetcher(this, inputText.getText().toString().trim(), 0)).start();
            return true;
        }
        progressView.setVisibility(View.GONE);
        // Any what other than 0, including 1 from memoryHandler, ends in the failure snackbar.
        if (message.what == 0) {
            outputText.setText(AppState.translatedText);
        } else {
            Snackbar.make(outputText, getString(R.string.translation_failed), Snackbar.LENGTH_SHORT).show();
        }
        return true;
    }
}
