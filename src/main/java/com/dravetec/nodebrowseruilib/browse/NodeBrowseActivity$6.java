package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;

class NodeBrowseActivity$6
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;

	NodeBrowseActivity$6(NodeBrowseActivity nodebrowseactivity)
	{
		activity = nodebrowseactivity;
	}

	/**
	 * Animates the category card background through the interpolated color values.
	 */
	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		activity.categoryAnimationRow.setCardBackgroundColor(((Integer)valueanimator.getAnimatedValue()).intValue());
	}
}
