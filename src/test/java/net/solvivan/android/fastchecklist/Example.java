/*
 * Drives the mapping classes as the app would, against a Robolectric database. Each insert writes
 * the new row id back into its model, the star update and the history row reuse that id, and the
 * final listing pairs each entry with its newest check.
 */
package net.solvivan.android.fastchecklist;

import android.database.sqlite.SQLiteDatabase;

import java.util.Date;
import java.util.List;

import net.solvivan.android.fastchecklist.model.CheckListEntry;
import net.solvivan.android.fastchecklist.model.CheckListEntryCatHands;
import net.solvivan.android.fastchecklist.model.CheckListHistory;
import net.solvivan.android.fastchecklist.model.CheckListHistoryCatHands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One round as the app makes it: adds entries, stars one, checks one, then lists them.
 * Run it with: mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        SQLiteDatabase db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        Long milkId = null;
        for (String title : new String[] { "Buy milk", "Water the plants", "Call the bank" }) {
            CheckListEntry entry = new CheckListEntry();
            entry.setTitle(title);
            // On the empty table, findByMaxSortNo still returns one model with a null sort. The
            // first title therefore gets sort 1, and the next two get 2 and 3.
            Long maxSort = CheckListEntryCatHands.findByMaxSortNo(db).get(0).getSort();
            entry.setSort(maxSort == null ? 1L : maxSort + 1);
            entry.setStarFlag(0L);
            CheckListEntryCatHands.insert(db, entry);
            // Only the first insert sets this, so the id kept is that of "Buy milk".
            if (milkId == null) {
                milkId = entry.getId();
            }
        }
        CheckListEntry milk = CheckListEntryCatHands.findById(db, milkId);
        milk.setStarFlag(1L);
        CheckListEntryCatHands.update(db, milk);

        CheckListHistory check = new CheckListHistory();
        check.setEntryId(milkId);
        check.setDate(new Date());
        CheckListHistoryCatHands.insert(db, check);

        // A limit of 0 returns every entry, in ascending sort order.
        for (CheckListEntry entry : CheckListEntryCatHands.findOrderBySortAsc(db, 0)) {
            // Ordering by id descending with limit 1 leaves only the newest check. An empty list
            // means the entry was never checked.
            List<CheckListHistory> last = CheckListHistoryCatHands.findByEntryIdOrderByIdDesc(db, 1, entry.getId());
            System.out.println(entry.getTitle() + "  sort=" + entry.getSort() + "  star=" + entry.getStarFlag()
                    + "  last check=" + (last.isEmpty() ? "never" : last.get(0).getDate()));
        }
    }
}
