package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.dravetec.nodebrowseruilib.StringResources;
import util.log.AppLog;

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
			activity.tracker.send((new HitBuilders.EventBuilder()).setCategory("Settings").setAction(activity.getString(StringResources.go_pro)).build());
		} catch (Exception exception) {
			AppLog.error(exception, "SettingsActivity Tracker fail");
		}
		activity.refreshTheme();
	}
}
