/*
 * Lifecycle hooks for the article overlay row animation. While the overlay animates, the real
 * article content is hidden. When the animation ends or is cancelled, the overlay is hidden again
 * and its scale and layer type are reset.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ArticleRowAnimationListener extends AnimatorListenerAdapter {
	final NodeBrowseActivity activity;

	ArticleRowAnimationListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shared by end and cancel, so an interrupted animation leaves the same resting state as a
	 * finished one.
	 */
	protected void resetViews() {
		activity.articleAnimationRow.setVisibility(View.GONE);
		activity.articleAnimationRow.setLayerType(View.LAYER_TYPE_NONE, null);
		activity.articleAnimationRow.setScaleX(1.0F);
		activity.articleAnimationRow.setScaleY(1.0F);
		activity.articleHolder.contentView.setAlpha(1.0F);
	}

	public void onAnimationCancel(Animator animator) {
		super.onAnimationCancel(animator);
		resetViews();
	}

	public void onAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
		resetViews();
	}

	public void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		// Alpha 0 hides the content while keeping its layout space, unlike GONE.
		activity.articleHolder.contentView.setAlpha(0.0F);
	}
}
