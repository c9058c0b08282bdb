/*
 * Click handler for closing search that passes control to the activity's onSearchClosed.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

class SearchCloseClickListener implements android.view.View.OnClickListener {
	final NodeBrowseActivity activity;

	SearchCloseClickListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.onSearchClosed();
	}
}
