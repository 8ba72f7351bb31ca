/*
 * Wraps a SQLite database with a main table of site rows (name, link, icon number) and a setting
 * table of text values keyed by integer id. onCreate seeds the settings rows that the readers and
 * setSetting depend on. Each reader opens a cursor, reads from its first row, and closes it before
 * returning.
 */
package com.pellatra.socialmediabrowser;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseHelper
        extends SQLiteOpenHelper {
    private Context context;

    public DatabaseHelper(Context context) {
        // Database version 1; raising it makes onUpgrade drop both tables and seed them again.
        super(context, "webview_dbs.db", null, 1);
        this.context = context;
    }

    public final Boolean hasName(String whereName) {
        boolean found = true;
        // String.valueOf turns a null name into the text "null", so a null argument matches only a
        // row stored with that literal name.
        Cursor cursor = getReadableDatabase().rawQuery("select * from main where name = ?", new String[]{String.valueOf(whereName)});
        cursor.moveToFirst();
        // Only whether a row exists matters; its columns are never read.
        if (!cursor.isAfterLast()) {
            found = true;
            try {
                cursor.close();
            }
            catch (Exception exception) {
                return found;
            }
            return found;
        } else {
            found = false;
            try {
                cursor.close();
            }
            catch (Exception exception) {}
        }
        return found;
    }

    public final String getSetting(int id) {
        String value = "";
        // The quoted id is compared with the INTEGER id column, and SQLite applies that column's
        // affinity, so '3' matches the stored 3.
        Cursor cursor = getReadableDatabase().rawQuery("select value from setting where id = '" + id + "'", null);
        cursor.moveToFirst();
        // Only the first matching row is read, and an unknown id yields the empty string.
        if (!cursor.isAfterLast()) {
            value = cursor.getString(0);
            try {
                cursor.close();
            }
            catch (Exception exception) {
                return value;
            }
            return value;
        } else {
            try {
                cursor.close();
                return "";
            }
            catch (Exception exception) {
                return "";
            }
        }
    }

    /**
     * Stores value as the setting with this id.
     */
    public final void setSetting(int id, String value) {
        // This is an update, not an insert, so nothing is written for an id that has no seeded
        // row.
        getWritableDatabase().execSQL("update setting set value = ? where id = ?", new Object[]{value, id});
    }

    public final List<SiteEntry> getSites() {
        ArrayList<SiteEntry> arrayList = new ArrayList<SiteEntry>();
        Cursor cursor = this.getReadableDatabase().rawQuery("select * from main", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by position in table order (name, link, img). An empty table gives
            // an empty list.
            arrayList.add(new SiteEntry(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            cursor.moveToNext();
        }
        try {
            cursor.close();
            return arrayList;
        }
        catch (Exception exception) {
            return arrayList;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table IF NOT EXISTS main (name TEXT,link TEXT,img INTEGER);");
        sqLiteDatabase.execSQL("create table IF NOT EXISTS setting (id INTEGER,value TEXT);");
        // password reads setting 0 as the "true"/"false" lock flag and settings 1 to 4 as the four
        // PIN digits.
        sqLiteDatabase.execSQL("insert into setting values ('0','false');");
        sqLiteDatabase.execSQL("insert into setting values ('1','0');");
        sqLiteDatabase.execSQL("insert into setting values ('2','0');");
        sqLiteDatabase.execSQL("insert into setting values ('3','0');");
        sqLiteDatabase.execSQL("insert into setting values ('4','0');");
        sqLiteDatabase.execSQL("insert into setting values ('20','0');");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Both tables are dropped before being recreated, so an upgrade loses stored sites and
        // resets settings to the seeded defaults.
        sqLiteDatabase.execSQL("drop table IF EXISTS main");
        sqLiteDatabase.execSQL("drop table IF EXISTS setting");
        this.onCreate(sqLiteDatabase);
    }
}
