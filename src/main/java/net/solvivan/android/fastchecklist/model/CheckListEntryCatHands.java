/*
 * Maps CheckListEntry objects to and from the checkListEntry table. Reads go from a Cursor into a
 * model by column position or by column name. Writes go from a model into ContentValues, then to
 * insert or update. The find helpers build a query and hand the Cursor to readModelsByIndex or
 * findById, which close it. The findCursor variants return an open cursor that the caller must
 * close.
 */
package net.solvivan.android.fastchecklist.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.solvivan.util.cathandsgendroid.accessor.Accessors;
import net.solvivan.util.cathandsgendroid.accessor.IAccessor;

public class CheckListEntryCatHands {

    public static final String TABLE_NAME = "checkListEntry";

    public static final String COL_NAME_ID = "id";

    public static final String COL_NAME_TITLE = "title";

    public static final String COL_NAME_SORT = "sort";

    public static final String COL_NAME_STAR_FLAG = "starFlag";

    /**
     * Same order as COLUMNS_ARRAY and the COL_INDEX constants; changing one without the others
     * breaks the reads by index.
     */
    public static final String COLUMNS = "id,title,sort,starFlag";

    /**
     * These positions hold only for cursors whose projection is COLUMNS_ARRAY. For any other
     * column order, use readCursorByName.
     */
    public static final int COL_INDEX_ID = 0;

    public static final int COL_INDEX_TITLE = 1;

    public static final int COL_INDEX_SORT = 2;

    public static final int COL_INDEX_STAR_FLAG = 3;

    /**
     * AUTOINCREMENT makes SQLite hand out ever larger ids that are never reused, even after a
     * delete.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE checkListEntry(id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,sort INTEGER,starFlag INTEGER)";

    public static final IAccessor<Long> ACCESSOR_ID = Accessors.LongAccessor.createAccessor(Long.class);

    public static final IAccessor<String> ACCESSOR_TITLE = Accessors.StringAccessor.createAccessor(String.class);

    public static final IAccessor<Long> ACCESSOR_SORT = Accessors.LongAccessor.createAccessor(Long.class);

    public static final IAccessor<Long> ACCESSOR_STAR_FLAG = Accessors.LongAccessor.createAccessor(Long.class);

    public static final String[] COLUMNS_ARRAY = { COL_NAME_ID, COL_NAME_TITLE, COL_NAME_SORT, COL_NAME_STAR_FLAG };

    /**
     * Makes no schema change for any version pair.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads the row the cursor is on now. The caller must already have moved it onto a valid row.
     */
    public static void readCursorByIndex(Cursor cursor, CheckListEntry model) {
        model.setId(ACCESSOR_ID.readFromCursor(cursor, COL_INDEX_ID));
        model.setTitle(ACCESSOR_TITLE.readFromCursor(cursor, COL_INDEX_TITLE));
        model.setSort(ACCESSOR_SORT.readFromCursor(cursor, COL_INDEX_SORT));
        model.setStarFlag(ACCESSOR_STAR_FLAG.readFromCursor(cursor, COL_INDEX_STAR_FLAG));
    }

    public static CheckListEntry readCursorByIndex(Cursor cursor) {
        CheckListEntry result = new CheckListEntry();
        readCursorByIndex(cursor, result);
        return result;
    }

    /**
     * Looks each column up by name, so it also works for a raw query whose columns come in another
     * order. Cursor.getColumnIndex gives -1 for a column that is absent.
     */
    public static void readCursorByName(Cursor cursor, CheckListEntry model) {
        int idx = cursor.getColumnIndex(COL_NAME_ID);
        model.setId(ACCESSOR_ID.readFromCursor(cursor, idx));
        idx = cursor.getColumnIndex(COL_NAME_TITLE);
        model.setTitle(ACCESSOR_TITLE.readFromCursor(cursor, idx));
        idx = cursor.getColumnIndex(COL_NAME_SORT);
        model.setSort(ACCESSOR_SORT.readFromCursor(cursor, idx));
        idx = cursor.getColumnIndex(COL_NAME_STAR_FLAG);
        model.setStarFlag(ACCESSOR_STAR_FLAG.readFromCursor(cursor, idx));
    }

    public static CheckListEntry readCursorByName(Cursor cursor) {
        CheckListEntry result = new CheckListEntry();
        readCursorByName(cursor, result);
        return result;
    }

    /**
     * With useKey false the id column is left out, so SQLite can assign it on insert and update
     * never rewrites the key.
     */
    public static void putToContentValues(ContentValues cv, CheckListEntry model, boolean useKey) {
        if (useKey) {
            ACCESSOR_ID.putToContentValues(cv, COL_NAME_ID, model.getId());
        }
        ACCESSOR_TITLE.putToContentValues(cv, COL_NAME_TITLE, model.getTitle());
        ACCESSOR_SORT.putToContentValues(cv, COL_NAME_SORT, model.getSort());
        ACCESSOR_STAR_FLAG.putToContentValues(cv, COL_NAME_STAR_FLAG, model.getStarFlag());
    }

