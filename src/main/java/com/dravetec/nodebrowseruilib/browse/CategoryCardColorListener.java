/*
 * Copies each animated value onto the category overlay card's background color. The animator must
 * produce int colors because the value is cast to int.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;

class CategoryCardColorListener
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;

	CategoryCardColorListener(NodeBrowseActivity activity)
	{
		this.activity = activity;
	}

	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		activity.categoryAnimationRow.setCardBackgroundColor((int) valueanimator.getAnimatedValue());
	}
}
