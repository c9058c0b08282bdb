package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

class NodeBrowseActivity$1 implements View.OnClickListener {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$1(NodeBrowseActivity nodebrowseactivity) {
		activity = nodebrowseactivity;
	}

	/**
	 * Any click on the bound view returns the action toolbar to its default state.
	 */
	public void onClick(View view) {
		activity.resetActionToolBar();
	}
}
