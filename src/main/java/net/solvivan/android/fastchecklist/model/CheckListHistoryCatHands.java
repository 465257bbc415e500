/*
 * Maps CheckListHistory objects to and from the checkListHistory table. Cursor rows become models
 * by column position or by name, and models become ContentValues for insert and update. The finder
 * methods query by id, or by entryId newest first, and pass the cursor to readModelsByIndex, which
 * closes it. Methods that return a Cursor leave it open for the caller to close.
 */
package net.solvivan.android.fastchecklist.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.solvivan.util.cathandsgendroid.accessor.Accessors;
import net.solvivan.util.cathandsgendroid.accessor.IAccessor;

public class CheckListHistoryCatHands {

    public static final String TABLE_NAME = "checkListHistory";

    public static final String COL_NAME_ID = "id";

    public static final String COL_NAME_ENTRY_ID = "entryId";

    public static final String COL_NAME_DATE = "date";

    /**
     * The order must match COLUMNS_ARRAY and the COL_INDEX constants, which readCursorByIndex
     * relies on.
     */
    public static final String COLUMNS = "id,entryId,date";

    public static final int COL_INDEX_ID = 0;

    public static final int COL_INDEX_ENTRY_ID = 1;

    public static final int COL_INDEX_DATE = 2;

    /**
     * The date is stored in an INTEGER column, so ACCESSOR_DATE does the conversion in both
     * directions.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE checkListHistory(id INTEGER PRIMARY KEY AUTOINCREMENT,entryId INTEGER,date INTEGER)";

    public static final IAccessor<Long> ACCESSOR_ID = Accessors.LongAccessor.createAccessor(Long.class);

    public static final IAccessor<Long> ACCESSOR_ENTRY_ID = Accessors.LongAccessor.createAccessor(Long.class);

    public static final IAccessor<Date> ACCESSOR_DATE = Accessors.DateAccessor.createAccessor(Date.class);

    public static final String[] COLUMNS_ARRAY = { COL_NAME_ID, COL_NAME_ENTRY_ID, COL_NAME_DATE };

    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Only valid for cursors built with COLUMNS_ARRAY as the projection, positioned on a row.
     */
    public static void readCursorByIndex(Cursor cursor, CheckListHistory model) {
        model.setId(ACCESSOR_ID.readFromCursor(cursor, COL_INDEX_ID));
        model.setEntryId(ACCESSOR_ENTRY_ID.readFromCursor(cursor, COL_INDEX_ENTRY_ID));
        model.setDate(ACCESSOR_DATE.readFromCursor(cursor, COL_INDEX_DATE));
    }

    public static CheckListHistory readCursorByIndex(Cursor cursor) {
        CheckListHistory result = new CheckListHistory();
        readCursorByIndex(cursor, result);
        return result;
    }

    /**
     * Looks up each column by name, so the column order of the cursor does not matter;
     * Cursor.getColumnIndex gives -1 for a name that is absent.
     */
    public static void readCursorByName(Cursor cursor, CheckListHistory model) {
        int idx = cursor.getColumnIndex(COL_NAME_ID);
        model.setId(ACCESSOR_ID.readFromCursor(cursor, idx));
        idx = cursor.getColumnIndex(COL_NAME_ENTRY_ID);
        model.setEntryId(ACCESSOR_ENTRY_ID.readFromCursor(cursor, idx));
        idx = cursor.getColumnIndex(COL_NAME_DATE);
        model.setDate(ACCESSOR_DATE.readFromCursor(cursor, idx));
    }

    public static CheckListHistory readCursorByName(Cursor cursor) {
        CheckListHistory result = new CheckListHistory();
        readCursorByName(cursor, result);
        return result;
    }

    /**
     * Passing useKey false leaves out id, so insert lets SQLite assign it and update never changes
     * the key.
     */
    public static void putToContentValues(ContentValues cv, CheckListHistory model, boolean useKey) {
        if (useKey) {
            ACCESSOR_ID.putToContentValues(cv, COL_NAME_ID, model.getId());
        }
        ACCESSOR_ENTRY_ID.putToContentValues(cv, COL_NAME_ENTRY_ID, model.getEntryId());
        ACCESSOR_DATE.putToContentValues(cv, COL_NAME_DATE, model.getDate());
    }

