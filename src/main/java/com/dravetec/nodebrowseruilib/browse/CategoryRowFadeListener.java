/*
 * Fades the category overlay row out as the fraction rises. Alpha is 1 minus f, so f 0.25 gives
 * 0.75 and f 1 gives 0.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;

class CategoryRowFadeListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
	final NodeBrowseActivity activity;

	CategoryRowFadeListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public void onAnimationUpdate(ValueAnimator valueanimator) {
		float f = (float) valueanimator.getAnimatedValue();
		activity.categoryAnimationRow.setAlpha(1.0F - f);
	}
}
