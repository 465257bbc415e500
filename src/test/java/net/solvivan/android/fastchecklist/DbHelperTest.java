/*
 * Checks under Robolectric that opening a DbHelper creates both mapping tables and that an upgrade
 * from version 1 to 2 still leaves both listed in sqlite_master.
 */
package net.solvivan.android.fastchecklist;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.solvivan.android.fastchecklist.model.CheckListEntryCatHands;
import net.solvivan.android.fastchecklist.model.CheckListHistoryCatHands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void createsBothTablesAndKeepsThemOnUpgrade() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Called directly, since DATABASE_VERSION is 1 and opening the database would never reach
        // onUpgrade on its own.
        helper.onUpgrade(db, 1, 2);
        // Both table names are bound as arguments, so the query returns one row per table that
        // exists, and 2 means neither table was dropped.
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' and name in (?,?)",
                new String[] { CheckListEntryCatHands.TABLE_NAME, CheckListHistoryCatHands.TABLE_NAME });
        assertEquals(2, cursor.getCount());
        cursor.close();
    }
}
