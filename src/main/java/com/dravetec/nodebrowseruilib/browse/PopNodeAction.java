/*
 * RxJava action that pops each emitted node off the activity's node stack, passing true. The items
 * must be Node instances.
 */
package com.dravetec.nodebrowseruilib.browse;

import com.dravetec.nodelib.data.Node;

import rx.functions.Action1;

class PopNodeAction implements Action1 {
	final NodeBrowseActivity activity;

	PopNodeAction(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public void popNode(Node node) {
		activity.popNodeFromStack(node, true);
	}

	public void call(Object obj) {
		popNode((Node) obj);
	}
}
