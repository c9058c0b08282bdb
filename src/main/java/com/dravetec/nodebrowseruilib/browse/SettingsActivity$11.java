package com.dravetec.nodebrowseruilib.browse;

import android.view.View;

import com.google.android.gms.analytics.k;
import com.dravetec.nodebrowseruilib.StringResources;
import com.dravetec.nodebrowseruilib.util.OtherAppIntents;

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
			activity.tracker.a((new k()).a("Settings").b(activity.getString(StringResources.redchain)).a());
		} catch (Exception exception) {
			c.a.a.b(exception, "SettingsActivity Tracker fail");
		}
		activity.startActivity(OtherAppIntents.getRedChainIntent(false));
	}
}
