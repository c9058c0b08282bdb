package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

class NodeBrowseActivity$2 implements android.animation.ValueAnimator.AnimatorUpdateListener {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$2(NodeBrowseActivity nodebrowseactivity) {
		activity = nodebrowseactivity;
	}

	/**
	 * The same animated color is applied to each background that exists and to the status bar;
	 * each background must be a ColorDrawable or the cast throws.
	 */
	public void onAnimationUpdate(ValueAnimator valueanimator) {
		if (activity.actionBarBackground != null)
			((ColorDrawable) activity.actionBarBackground).setColor(((Integer) valueanimator.getAnimatedValue()).intValue());
		if (activity.actionBarStackedBackground != null)
			((ColorDrawable) activity.actionBarStackedBackground).setColor(((Integer) valueanimator.getAnimatedValue()).intValue());
		if (activity.actionToolBarBackground != null)
			((ColorDrawable) activity.actionToolBarBackground).setColor(((Integer) valueanimator.getAnimatedValue()).intValue());
		activity.tintStatusBar(((Integer) valueanimator.getAnimatedValue()).intValue());
	}
}
