/*
 * Robolectric tests of the history screens. setUp stores two translations in opposite directions
 * and builds TextHistoryListActivity on them. Each test then drives views, menu items and dialogs,
 * and checks AppState.historyList, the adapter and the intents the screens start. Several tests
 * run the main looper by hand, so posted work such as ad loads finishes before the asserts.
 */
package all.language.translator.hub.englishtoyiddishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import app.translate.AdShowCounter;
import app.translate.AppState;
import app.translate.HistoryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The history list and detail screens, their dialog and their ads. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private TextHistoryListActivity list;

    @Before
    public void setUp() {
        // ItemClickListener picks speech locales from these static fields. Setting them here keeps
        // the expected yi and en-US independent of changes made by other tests.
        AppState.sourceLanguageName = "English";
        AppState.sourceSpeechLocale = "en-US";
        AppState.targetSpeechLocale = "yi";
        HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication());
        // Rows go in oldest first, one from English to Yiddish and one from Yiddish to English, so
        // both list order and the swap logic can be checked.
        db.save("hello", "שלום", "English", "Yiddish", "en-US", "yi", "2026-01-01 09:00:00");
        db.save("וועלט", "world", "Yiddish", "English", "yi", "en-US", "2026-01-02 09:00:00");
        list = Robolectric.buildActivity(TextHistoryListActivity.class).setup().get();
    }

    private View row(int position) {
        // Builds a fresh row with no recycled view, so each call reflects the adapter's current
        // items, including after a delete.
        return list.historyList.getAdapter().getView(position, null, list.historyList);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listShowsEntriesNewestFirst() {
        assertEquals(View.VISIBLE, list.historyList.getVisibility());
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(2, list.historyList.getAdapter().getCount());
        // The row saved second comes first, and its lang view joins the two names with an arrow.
        assertEquals("world", text(row(0).findViewById(R.id.target_text)));
        assertEquals("Yiddish --> English", text(row(0).findViewById(R.id.lang)));
        assertEquals("שלום", text(row(1).findViewById(R.id.target_text)));
    }

    @Test
    public void rowDeleteRemovesThatEntryAndTheLastShowsNoData() {
        // Deletes the Yiddish to English entry at row 0. The next row(0) is rebuilt after the
        // reload, so it points at the remaining entry.
        row(0).findViewById(R.id.delete).performClick();
        assertEquals(1, AppState.historyList.size());
        assertEquals("hello", AppState.historyList.get(0).sourceText);
        row(0).findViewById(R.id.delete).performClick();
        assertEquals(0, list.historyList.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(View.GONE, list.historyList.getVisibility());
    }

    @Test
    public void openedEntryIsShownAndItsActionsUseIt() {
        // The started intent is captured and used to build the detail screen.
        list.historyList.performItemClick(row(0), 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        TextHistoryActivity detail = Robolectric.buildActivity(TextHistoryActivity.class, opened).setup().get();
        assertEquals("Yiddish ---> English Translate", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("וועלט", text(detail.sourceText));
        assertEquals("world", text(detail.targetText));

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        detail.headerCopyCard.performClick();
        assertEquals("וועלט", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.copyCard.performClick();
        assertEquals("world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.shareCard.performClick();
        // The started intent is the chooser, so the send intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("world", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.sourceSpeakCard.performClick();
        ShadowTextToSpeech source = shadowOf(detail.sourceSpeech);
        // The shadow does not run init itself, so calling it with SUCCESS makes the listener
        // speak. The entry's source is Yiddish while the translate screen's source is English, so
        // the source speaks with yi.
        source.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("וועלט", source.getLastSpokenText());
        assertEquals("yi", source.getCurrentLanguage().toLanguageTag());
        detail.targetSpeakCard.performClick();
        ShadowTextToSpeech target = shadowOf(detail.targetSpeech);
        target.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("world", target.getLastSpokenText());
        assertEquals("en-US", target.getCurrentLanguage().toLanguageTag());
    }

    @Test
    public void deleteAllAsksWithANativeAdAndOnlyYesDeletes() {
        shadowOf(list).clickMenuItem(R.id.action_deleteall);
        // Runs pending main-looper work, so the native ad has reached the dialog before its
        // headline is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Stand-in ad", text(dialog.findViewById(R.id.ad_headline)));
        // No closes the dialog and keeps both rows; yes then empties the list.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, AppState.historyList.size());

        shadowOf(list).clickMenuItem(R.id.action_deleteall);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.historyList.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    @Test
    public void backAndUpLeadFromDetailToListToStart() {
        TextHistoryActivity detail = Robolectric.buildActivity(TextHistoryActivity.class).setup().get();
        detail.onBackPressed();
        // Back and up both reopen the parent screen with FLAG_ACTIVITY_CLEAR_TOP, which
        // assertOpened checks.
        assertOpened(detail, TextHistoryListActivity.class);
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertOpened(detail, TextHistoryListActivity.class);
        list.onBackPressed();
        assertOpened(list, MainActivity.class);
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertOpened(list, MainActivity.class);
    }

    private static void assertOpened(android.app.Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks only the
        // latest start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void interstitialShowsOnTheTenthCountedActionOfAnyScreen() {
        // Reset because AdShowCounter is static and shared. The test expects eight clear clicks, a
        // detail back press and a list back press to count as ten actions.
        AdShowCounter.count = 1;
        AdShowCounter.interstitialAd = null;
        VoiceTranslateActivity translate = Robolectric.buildActivity(VoiceTranslateActivity.class).setup().get();
        for (int i = 1; i <= 10; i++) {
            if (i <= 8) {
                translate.findViewById(R.id.button_clear).performClick();
            } else if (i == 9) {
                // The detail screen loads the ad and goes; the list screen shows it.
                Robolectric.buildActivity(TextHistoryActivity.class).setup().get().onBackPressed();
            } else {
                list.onBackPressed();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // A show is detected from an Ads log message containing interstitial. The check runs
            // after every action, so an early show also fails.
            boolean shown = ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("interstitial"));
            assertEquals("after action " + i, i == 10, shown);
        }
    }
}
