package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NodeBrowseActivity$3 extends AnimatorListenerAdapter {
	final NodeBrowseActivity activity;
	final int position;

	NodeBrowseActivity$3(NodeBrowseActivity nodebrowseactivity, int i) {
		super();
		activity = nodebrowseactivity;
		position = i;
	}

	/**
	 * At the end the bar and status bar are set to the captured value, which is used as a color.
	 */
	public void onAnimationEnd(Animator animator) {
		activity.setBarColor(position);
		activity.tintStatusBar(position);
	}
}
