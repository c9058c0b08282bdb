package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;

class NodeBrowseActivity$8
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;

	NodeBrowseActivity$8(NodeBrowseActivity nodebrowseactivity)
	{
		activity = nodebrowseactivity;
	}

	/**
	 * Tints the status bar with each animated color.
	 */
	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		activity.tintStatusBar(((Integer)valueanimator.getAnimatedValue()).intValue());
	}
}
