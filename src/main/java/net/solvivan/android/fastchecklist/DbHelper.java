/*
 * Gives SQLiteOpenHelper the file name and schema version, so the framework runs onCreate once for
 * a new database file and onUpgrade when DATABASE_VERSION is higher than the stored version.
 */
package net.solvivan.android.fastchecklist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.solvivan.android.fastchecklist.model.CheckListEntryCatHands;
import net.solvivan.android.fastchecklist.model.CheckListHistoryCatHands;

/**
 * Opens the app's database, creating both tables on first use and handing upgrades to the
 * mapping classes.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "fastchecklist.db";
    /**
     * Raising this number makes the next open call onUpgrade with the stored and new versions. It
     * must only grow, because a number below the stored one sends the open to onDowngrade, which
     * throws by default.
     */
    private static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CheckListEntryCatHands.SQL_CREATE_TABLE);
        db.execSQL(CheckListHistoryCatHands.SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        CheckListEntryCatHands.upgrade(db, oldVersion, newVersion);
        CheckListHistoryCatHands.upgrade(db, oldVersion, newVersion);
    }
}
