/*
 * Drawer toggle that scrolls both side-bar lists back to their first item when the drawer closes.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class SideBarDrawerToggle extends ActionBarDrawerToggle {
	final NodeBrowseActivity activity;

	/**
	 * Takes the browse activity and the host activity separately. The host goes to the superclass;
	 * only the browse activity is kept.
	 */
	SideBarDrawerToggle(NodeBrowseActivity browseActivity, Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
		super(activity, drawerLayout, openDescription, closeDescription);
		this.activity = browseActivity;
	}

	public void onDrawerOpened(View view) {
		super.onDrawerOpened(view);
	}

	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
		// Scrolling happens only when the inline adapter exists and has items and the inline list
		// exists.
		if (activity.inlineAdapter != null && activity.inlineSideBarRecyclerView != null && activity.inlineAdapter.getItemCount() > 0) {
			activity.inlineSideBarRecyclerView.smoothScrollToPosition(0);
			activity.drawerSideBarRecyclerView.smoothScrollToPosition(0);
		}
	}

}
