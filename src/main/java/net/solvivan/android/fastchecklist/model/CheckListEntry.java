/*
 * Plain mutable holder for one checklist row, with its id, title, sort position, star flag and
 * item list.
 */
package net.solvivan.android.fastchecklist.model;

import java.util.List;

public class CheckListEntry {
    /**
     * Stays null until the row is inserted; CheckListEntryCatHands.insert writes the generated key
     * back here.
     */
    private Long id;
    private String title;
    /**
     * Not a column of the checkListEntry table, so the row mapper never reads or writes it and it
     * stays null unless set by hand.
     */
    private List<CheckListItem> items;
    private Long sort;
    private Long starFlag;
    
    public CheckListEntry() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CheckListItem> getItems() {
        return items;
    }

    public void setItems(List<CheckListItem> items) {
        this.items = items;
    }

	public Long getSort() {
		return sort;
	}

	public void setSort(Long sort) {
		this.sort = sort;
	}

	public Long getStarFlag() {
		return starFlag;
	}

	public void setStarFlag(Long starFlag) {
		this.starFlag = starFlag;
	}
}
