package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.dravetec.nodebrowseruilib.StringResources;
import util.log.AppLog;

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
			activity.tracker.send((new HitBuilders.EventBuilder()).setCategory("Settings").setAction(activity.getString(StringResources.rate_us)).build());
		} catch (Exception exception) {
			AppLog.error(exception, "SettingsActivity Tracker fail");
		}
		activity.onSettingsReady();
	}
}
