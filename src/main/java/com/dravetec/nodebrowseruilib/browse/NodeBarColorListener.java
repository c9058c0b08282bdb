/*
 * When its animation starts, sets the activity's bar color once to the color the activity computes
 * for the given branch node.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dravetec.nodelib.data.BranchNode;

class NodeBarColorListener extends AnimatorListenerAdapter {
	
	final NodeBrowseActivity activity;
	final BranchNode node;

	NodeBarColorListener(NodeBrowseActivity activity, BranchNode node) {
		this.activity = activity;
		this.node = node;
	}
	
	public void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		activity.setBarColor(activity.getNodeColor(node));
	}
}
