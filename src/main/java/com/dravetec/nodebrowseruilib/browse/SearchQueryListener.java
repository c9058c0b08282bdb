/*
 * Writes the search text into the activity's search node on every change and on submit. Returning
 * true marks the event as handled.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final NodeBrowseActivity activity;

	SearchQueryListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public boolean onQueryTextChange(String s) {
		activity.getSearchNode().setQuery(s);
		return true;
	}

	public boolean onQueryTextSubmit(String s) {
		activity.getSearchNode().setQuery(s);
		return true;
	}
}
