/*
 * Per-frame update that moves and scales the article overlay row by the animated fraction f, which
 * is read as a float. At f 0 the row is unmoved and unscaled.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;
import android.graphics.Rect;

class ArticleRowMoveListener
	implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final NodeBrowseActivity activity;
	final Rect fromRect;
	final Rect toRect;
	final float scaleXDelta;
	final float scaleYDelta;

	/**
	 * The constructor takes the Y delta before the X delta.
	 */
	ArticleRowMoveListener(NodeBrowseActivity activity, Rect fromRect, Rect toRect, float scaleYDelta, float scaleXDelta)
	{
		this.activity = activity;
		this.fromRect = fromRect;
		this.toRect = toRect;
		this.scaleYDelta = scaleYDelta;
		this.scaleXDelta = scaleXDelta;
	}

	public void onAnimationUpdate(ValueAnimator valueanimator)
	{
		float f = (float) valueanimator.getAnimatedValue();
		// Translation is the from-minus-to offset times f. For example, fromRect.top 300,
		// toRect.top 100 and f 0.5 give translationY 100.
		activity.articleAnimationRow.setTranslationY((fromRect.top - toRect.top) * f);
		activity.articleAnimationRow.setTranslationX((fromRect.left - toRect.left) * f);
		// Scale runs linearly from 1 to 1 plus the delta. A delta of -0.5 at f 1 gives scale 0.5.
		activity.articleAnimationRow.setScaleY(1.0F + scaleYDelta * f);
		activity.articleAnimationRow.setScaleX(1.0F + scaleXDelta * f);
	}
}
