/*
 * Shifts the category overlay row up and left by the rect's top and left, scaled by the fraction.
 * For example, rect.top 200 at f 0.5 gives translationY -100.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;
import android.graphics.Rect;

class CategoryRowMoveListener
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;
	final Rect rect;

	CategoryRowMoveListener(NodeBrowseActivity activity, Rect rect)
	{
		this.activity = activity;
		this.rect = rect;
	}

	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		float f = (float) valueanimator.getAnimatedValue();
		activity.categoryAnimationRow.setTranslationY(-rect.top * f);
		activity.categoryAnimationRow.setTranslationX(-rect.left * f);
	}
}
