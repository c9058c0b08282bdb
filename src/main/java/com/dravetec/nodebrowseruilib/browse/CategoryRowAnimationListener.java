/*
 * Start, end and cancel hooks for the category overlay animation. On start, the toolbar title and
 * subtitle are hidden. On end or cancel, resetViews undoes the scale, alpha, color and visibility
 * changes made by the other category listeners.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.View;

class CategoryRowAnimationListener extends AnimatorListenerAdapter {
	final NodeBrowseActivity activity;

	CategoryRowAnimationListener(NodeBrowseActivity activity) {
		this.activity = activity;
	}

	// Puts the animated category row and the toolbar title back into their resting state.
	protected void resetViews() {
		activity.categoryAnimationRow.setVisibility(View.GONE);
		activity.categoryAnimationRow.setLayerType(View.LAYER_TYPE_NONE, null);
		activity.categoryAnimationRow.setScaleX(1.0F);
		activity.categoryAnimationRow.setScaleY(1.0F);
		activity.categoryAnimationRow.setAlpha(1.0F);
		activity.categoryHolder.contentView.setVisibility(View.VISIBLE);
		// White is the resting color, replacing whatever CategoryCardColorListener last applied.
		activity.categoryAnimationRow.setCardBackgroundColor(Color.WHITE);
		activity.toolbarTitle.setVisibility(View.VISIBLE);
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
		// The title uses INVISIBLE so it keeps its layout space. The subtitle uses GONE, and
		// resetViews does not show it again.
		activity.toolbarTitle.setVisibility(View.INVISIBLE);
		activity.toolbarSubtitle.setVisibility(View.GONE);
	}
}
