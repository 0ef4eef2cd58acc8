package app.translate;

import java.util.ArrayList;

/**
 * State shared by the screens. The language fields describe the translate screen's current
 * direction, which the swap turns around; sourceLanguage, targetLanguage, sourceText and
 * targetText hold the history entry that TextHistoryActivity shows.
 */
public final class AppState {
    /**
     * The defaults give the first direction, English to Yiddish.
     */
    public static String sourceLanguageName = "English";
    public static String targetLanguageName = "Yiddish";
    public static String sourceLanguageCode = "en";
    public static String targetLanguageCode = "yi";
    public static String sourceSpeechLocale = "en-US";
    public static String targetSpeechLocale = "yi";

    /**
     * These stay empty until a history entry is opened. ItemClickListener compares sourceLanguage
     * with sourceLanguageName to pick speech locales.
     */
    public static String sourceLanguage = "";
    public static String targetLanguage = "";
    public static String sourceText = "";
    public static String targetText = "";
    /**
     * HistoryItemClickListener indexes this by list position, so it must keep the order the list
     * shows.
     */
    public static ArrayList<HistoryEntry> historyList = new ArrayList<>();

    /** The last result of TranslationTask or TranslationFetcher. */
    public static String translatedText = "";

    // The translation services; a run or test points them at this machine.
    public static String googleUrl = "https://translate.google.com/translate_a/t";
    public static String dictionaryUrl = "https://clients5.google.com/translate_a/t";
    public static String memoryUrl = "http://mymemory.translated.net/api/get";

    private AppState() {
    }
}
