package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

import com.google.android.gms.analytics.k;
import com.dravetec.nodebrowseruilib.StringResources;

class SettingsActivity$1 implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	SettingsActivity$1(SettingsActivity settingsactivity) {
		activity = settingsactivity;
	}

	/**
	 * A tracking failure is only logged, so the theme refresh still runs.
	 */
	public void onClick(View view) {
		try {
			activity.tracker.a((new k()).a("Settings").b(activity.getString(StringResources.go_pro)).a());
		} catch (Exception exception) {
			c.a.a.b(exception, "SettingsActivity Tracker fail");
		}
		activity.refreshTheme();
	}
}
