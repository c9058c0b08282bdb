package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

class NodeBrowseActivity$15 implements android.view.View.OnClickListener {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$15(NodeBrowseActivity nodebrowseactivity) {
		activity = nodebrowseactivity;
	}

	/**
	 * Any click on the bound view closes the search.
	 */
	public void onClick(View view) {
		activity.onSearchClosed();
	}
}
