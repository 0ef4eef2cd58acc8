package app.translate;

/** One saved translation, as TextHistoryListActivity.loadHistory reads it from the table. */
public final class HistoryEntry {
    /**
     * id holds the row's _id as text, the form HistoryDatabase.delete takes.
     */
    public String id;
    public String sourceText;
    public String targetText;
    public String sourceLanguageTag;
    public String targetLanguageTag;
    public String sourceSpeakLanguage;
    public String targetSpeakLanguage;
    public String createdAt;
}
