/*
 * Stand-in for the outside accessor library's Accessors, which no registry serves: only the
 * accessors and members that the mapping classes call.
 */
package net.solvivan.util.cathandsgendroid.accessor;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;

public class Accessors {

    private static boolean isNull(Cursor cursor, int index) {
        return index < 0 || cursor.isNull(index);
    }

    /** INTEGER column. */
    public static class LongAccessor implements IAccessor<Long> {
        public static IAccessor<Long> createAccessor(Class<Long> type) {
            return new LongAccessor();
        }

        public Long readFromCursor(Cursor cursor, int index) {
            return isNull(cursor, index) ? null : cursor.getLong(index);
        }

        public void putToContentValues(ContentValues values, String key, Long value) {
            values.put(key, value);
        }

        public String stringValue(Long value) {
            return String.valueOf(value);
        }
    }

    /** TEXT column. */
    public static class StringAccessor implements IAccessor<String> {
        public static IAccessor<String> createAccessor(Class<String> type) {
            return new StringAccessor();
        }

        public String readFromCursor(Cursor cursor, int index) {
            return isNull(cursor, index) ? null : cursor.getString(index);
        }

        public void putToContentValues(ContentValues values, String key, String value) {
            values.put(key, value);
        }

        public String stringValue(String value) {
            return value;
        }
    }

    /** INTEGER column holding the date's milliseconds. */
    public static class DateAccessor implements IAccessor<Date> {
        public static IAccessor<Date> createAccessor(Class<Date> type) {
            return new DateAccessor();
        }

        public Date readFromCursor(Cursor cursor, int index) {
            return isNull(cursor, index) ? null : new Date(cursor.getLong(index));
        }

        public void putToContentValues(ContentValues values, String key, Date value) {
            values.put(key, value == null ? null : value.getTime());
        }

        public String stringValue(Date value) {
            return value == null ? null : String.valueOf(value.getTime());
        }
    }
}
