package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

class SettingsActivity$12 implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	SettingsActivity$12(SettingsActivity settingsactivity) {
		activity = settingsactivity;
	}

	/**
	 * Clicks here do nothing.
	 */
	public void onClick(View view) {
	}
}