    /**
     * Returns the rowid from SQLiteDatabase.insert and stores it on the model so that later update
     * or delete calls can target the row.
     */
    public static long insert(SQLiteDatabase db, CheckListEntry model) {
        ContentValues cv = new ContentValues();
        putToContentValues(cv, model, false);
        long key = db.insert(TABLE_NAME, null, cv);
        model.setId(key);
        return key;
    }

    /**
     * Matches the row by the model's id and rewrites title, sort and starFlag. It returns the
     * number of rows changed, which is 0 when no row has that id.
     */
    public static int update(SQLiteDatabase db, CheckListEntry model) {
        ContentValues cv = new ContentValues();
        String whereClause = "id=?";
        String[] whereArgs = {
            ACCESSOR_ID.stringValue(model.getId())
        };
        putToContentValues(cv, model, false);
        return db.update(TABLE_NAME, cv, whereClause, whereArgs);
    }

    /**
     * Returns the number of rows deleted, so 0 means no row had that key.
     */
    public static int delete(SQLiteDatabase db, Long key) {
        String whereClause = "id=?";
        String[] whereArgs = {
            ACCESSOR_ID.stringValue(key)
        };
        return db.delete(TABLE_NAME, whereClause, whereArgs);
    }

    /**
     * A limit of 0 or below leaves limitStr null, which means no LIMIT clause. For example, limit
     * 10 becomes "10" and limit 0 returns every match.
     */
    public static List<CheckListEntry> query(SQLiteDatabase db, int limit,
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
     * Closes the cursor after the last row, so the caller must not use it afterwards. An empty
     * cursor yields an empty list.
     */
    public static List<CheckListEntry> readModelsByIndex(Cursor cursor) {
        List<CheckListEntry> result = new ArrayList<CheckListEntry>();
        while(cursor.moveToNext()) {
            result.add(readCursorByIndex(cursor));
        }
        cursor.close();
        return result;
    }

    public static List<CheckListEntry> readModelsByName(Cursor cursor) {
        List<CheckListEntry> result = new ArrayList<CheckListEntry>();
        while(cursor.moveToNext()) {
            result.add(readCursorByName(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * Returns the first matching row, or null when no row has that id. The cursor is closed on
     * both paths.
     */
    public static CheckListEntry findById(SQLiteDatabase db, Long key) {
        Cursor cursor = findCursorById(db, key);
        CheckListEntry result;
        if (cursor.moveToNext()) {
            result = readCursorByIndex(cursor);
        } else {
            result = null;
        }
        cursor.close();
        return result;
    }

    /**
     * Returns an open cursor positioned before the first row; the caller owns it and must close
     * it.
     */
    public static Cursor findCursorById(SQLiteDatabase db, Long key) {
        String selection = "id=?";
        String[] selectionArgs = {
            ACCESSOR_ID.stringValue(key)
        };
        return db.query(TABLE_NAME, COLUMNS_ARRAY, selection, selectionArgs, null, null, null);
    }

    public static List<CheckListEntry> findOrderBySortAsc(SQLiteDatabase db, int limit) {
        Cursor cursor = findCursorOrderBySortAsc(db, limit);
        return readModelsByIndex(cursor);
    }

    /**
     * Lists entries by their sort value from low to high, cut to limit rows when limit is
     * positive.
     */
    public static Cursor findCursorOrderBySortAsc(SQLiteDatabase db, int limit) {
        String selection = "";
        String[] selectionArgs = {
            
        };
        String limitStr = null;
        if (limit > 0) {
            limitStr = String.valueOf(limit);
        }
        String orderBy = "sort asc";
        return db.query(TABLE_NAME, COLUMNS_ARRAY, selection, selectionArgs, null, null, orderBy, limitStr);
    }

    /**
     * An aggregate with no GROUP BY always yields exactly one row, so the list holds one entry.
     * Only its sort field is set. On an empty table that column is NULL.
     */
    public static List<CheckListEntry> findByMaxSortNo(SQLiteDatabase db){
    	Cursor cursor = findCursorByMaxSortNo(db);
    	List<CheckListEntry> result = new ArrayList<CheckListEntry>();
    	 while(cursor.moveToNext()) {
    		 CheckListEntry model = new CheckListEntry();
    		 // Index 0 is the single column of the aggregate query, not COL_INDEX_ID; that is why
    		 // readCursorByIndex is not used here.
    		 model.setSort(ACCESSOR_SORT.readFromCursor(cursor, 0));
    		 result.add(model);
    	 }
    	cursor.close();
    	return result;
    }

    public static Cursor findCursorByMaxSortNo(SQLiteDatabase db) {
        String[] selectionArgs = {
            
        };
        // The alias keeps the result column named sort, so a reader by name finds it under
        // COL_NAME_SORT.
        return db.rawQuery("select max(sort) as sort from checkListEntry", selectionArgs);
    }
}
