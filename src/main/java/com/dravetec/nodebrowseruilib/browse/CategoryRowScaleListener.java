/*
 * Scales the category overlay row on each axis, linearly from 1 to 1 plus that axis's delta as the
 * fraction goes from 0 to 1.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;

class CategoryRowScaleListener
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;
	final float scaleXDelta;
	final float scaleYDelta;

	/**
	 * Like ArticleRowMoveListener, the Y delta comes before the X delta. For example, scaleYDelta
	 * 1 at f 0.5 gives scaleY 1.5.
	 */
	CategoryRowScaleListener(NodeBrowseActivity activity, float scaleYDelta, float scaleXDelta)
	{
		this.activity = activity;
		this.scaleYDelta = scaleYDelta;
		this.scaleXDelta = scaleXDelta;
	}

	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		float f = (float) valueanimator.getAnimatedValue();
		activity.categoryAnimationRow.setScaleY(1.0F + scaleYDelta * f);
		activity.categoryAnimationRow.setScaleX(1.0F + scaleXDelta * f);
	}
}
