/*
 * Passes each animated value to the activity's tintStatusBar. The animator must produce int values
 * because of the cast.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;

class StatusBarTintListener
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;

	StatusBarTintListener(NodeBrowseActivity activity)
	{
		this.activity = activity;
	}

	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		activity.tintStatusBar((int) valueanimator.getAnimatedValue());
	}
}
