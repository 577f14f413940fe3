/*
 * The helper creates the table on first open. addLocContact writes one row, and both readers go
 * through query, which orders by the autoincrement id, so rows come back in insert order. Each
 * method opens the database and closes it again before returning.
 */
package com.dratara.maps.navigation.route.finder.locationhistory.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The location history database: one row per saved location, read back in saved order.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this runs onUpgrade on existing installs, which deletes all saved history.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "locationHistory";
    private static final String TABLE_LOCATIONS = "locations";
    /**
     * The order here fixes the cursor indices 0 to 4 used in query, which match the Contact
     * constructor's order.
     */
    private static final String[] COLUMNS = {"address", "date", "time", "lat", "lang"};

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The coordinates are stored as TEXT, and the autoincrement id is what gives the saved
        // order.
        db.execSQL("CREATE TABLE " + TABLE_LOCATIONS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " address TEXT, date TEXT, time TEXT, lat TEXT, lang TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration is done: the table and every row are dropped and then rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCATIONS);
        onCreate(db);
    }

    public void addLocContact(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("address", contact.getAddress());
        values.put("date", contact.getDate());
        values.put("time", contact.getTime());
        values.put("lat", contact.getLat());
        values.put("lang", contact.getLang());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_LOCATIONS, null, values);
        db.close();
    }

    /** Every saved location, in saved order. */
    public List<Contact> getLocationDetails() {
        // A null selection reads every row; an empty table gives an empty list, not null.
        return query(null, null);
    }

    /** The locations saved on the given dd-MM-yyyy date, in saved order. */
    public List<Contact> getLatLongVal(String date) {
        // The match is exact text, so the date must be written in the same format as when the row
        // was saved.
        return query("date = ?", new String[]{date});
    }

    private List<Contact> query(String selection, String[] selectionArgs) {
        List<Contact> contacts = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // try-with-resources closes the cursor before db.close runs below.
        try (Cursor cursor = db.query(TABLE_LOCATIONS, COLUMNS, selection, selectionArgs, null, null, "id")) {
            while (cursor.moveToNext()) {
                contacts.add(new Contact(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        db.close();
        return contacts;
    }
}
