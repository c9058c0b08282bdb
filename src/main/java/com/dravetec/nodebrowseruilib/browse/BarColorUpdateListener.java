/*
 * Sets the action bar, stacked bar and toolbar backgrounds, plus the status bar, to the animator's
 * current colour on every frame.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

class BarColorUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
	final NodeBrowseActivity activity;

	BarColorUpdateListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public void onAnimationUpdate(ValueAnimator valueanimator) {
		// Each background may be null and is skipped if so. A background that is set must be a
		// ColorDrawable, or the cast throws.
		if (activity.actionBarBackground != null)
			((ColorDrawable) activity.actionBarBackground).setColor((int) valueanimator.getAnimatedValue());
		if (activity.actionBarStackedBackground != null)
			((ColorDrawable) activity.actionBarStackedBackground).setColor((int) valueanimator.getAnimatedValue());
		if (activity.actionToolBarBackground != null)
			((ColorDrawable) activity.actionToolBarBackground).setColor((int) valueanimator.getAnimatedValue());
		// The status bar is tinted on every frame, so it moves in step with the bars.
		activity.tintStatusBar((int) valueanimator.getAnimatedValue());
	}
}
