package com.dravetec.nodebrowseruilib.browse;

import android.support.v7.widget.SearchView;

class NodeBrowseActivity$17 implements SearchView.OnQueryTextListener {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$17(NodeBrowseActivity nodebrowseactivity) {
		activity = nodebrowseactivity;
	}

	/**
	 * Every keystroke and a submit both update the search node's query; returning true marks the
	 * event handled.
	 */
	public boolean onQueryTextChange(String s) {
		activity.getSearchNode().setQuery(s);
		return true;
	}

	public boolean onQueryTextSubmit(String s) {
		activity.getSearchNode().setQuery(s);
		return true;
	}
}
