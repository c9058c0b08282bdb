package com.dravetec.nodebrowseruilib.browse;

import android.animation.ValueAnimator;

class NodeBrowseActivity$11 implements android.animation.ValueAnimator.AnimatorUpdateListener {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$11(NodeBrowseActivity nodebrowseactivity) {
		activity = nodebrowseactivity;
	}

	/**
	 * Fades the category animation row out as the animated fraction rises, e.g. 0.25 gives alpha
	 * 0.75.
	 */
	public void onAnimationUpdate(ValueAnimator valueanimator) {
		float f = ((Float) valueanimator.getAnimatedValue()).floatValue();
		activity.categoryAnimationRow.setAlpha(1.0F - f);
	}
}
