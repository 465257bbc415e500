/*
 * Stand-in for the outside accessor library's IAccessor, which no registry serves: only the
 * members that the mapping classes call.
 */
package net.solvivan.util.cathandsgendroid.accessor;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Moves one column's value of type T between a cursor, ContentValues and a whereArgs string.
 */
public interface IAccessor<T> {
    /**
     * Returns null for a SQL NULL, and for a column index of -1 (a column the cursor lacks).
     */
    T readFromCursor(Cursor cursor, int index);

    /**
     * A null value is stored as NULL.
     */
    void putToContentValues(ContentValues values, String key, T value);

    String stringValue(T value);
}
