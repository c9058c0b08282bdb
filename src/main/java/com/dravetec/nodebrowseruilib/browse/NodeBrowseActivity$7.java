package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;
import android.graphics.Rect;

class NodeBrowseActivity$7
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;
	final Rect rect;

	NodeBrowseActivity$7(NodeBrowseActivity nodebrowseactivity, Rect rect1)
	{
		activity = nodebrowseactivity;
		rect = rect1;
	}

	/**
	 * Moves the row toward the origin; at fraction 1 the translation equals minus the rect's left
	 * and top, e.g. -40 and -200.
	 */
	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
		activity.categoryAnimationRow.setTranslationY((float)(-rect.top) * f);
		activity.categoryAnimationRow.setTranslationX((float)(-rect.left) * f);
	}
}
