package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.dravetec.nodebrowseruilib.StringResources;
import com.dravetec.nodebrowseruilib.util.OtherAppIntents;
import util.log.AppLog;

class SettingsActivity$11 implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	SettingsActivity$11(SettingsActivity settingsactivity) {
		activity = settingsactivity;
	}

	/**
	 * A tracking failure is only logged, so the other app's intent still starts.
	 */
	public void onClick(View view) {
		try {
			activity.tracker.send((new HitBuilders.EventBuilder()).setCategory("Settings").setAction(activity.getString(StringResources.redchain)).build());
		} catch (Exception exception) {
			AppLog.error(exception, "SettingsActivity Tracker fail");
		}
		activity.startActivity(OtherAppIntents.getRedChainIntent(false));
	}
}
