package com.dravetec.nodebrowseruilib.browse;

import com.dravetec.nodelib.data.Node;

import rx.functions.Action1;

class NodeBrowseActivity$16 implements Action1 {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$16(NodeBrowseActivity nodebrowseactivity) {
		activity = nodebrowseactivity;
	}

	public void openNode(Node node) {
		activity.popNodeFromStack(node, true);
	}

	/**
	 * The RxJava callback passes an untyped object; it must be a Node or the cast throws.
	 */
	public void call(Object obj) {
		openNode((Node) obj);
	}
}
