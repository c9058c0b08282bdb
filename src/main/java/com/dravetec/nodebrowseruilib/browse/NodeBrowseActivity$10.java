package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NodeBrowseActivity$10 extends AnimatorListenerAdapter {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$10(NodeBrowseActivity nodebrowseactivity) {
		super();
		activity = nodebrowseactivity;
	}

	/**
	 * Hides the real category content as soon as the animation starts, so only the animated copy
	 * is seen.
	 */
	public void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		activity.categoryHolder.contentView.setVisibility(8);
	}
	
}
