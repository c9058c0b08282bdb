package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;

class NodeBrowseActivity$9
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;
	final float scaleXDelta;
	final float scaleYDelta;

	/**
	 * The first float is the Y delta and the second the X delta.
	 */
	NodeBrowseActivity$9(NodeBrowseActivity nodebrowseactivity, float f, float f1)
	{
		activity = nodebrowseactivity;
		scaleYDelta = f;
		scaleXDelta = f1;
	}

	/**
	 * Scale grows linearly from 1; e.g. a delta of 0.5 at fraction 1 gives scale 1.5.
	 */
	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
		activity.categoryAnimationRow.setScaleY(1.0F + scaleYDelta * f);
		activity.categoryAnimationRow.setScaleX(1.0F + scaleXDelta * f);
	}
}
