/*
 * Keeps a local SQLite database with one users table. The table is created on first open and is
 * dropped and recreated whenever the version rises. Screens open the database by name and version,
 * write through insertUsers and read the first row with raw queries.
 */
package torvivan.myphones.swapphone;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * The local database. Its "users" table caches the signed-in user: first_name, email and
 * login_status ("1" when logged in).
 */
public class MyDBHandler extends SQLiteOpenHelper {

    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, first_name TEXT, email TEXT, login_status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table, so any cached user row is lost.
        db.execSQL("DROP TABLE IF EXISTS users");
        onCreate(db);
    }

    public void insertUsers(HashMap<String, String> queryValues) {
        ContentValues values = new ContentValues();
        values.put("first_name", queryValues.get("first_name"));
        values.put("email", queryValues.get("email"));
        values.put("login_status", queryValues.get("login_status"));
        // Each call adds a new row and never replaces one; Login empties the table first so only
        // one user is kept.
        getWritableDatabase().insert("users", null, values);
    }
}
