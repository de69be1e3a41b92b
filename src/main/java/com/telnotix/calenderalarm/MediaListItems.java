package com.telnotix.calenderalarm;

/** A recording's row in the media list: its title is the file's name in the folder. */
public class MediaListItems {
	private String title;

	public MediaListItems(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The adapter shows this text in the row's title. */
	@Override
	public String toString() {
		return title;
	}
}
