package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;
import android.graphics.Rect;

class NodeBrowseActivity$4
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;
	final Rect fromRect;
	final Rect toRect;
	final float scaleXDelta;
	final float scaleYDelta;

	/**
	 * The constructor's third argument is stored as the Y delta and the fourth as the X delta.
	 */
	NodeBrowseActivity$4(NodeBrowseActivity nodebrowseactivity, Rect rect, Rect rect1, float f, float f1)
	{
		activity = nodebrowseactivity;
		fromRect = rect;
		toRect = rect1;
		scaleYDelta = f;
		scaleXDelta = f1;
	}

	/**
	 * Moves the row by the offset between the two rects times the fraction; e.g. tops 300 and 100
	 * at fraction 0.5 give translation 100.
	 */
	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
		activity.articleAnimationRow.setTranslationY((float)(fromRect.top - toRect.top) * f);
		activity.articleAnimationRow.setTranslationX((float)(fromRect.left - toRect.left) * f);
		activity.articleAnimationRow.setScaleY(1.0F + scaleYDelta * f);
		activity.articleAnimationRow.setScaleX(1.0F + scaleXDelta * f);
	}
}
