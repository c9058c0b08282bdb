package com.dravetec.nodebrowseruilib.browse;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.f;
import android.view.View;

class NodeBrowseActivity$12 extends f {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$12(NodeBrowseActivity nodebrowseactivity, Activity activity, DrawerLayout drawerlayout, int i, int j) {
		super(activity, drawerlayout, i, j);
		this.activity = nodebrowseactivity;
	}

	public void a(View view) {
		super.a(view);
	}

	/**
	 * Each time the drawer runs this callback, both side bar lists scroll back to the top, but
	 * only when the article adapter exists and holds items.
	 */
	public void b(View view) {
		super.b(view);
		if (activity.articleAdapter != null && activity.inlineSideBarRecyclerView != null && activity.articleAdapter.getItemCount() > 0) {
			activity.inlineSideBarRecyclerView.smoothScrollToPosition(0);
			activity.drawerSideBarRecyclerView.smoothScrollToPosition(0);
		}
	}

}
