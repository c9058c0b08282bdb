/*
 * Click handler that puts the activity's action toolbar back to its default state through
 * resetActionToolBar.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

class ActionToolBarCloseListener implements View.OnClickListener {
	final NodeBrowseActivity activity;

	ActionToolBarCloseListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.resetActionToolBar();
	}
}
