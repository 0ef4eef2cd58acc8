package all.language.translator.hub.englishtoyiddishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import app.translate.AppState;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import translation.TranslationServer;

/** The translate and image screens, through their buttons, against the translation stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TranslateScreenTest {
    private HttpServer server;
    private String base;
    private VoiceTranslateActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TranslationServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppState.sourceLanguageName = "English";
        AppState.targetLanguageName = "Yiddish";
        AppState.sourceLanguageCode = "en";
        AppState.targetLanguageCode = "yi";
        AppState.sourceSpeechLocale = "en-US";
        AppState.targetSpeechLocale = "yi";
        services(true, true, true);
        screen = Robolectric.buildActivity(VoiceTranslateActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Points each service at the stand-in, or at a path where it answers nothing useful. */
    private void services(boolean google, boolean dictionary, boolean memory) {
        AppState.googleUrl = base + (google ? "/translate_a/t" : "/dead");
        AppState.dictionaryUrl = base + (dictionary ? "/translate_a/t" : "/dead");
        AppState.memoryUrl = base + (memory ? "/api/get" : "/dead");
    }

    private static void awaitGone(View progress) throws InterruptedException {
        for (int i = 0; i < 1000 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (progress.getVisibility() != View.GONE) {
            fail("translation did not finish");
        }
    }

    private String translate(String text) throws InterruptedException {
        screen.inputText.setText(text);
        screen.findViewById(R.id.button_translate).performClick();
        assertEquals(View.VISIBLE, screen.progressView.getVisibility());
        awaitGone(screen.progressView);
        return screen.outputText.getText().toString();
    }

    @Test
    public void translateShowsTheTranslationAndSavesIt() throws Exception {
        assertEquals("שלום וועלט", translate("hello world"));

        TextHistoryListActivity history = Robolectric.buildActivity(TextHistoryListActivity.class).setup().get();
        assertEquals(1, AppState.historyList.size());
        assertEquals("hello world", AppState.historyList.get(0).sourceText);
        assertEquals("שלום וועלט", AppState.historyList.get(0).targetText);
        assertEquals("English", AppState.historyList.get(0).sourceLanguageTag);
        assertEquals("yi", AppState.historyList.get(0).targetSpeakLanguage);
        assertEquals(View.GONE, history.emptyView.getVisibility());
    }

    @Test
    public void eachFailureHandsOnToTheNextService() throws Exception {
        services(false, true, true);
        assertEquals("שלום\n\nהעלא\n", translate("hello"));
        services(false, false, true);
        assertEquals("שלום", translate("hello"));
        screen.outputText.setText("");
        services(false, false, false);
        assertEquals("", translate("hello"));
        assertEquals(screen.getString(R.string.translation_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankInputAndNoNetworkStartNothing() {
        screen.inputText.setText("   ");
        screen.findViewById(R.id.button_translate).performClick();
        assertEquals(screen.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressView.getVisibility());

        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.inputText.setText("hello");
        screen.findViewById(R.id.button_translate).performClick();
        assertEquals(screen.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressView.getVisibility());
    }

    @Test
    public void outputActions() {
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        screen.findViewById(R.id.button_copy).performClick();
        assertEquals(screen.getString(R.string.no_text_copy), ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard.getPrimaryClip() == null || clipboard.getPrimaryClip().getItemAt(0).getText().length() == 0);

        screen.outputText.setText("שלום");
        screen.findViewById(R.id.button_copy).performClick();
        assertEquals("שלום", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.button_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("שלום", share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.button_speak).performClick();
        shadowOf(screen.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(screen.getString(R.string.language_not_spoken), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen.textToSpeech).getLastSpokenText());
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("yi"));
        screen.findViewById(R.id.button_speak).performClick();
        shadowOf(screen.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("שלום", shadowOf(screen.textToSpeech).getLastSpokenText());

        screen.inputText.setText("hello");
        screen.findViewById(R.id.button_clear).performClick();
        assertEquals("", screen.inputText.getText().toString());
        assertEquals("", screen.outputText.getText().toString());
    }

    @Test
    public void swapTurnsTheLanguagesAroundAndTranslatesBack() throws Exception {
        screen.inputText.setText("שלום");
        screen.findViewById(R.id.button_swap).performClick();
        assertEquals("Yiddish", ((TextView) screen.findViewById(R.id.source_language)).getText().toString());
        assertEquals("English", AppState.targetLanguageName);
        assertEquals("yi", AppState.sourceLanguageCode);
        assertEquals("en", AppState.targetLanguageCode);
        assertEquals("yi", AppState.sourceSpeechLocale);
        assertEquals("en-US", AppState.targetSpeechLocale);
        awaitGone(screen.progressView);
        assertEquals("hello\n\n", screen.outputText.getText().toString());
    }

    @Test
    public void voiceInputFillsTheInput() {
        screen.inputText.setText("old");
        screen.findViewById(R.id.button_voice).performClick();
        Intent recognize = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        assertEquals("en-US", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        ArrayList<String> results = new ArrayList<>(java.util.List.of("good morning", "good mourning"));
        shadowOf(screen).receiveResult(recognize, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        assertEquals("good morning", screen.inputText.getText().toString());
    }

    @Test
    public void imageScreenTranslatesWithTheDictionaryThenMyMemory() throws Exception {
        ImageTranslateActivity image = Robolectric.buildActivity(ImageTranslateActivity.class).setup().get();
        image.inputText.setText("good day");
        String[] expected = {"גוט טאָג", "גוט טאָג", ""};
        for (int i = 0; i < expected.length; i++) {
            services(false, i == 0, i < 2);
            image.outputText.setText("");
            image.findViewById(R.id.button_translate).performClick();
            awaitGone(image.progressView);
            assertEquals(expected[i], image.outputText.getText().toString());
        }
        assertEquals(image.getString(R.string.translation_failed), ShadowToast.getTextOfLatestToast());
    }
}
