/*
 * Stores and removes saved translations in one SQLite table through an SQLiteOpenHelper. Each
 * write method opens a writable database, does one insert or delete and then closes the helper. No
 * connection stays open between calls, and each call pays for an open.
 */
package app.translate;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved translations, in table translator of database MY_DATABASE (schema version 2).
 */
public final class HistoryDatabase {
    public final Context context;
    public OpenHelper openHelper;
    public SQLiteDatabase database;

    public HistoryDatabase(Context context) {
        this.context = context;
        // Version 2: when a device holds an older version, onUpgrade drops the table, so every
        // saved translation is lost.
        openHelper = new OpenHelper(context, "MY_DATABASE", null, 2);
    }

    public void save(String sourceText, String targetText, String sourceLanguage, String targetLanguage,
                     String sourceSpeechLocale, String targetSpeechLocale, String createdAt) {
        ContentValues values = new ContentValues();
        // The columns pair with the arguments as follows: strlang1 is the source text and strlang2
        // the target text, taglang1 and taglang2 the language names, speaklang1 and speaklang2 the
        // speech locales. All are NOT NULL, so a null argument makes the insert fail.
        values.put("strlang1", sourceText);
        values.put("strlang2", targetText);
        values.put("taglang1", sourceLanguage);
        values.put("taglang2", targetLanguage);
        values.put("speaklang1", sourceSpeechLocale);
        values.put("speaklang2", targetSpeechLocale);
        values.put("created_at", createdAt);
        // Every new row gets fav "0", which matches the column default.
        values.put("fav", "0");
        openHelper.getWritableDatabase().insert("translator", null, values);
        openHelper.close();
    }

    public void delete(String id) {
        // Matches by the _id given as a string; an id with no row deletes nothing.
        openHelper.getWritableDatabase().delete("translator", "_id = ?", new String[] {id});
        openHelper.close();
    }

    public void deleteAll() {
        // A null where clause deletes every row but keeps the table.
        openHelper.getWritableDatabase().delete("translator", null, null);
        openHelper.close();
    }

    public class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE translator (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " strlang1 TEXT NOT NULL, strlang2 TEXT NOT NULL, taglang1 TEXT NOT NULL,"
                    + " taglang2 TEXT NOT NULL, speaklang1 TEXT NOT NULL, speaklang2 TEXT NOT NULL,"
                    + " created_at TEXT NOT NULL, fav TEXT NOT NULL DEFAULT '0')");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops the table instead of migrating it, so any schema change loses the saved
            // history.
            db.execSQL("DROP TABLE IF EXISTS translator");
            onCreate(db);
        }
    }
}