    /**
     * Stores the rowid returned by SQLiteDatabase.insert on the model and returns it.
     */
    public static long insert(SQLiteDatabase db, CheckListHistory model) {
        ContentValues cv = new ContentValues();
        putToContentValues(cv, model, false);
        long key = db.insert(TABLE_NAME, null, cv);
        model.setId(key);
        return key;
    }

    /**
     * Uses the model's id only in the WHERE clause. It returns the count of updated rows, which is
     * 0 if the id matches nothing.
     */
    public static int update(SQLiteDatabase db, CheckListHistory model) {
        ContentValues cv = new ContentValues();
        String whereClause = "id=?";
        String[] whereArgs = {
            ACCESSOR_ID.stringValue(model.getId())
        };
        putToContentValues(cv, model, false);
        return db.update(TABLE_NAME, cv, whereClause, whereArgs);
    }

    /**
     * Returns how many rows were removed for that key, which is 0 or 1 since id is the primary
     * key.
     */
    public static int delete(SQLiteDatabase db, Long key) {
        String whereClause = "id=?";
        String[] whereArgs = {
            ACCESSOR_ID.stringValue(key)
        };
        return db.delete(TABLE_NAME, whereClause, whereArgs);
    }

    /**
     * Converts a positive limit to text. With 0 or a negative limit, limitStr stays null and all
     * matching rows are returned.
     */
    public static List<CheckListHistory> query(SQLiteDatabase db, int limit,
            String selection, String[] selectionArgs, String orderBy) {
        String limitStr = null;
        if (limit > 0) {
            limitStr = String.valueOf(limit);
        }
        Cursor cursor = db.query(TABLE_NAME, COLUMNS_ARRAY, selection,
                selectionArgs, null, null, orderBy, limitStr);
        return readModelsByIndex(cursor);
    }

    /**
     * Drains the cursor and then closes it, so the cursor must not be reused. With no rows the
     * result is an empty list.
     */
    public static List<CheckListHistory> readModelsByIndex(Cursor cursor) {
        List<CheckListHistory> result = new ArrayList<CheckListHistory>();
        while(cursor.moveToNext()) {
            result.add(readCursorByIndex(cursor));
        }
        cursor.close();
        return result;
    }

    public static List<CheckListHistory> readModelsByName(Cursor cursor) {
        List<CheckListHistory> result = new ArrayList<CheckListHistory>();
        while(cursor.moveToNext()) {
            result.add(readCursorByName(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * Yields null when the id is not found. The cursor is closed whether or not a row was read.
     */
    public static CheckListHistory findById(SQLiteDatabase db, Long key) {
        Cursor cursor = findCursorById(db, key);
        CheckListHistory result;
        if (cursor.moveToNext()) {
            result = readCursorByIndex(cursor);
        } else {
            result = null;
        }
        cursor.close();
        return result;
    }

    /**
     * The returned cursor stays open; closing it is the caller's job.
     */
    public static Cursor findCursorById(SQLiteDatabase db, Long key) {
        String selection = "id=?";
        String[] selectionArgs = {
            ACCESSOR_ID.stringValue(key)
        };
        return db.query(TABLE_NAME, COLUMNS_ARRAY, selection, selectionArgs, null, null, null);
    }

    public static List<CheckListHistory> findByEntryIdOrderByIdDesc(SQLiteDatabase db, int limit,
            Long entryId) {
        Cursor cursor = findCursorByEntryIdOrderByIdDesc(db, limit, entryId);
        return readModelsByIndex(cursor);
    }

    /**
     * For example, limit 3 with entryId 7 returns at most the three most recently inserted history
     * rows of entry 7. With limit 0 it returns all of them.
     */
    public static Cursor findCursorByEntryIdOrderByIdDesc(SQLiteDatabase db, int limit, Long entryId) {
        String selection = "entryId=?";
        String[] selectionArgs = {
            ACCESSOR_ENTRY_ID.stringValue(entryId)
        };
        String limitStr = null;
        if (limit > 0) {
            limitStr = String.valueOf(limit);
        }
        // AUTOINCREMENT ids only grow, so descending id order lists the newest inserts first.
        String orderBy = "id desc";
        return db.query(TABLE_NAME, COLUMNS_ARRAY, selection, selectionArgs, null, null, orderBy, limitStr);
    }
}
