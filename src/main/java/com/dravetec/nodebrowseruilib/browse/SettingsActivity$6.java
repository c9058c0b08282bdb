package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

import com.google.android.gms.analytics.k;
import com.dravetec.nodebrowseruilib.StringResources;

class SettingsActivity$6 implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	SettingsActivity$6(SettingsActivity settingsactivity) {
		activity = settingsactivity;
	}

	/**
	 * A tracking failure is only logged, so onSettingsReady still runs.
	 */
	public void onClick(View view) {
		try {
			activity.tracker.a((new k()).a("Settings").b(activity.getString(StringResources.rate_us)).a());
		} catch (Exception exception) {
			c.a.a.b(exception, "SettingsActivity Tracker fail");
		}
		activity.onSettingsReady();
	}
}
