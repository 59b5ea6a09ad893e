/*
 * Copies the named database from the app's assets to its database path when no file is there yet,
 * then opens that file read-only as the one connection shared by the whole class. query always
 * runs raw SQL against whichever database the latest open call opened, so open must run before any
 * query.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's bundled database: copied from assets to the app's database path on first use, then
 * opened and queried from there.
 */
public class DatabaseHelper {
    /**
     * Replaced on each open call. It is null until the first open, so calling query before then
     * throws a NullPointerException.
     */
    private static SQLiteDatabase database;

    public static DatabaseHelper open(Context context, String name) {
        File file = context.getDatabasePath(name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, and that ends the copy loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot copy " + name + " from assets", e);
            }
        }
        // Closes the earlier connection so that reopening does not leave it open, even when the
        // same name is opened again.
        if (database != null) {
            database.close();
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        return new DatabaseHelper();
    }

    public static Cursor query(String sql) {
        return database.rawQuery(sql, null);
    }
}
