package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Android also calls onAnimationEnd after a cancel. So a cancelled run still ends on the captured
 * color.
 */
class BarColorEndListener extends AnimatorListenerAdapter {
	final NodeBrowseActivity activity;
	final int color;

	BarColorEndListener(NodeBrowseActivity activity, int color) {
		this.activity = activity;
		this.color = color;
	}

	/**
	 * At the end the bar and status bar are set to the captured color.
	 */
	public void onAnimationEnd(Animator animator) {
		activity.setBarColor(color);
		activity.tintStatusBar(color);
	}
}
