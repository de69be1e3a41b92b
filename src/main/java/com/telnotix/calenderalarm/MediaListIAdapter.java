package com.telnotix.calenderalarm;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The media list's rows, one media_list_item a recording, its title in R.id.title. It works on the
 * list that it is given, so changes to that list show after notifyDataSetChanged.
 */
public class MediaListIAdapter extends ArrayAdapter<MediaListItems> {

	public MediaListIAdapter(Context context, ArrayList<MediaListItems> items) {
		super(context, R.layout.media_list_item, R.id.title, items);
	}
}
