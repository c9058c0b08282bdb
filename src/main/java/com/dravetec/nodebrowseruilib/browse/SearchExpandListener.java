/*
 * Keeps the node stack in step with the search action view. Expanding may push the search node,
 * and collapsing pops it.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import com.dravetec.nodebrowseruilib.data.SearchNode;

class SearchExpandListener implements MenuItemCompat.OnActionExpandListener {
	final NodeBrowseActivity activity;

	SearchExpandListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public boolean onMenuItemActionExpand(MenuItem menuitem) {
		// The node is pushed only when the back button shows and the current node exists and is
		// not already a SearchNode, so the node is not stacked twice.
		if (activity.showsBackButton() && activity.getCurrentNodeOptional().isPresent() && !(activity.getCurrentNodeOptional().get() instanceof SearchNode))
			activity.pushNode(activity.getSearchNode());
		return true;
	}

	public boolean onMenuItemActionCollapse(MenuItem menuitem) {
		activity.popNodeFromStack(activity.getSearchNode(), true);
		return true;
	}
}
