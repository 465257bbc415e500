/*
 * Tests each CheckListEntryCatHands operation on a fresh database in every test: insert, update,
 * delete, the find methods and their limits, a raw where query, and both cursor readers. Rows are
 * added through a helper that relies on insert writing the new id into the entry. Models are
 * compared as lists of id, title, sort and starFlag, so one equals call checks every column.
 */
package net.solvivan.android.fastchecklist.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.solvivan.android.fastchecklist.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckListEntryCatHandsTest {
    private SQLiteDatabase db;

    @Before
    public void open() {
        // The tests expect ids to start at 1 in each test, so every test needs an empty database.
        db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private CheckListEntry add(String title, long sort, long starFlag) {
        CheckListEntry entry = new CheckListEntry();
        entry.setTitle(title);
        entry.setSort(sort);
        entry.setStarFlag(starFlag);
        CheckListEntryCatHands.insert(db, entry);
        return entry;
    }

    /**
     * List.equals compares the boxed values with equals, so two Longs of the same value match, and
     * two nulls match.
     */
    private static List<Object> fields(CheckListEntry entry) {
        return Arrays.asList(entry.getId(), entry.getTitle(), entry.getSort(), entry.getStarFlag());
    }

    private static List<String> titles(List<CheckListEntry> entries) {
        List<String> result = new ArrayList<String>();
        for (CheckListEntry entry : entries) {
            result.add(entry.getTitle());
        }
        return result;
    }

    @Test
    public void insertReturnsNewIdAndStoresColumns() {
        add("Milk", 1, 0);
        CheckListEntry entry = add("Bread", 2, 1);
        // The second row added to an empty table gets id 2.
        assertEquals(Long.valueOf(2), entry.getId());
        assertEquals(fields(entry), fields(CheckListEntryCatHands.findById(db, 2L)));

        // With the table gone the insert fails. The method then returns -1 and also stores -1 as
        // the entry's id.
        db.execSQL("DROP TABLE checkListEntry");
        assertEquals(-1, CheckListEntryCatHands.insert(db, entry));
        assertEquals(Long.valueOf(-1), entry.getId());
    }

    @Test
    public void updateRewritesTheRowWithTheEntrysId() {
        CheckListEntry other = add("Milk", 1, 0);
        CheckListEntry entry = add("Bread", 2, 0);
        entry.setTitle("Rye bread");
        entry.setSort(5L);
        entry.setStarFlag(1L);
        // update finds the row by the entry's id and returns the number of rows changed. The row
        // of the other entry must stay as it was.
        assertEquals(1, CheckListEntryCatHands.update(db, entry));
        assertEquals(fields(entry), fields(CheckListEntryCatHands.findById(db, entry.getId())));
        assertEquals(fields(other), fields(CheckListEntryCatHands.findById(db, other.getId())));

        entry.setId(99L);
        // No row has id 99, so nothing changes and the count is 0.
        assertEquals(0, CheckListEntryCatHands.update(db, entry));
    }

    @Test
    public void deleteRemovesTheRow() {
        CheckListEntry entry = add("Milk", 1, 0);
        assertEquals(1, CheckListEntryCatHands.delete(db, entry.getId()));
        assertNull(CheckListEntryCatHands.findById(db, entry.getId()));
        // The row is already gone, so the second delete counts 0 rows.
        assertEquals(0, CheckListEntryCatHands.delete(db, entry.getId()));
    }

    @Test
    public void findByIdReadsAllColumnsOrNull() {
        CheckListEntry entry = add("Milk", 3, 1);
        add("Bread", 4, 0);
        assertEquals(fields(entry), fields(CheckListEntryCatHands.findById(db, entry.getId())));
        Cursor cursor = CheckListEntryCatHands.findCursorById(db, entry.getId());
        // Reading the same row by column position must give the same model as findById.
        assertEquals(fields(entry), fields(CheckListEntryCatHands.readModelsByIndex(cursor).get(0)));
        // A missing id gives null rather than throwing.
        assertNull(CheckListEntryCatHands.findById(db, 99L));
    }

    @Test
    public void findOrderBySortAscSortsAndLimits() {
        add("b", 2, 0);
        add("c", 3, 0);
        add("a", 1, 0);
        // Rows were inserted with sorts 2, 3, 1. Limit 2 keeps the two smallest, a and b, and
        // limit 0 returns all three.
        assertEquals(Arrays.asList("a", "b"), titles(CheckListEntryCatHands.findOrderBySortAsc(db, 2)));
        assertEquals(Arrays.asList("a", "b", "c"), titles(CheckListEntryCatHands.findOrderBySortAsc(db, 0)));
        // A negative limit also returns every row, here 3.
        Cursor cursor = CheckListEntryCatHands.findCursorOrderBySortAsc(db, -1);
        assertEquals(3, cursor.getCount());
        cursor.close();
    }

    @Test
    public void findByMaxSortNoGivesOneModelWithTheLargestSort() {
        // With no rows, the max query still returns a single model whose sort is null, and callers
        // must handle that null.
        List<CheckListEntry> empty = CheckListEntryCatHands.findByMaxSortNo(db);
        assertEquals(1, empty.size());
        assertNull(empty.get(0).getSort());

        add("a", 4, 0);
        add("b", 9, 0);
        add("c", 2, 0);
        List<CheckListEntry> max = CheckListEntryCatHands.findByMaxSortNo(db);
        assertEquals(1, max.size());
        // Of the sorts 4, 9 and 2, the model carries 9.
        assertEquals(Long.valueOf(9), max.get(0).getSort());
    }

    @Test
    public void queryReturnsMatchingRowsInOrder() {
        add("a", 1, 1);
        add("b", 2, 0);
        add("c", 3, 1);
        // starFlag=1 keeps a and c, and "sort desc" puts c (sort 3) before a (sort 1).
        assertEquals(Arrays.asList("c", "a"),
                titles(CheckListEntryCatHands.query(db, 0, "starFlag=?", new String[] { "1" }, "sort desc")));
    }

    @Test
    public void readByNameTakesAnyColumnOrderAndLeavesAbsentColumnsNull() {
        CheckListEntry entry = add("Milk", 7, 1);
        // The raw query leaves out sort and lists the columns in a different order. Reading by
        // name matches each column by its name, so the other fields still land correctly.
        List<CheckListEntry> read = CheckListEntryCatHands.readModelsByName(
                db.rawQuery("select starFlag, title, id from checkListEntry", null));
        // The expected model's sort is set to null, because a column the cursor lacks is read as
        // null.
        entry.setSort(null);
        assertEquals(fields(entry), fields(read.get(0)));
    }
}
