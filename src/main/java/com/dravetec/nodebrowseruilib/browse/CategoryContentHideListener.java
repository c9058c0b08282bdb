/*
 * Hides the real category content the moment the animation starts.
 * CategoryRowAnimationListener.resetViews shows it again when the animation ends or is cancelled.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CategoryContentHideListener extends AnimatorListenerAdapter {
	final NodeBrowseActivity activity;

	CategoryContentHideListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	public void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		activity.categoryHolder.contentView.setVisibility(View.GONE);
	}
	
}
