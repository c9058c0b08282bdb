package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.Node;

class NodeBrowseActivity$13 extends AnimatorListenerAdapter {
	
	final NodeBrowseActivity activity;
	final BranchNode node;

	NodeBrowseActivity$13(NodeBrowseActivity nodebrowseactivity, BranchNode branchnode) {
		super();
		activity = nodebrowseactivity;
		node = branchnode;
	}
	
	/**
	 * The bar takes the node's color at the start of the animation, not at its end.
	 */
	public void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		activity.setBarColor(activity.getNodeColor((Node) node));
	}
}
