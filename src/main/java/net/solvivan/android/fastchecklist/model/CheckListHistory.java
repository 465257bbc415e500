/*
 * Mutable holder for one history row, linking an entry id to a date.
 */
package net.solvivan.android.fastchecklist.model;

import java.util.Date;

public class CheckListHistory {
	private Long id;
	/**
	 * Holds the id of a CheckListEntry; the table declares no foreign key to enforce it.
	 */
	private Long entryId;
	private Date date;

	public CheckListHistory() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getEntryId() {
		return entryId;
	}

	public void setEntryId(Long entryId) {
		this.entryId = entryId;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

}
