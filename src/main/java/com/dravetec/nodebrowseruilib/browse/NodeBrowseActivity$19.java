package com.dravetec.nodebrowseruilib.browse;

import com.dravetec.nodelib.data.Node;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class NodeBrowseActivity$19 implements Action1 {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$19(NodeBrowseActivity nodebrowseactivity) {
		activity = nodebrowseactivity;
	}

	/**
	 * Works on a copy so the caller's list is not changed; a null list counts as empty.
	 */
	public void updateResults(List<Node> list) {
		ArrayList arraylist;
		int i;
		if (list != null)
			arraylist = new ArrayList(list);
		else
			arraylist = new ArrayList();
		// The last entry is always dropped before display, so a one-element list shows nothing.
		if (arraylist.size() > 0)
			arraylist.remove(-1 + arraylist.size());
		i = activity.inlineAdapter.getItemCount();
		activity.inlineAdapter.setNodes(arraylist);
		int j = activity.inlineAdapter.getItemCount();
		activity.drawerAdapter.setNodes(arraylist);
		android.view.View view = activity.drawerEmptyView;
		byte byte0;
		// The empty view is gone (8) when the drawer has items and visible (0) otherwise.
		if (activity.drawerAdapter.getItemCount() > 0)
			byte0 = 8;
		else
			byte0 = 0;
		view.setVisibility(byte0);
		// Scrolls to the top only when the article list grew, so shrinking or equal updates keep
		// the scroll position.
		if (arraylist.size() > 0 && j > i) {
			activity.inlineSideBarRecyclerView.smoothScrollToPosition(0);
			activity.drawerSideBarRecyclerView.smoothScrollToPosition(0);
		}
	}

	public void call(Object obj) {
		updateResults((List) obj);
	}
}
