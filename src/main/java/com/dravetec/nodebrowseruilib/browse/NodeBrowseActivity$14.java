package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NodeBrowseActivity$14 extends AnimatorListenerAdapter {
	final NodeBrowseActivity activity;

	NodeBrowseActivity$14(NodeBrowseActivity nodebrowseactivity) {
		super();
		activity = nodebrowseactivity;
	}

	// Puts the animated category row and the toolbar title back into their resting state.
	protected void resetViews() {
		activity.categoryAnimationRow.setVisibility(8);
		activity.categoryAnimationRow.setLayerType(0, null);
		activity.categoryAnimationRow.setScaleX(1.0F);
		activity.categoryAnimationRow.setScaleY(1.0F);
		activity.categoryAnimationRow.setAlpha(1.0F);
		activity.categoryHolder.contentView.setVisibility(0);
		activity.categoryAnimationRow.setCardBackgroundColor(0xffffffff);
		activity.toolbarTitle.setVisibility(0);
	}

	public void onAnimationCancel(Animator animator) {
		super.onAnimationCancel(animator);
		resetViews();
	}

	public void onAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
		resetViews();
	}

	/**
	 * The title is made invisible rather than gone so its layout space is kept while the row
	 * animates.
	 */
	public void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		activity.toolbarTitle.setVisibility(4);
		activity.toolbarSubtitle.setVisibility(8);
	}
}
