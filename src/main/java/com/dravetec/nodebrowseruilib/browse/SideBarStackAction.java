/*
 * An Rx action that receives a node stack and shows all of it except the last node in the inline
 * and drawer sidebars. When the inline list grows, it also scrolls both sidebars back to the top.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

import com.dravetec.nodelib.data.Node;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class SideBarStackAction implements Action1 {
	final NodeBrowseActivity activity;

	SideBarStackAction(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public void updateSideBars(List<Node> list) {
		List<Node> nodes;
		// The copy lets the remove below leave the caller's list untouched; a null list counts as
		// empty.
		if (list != null)
			nodes = new ArrayList<>(list);
		else
			nodes = new ArrayList<>();
		// The last element is dropped: [A, B, C] shows as [A, B], and a one-node stack shows
		// nothing.
		if (nodes.size() > 0)
			nodes.remove(nodes.size() - 1);
		// The counts before and after setNodes tell whether the inline list grew.
		int oldCount = activity.inlineAdapter.getItemCount();
		activity.inlineAdapter.setNodes(nodes);
		int newCount = activity.inlineAdapter.getItemCount();
		activity.drawerAdapter.setNodes(nodes);
		// The empty view is gone when the drawer has items and visible otherwise.
		activity.drawerEmptyView.setVisibility(activity.drawerAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
		// Scrolls only on growth: going from [A] to [A, B] scrolls, and going back does not.
		if (nodes.size() > 0 && newCount > oldCount) {
			activity.inlineSideBarRecyclerView.smoothScrollToPosition(0);
			activity.drawerSideBarRecyclerView.smoothScrollToPosition(0);
		}
	}

	public void call(Object obj) {
		// Unchecked cast: a value that is not a List throws ClassCastException.
		updateSideBars((List) obj);
	}
}
