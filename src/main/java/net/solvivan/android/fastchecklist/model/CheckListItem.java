package net.solvivan.android.fastchecklist.model;

/**
 * Element type of CheckListEntry.items; no table maps it.
 */
public class CheckListItem {
}
