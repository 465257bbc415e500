/*
 * Tests CheckListHistoryCatHands on a fresh database in every test. Histories are added by entry
 * id and date and compared as lists of id, entryId and date. The tests cover insert, the
 * newest-first lookup per entry, update, delete, a raw where query and reading by column name.
 */
package net.solvivan.android.fastchecklist.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.solvivan.android.fastchecklist.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckListHistoryCatHandsTest {
    private SQLiteDatabase db;

    @Before
    public void open() {
        db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private CheckListHistory add(long entryId, Date date) {
        CheckListHistory history = new CheckListHistory();
        history.setEntryId(entryId);
        history.setDate(date);
        CheckListHistoryCatHands.insert(db, history);
        return history;
    }

    private static List<Object> fields(CheckListHistory history) {
        return Arrays.asList(history.getId(), history.getEntryId(), history.getDate());
    }

    private static List<Long> ids(List<CheckListHistory> histories) {
        List<Long> result = new ArrayList<Long>();
        for (CheckListHistory history : histories) {
            result.add(history.getId());
        }
        return result;
    }

    @Test
    public void insertStoresEntryIdAndDate() {
        // A time with nonzero milliseconds checks that the date reads back exactly. This is the
        // first row, so its id is 1.
        CheckListHistory history = add(3, new Date(1765000000123L));
        assertEquals(Long.valueOf(1), history.getId());
        assertEquals(fields(history), fields(CheckListHistoryCatHands.findById(db, 1L)));

        // A null date must be stored and read back as null.
        CheckListHistory undated = add(3, null);
        assertNull(CheckListHistoryCatHands.findById(db, undated.getId()).getDate());
    }

    @Test
    public void findByEntryIdListsThatEntrysChecksNewestFirst() {
        add(1, new Date(1000));
        add(2, new Date(2000));
        add(1, new Date(3000));
        add(1, new Date(4000));
        // Entry 1 owns ids 1, 3 and 4. Id descending with limit 2 gives 4 and 3, and limit 0 gives
        // all three.
        assertEquals(Arrays.asList(4L, 3L), ids(CheckListHistoryCatHands.findByEntryIdOrderByIdDesc(db, 2, 1L)));
        assertEquals(Arrays.asList(4L, 3L, 1L), ids(CheckListHistoryCatHands.findByEntryIdOrderByIdDesc(db, 0, 1L)));
        // An entry with no checks gives an empty list, not null.
        assertTrue(CheckListHistoryCatHands.findByEntryIdOrderByIdDesc(db, 0, 5L).isEmpty());
    }

    @Test
    public void updateDeleteFindQueryAndReadByName() {
        CheckListHistory history = add(1, new Date(1000));
        add(2, new Date(2000));
        history.setEntryId(7L);
        history.setDate(new Date(5000));
        assertEquals(1, CheckListHistoryCatHands.update(db, history));
        assertEquals(fields(history), fields(CheckListHistoryCatHands.findById(db, history.getId())));

        // After the update, history 1 has date 5000 and history 2 has 2000. The test expects the
        // "1500" argument to compare against the stored dates as numbers, so both rows pass, and
        // "date asc" puts id 2 before id 1.
        assertEquals(Arrays.asList(2L, 1L), ids(CheckListHistoryCatHands.query(db, 0, "date>?",
                new String[] { "1500" }, "date asc")));

        // The query leaves out entryId, so reading by name must give a null entryId and still
        // match date and id by name.
        Cursor cursor = db.rawQuery("select date, id from checkListHistory where id=?", new String[] { "1" });
        CheckListHistory read = CheckListHistoryCatHands.readModelsByName(cursor).get(0);
        assertEquals(Arrays.asList(1L, null, new Date(5000)), fields(read));

        assertEquals(1, CheckListHistoryCatHands.delete(db, history.getId()));
        assertNull(CheckListHistoryCatHands.findById(db, history.getId()));
        // The row is already deleted, so the count is 0.
        assertEquals(0, CheckListHistoryCatHands.delete(db, history.getId()));
        history.setId(99L);
        // No row has id 99, so update changes nothing and returns 0.
        assertEquals(0, CheckListHistoryCatHands.update(db, history));
    }
}
