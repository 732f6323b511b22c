/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: initialize(Context) keeps the
 * application context and opens the app's SQLite database (litepal.db) through android.database;
 * org.litepal.crud.DataSupport stores its rows there.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {

    static final String DB_NAME = "litepal.db";

    private static SQLiteDatabase sDatabase;

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        LitePalApplication.sContext = app != null ? app : context;
        // a new start (or a new test) gets the database of its own context
        sDatabase = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null || !sDatabase.isOpen()) {
            sDatabase = LitePalApplication.getContext()
                    .openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }
}
