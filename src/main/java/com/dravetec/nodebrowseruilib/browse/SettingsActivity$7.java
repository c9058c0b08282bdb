package com.dravetec.nodebrowseruilib.browse;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.dravetec.nodebrowseruilib.StringResources;
import util.log.AppLog;

class SettingsActivity$7 implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	SettingsActivity$7(SettingsActivity settingsactivity) {
		activity = settingsactivity;
	}

	public void onClick(View view) {
		try {
			activity.tracker.send((new HitBuilders.EventBuilder()).setCategory("Settings").setAction(activity.getString(StringResources.contact_the_developer)).build());
		} catch (Exception exception) {
			AppLog.error(exception, "SettingsActivity Tracker fail");
		}
		Intent intent = new Intent("android.intent.action.SEND");
		intent.setType("*/*");
		// Mail apps read the recipients of EXTRA_EMAIL as a String array.
		intent.putExtra("android.intent.extra.EMAIL", new String[] { activity.getString(StringResources.contact_email_addr_template, new Object[] { activity.getString(StringResources.app_name) }) });
		// Starts the intent only when some app can take it, which avoids an exception when none
		// can.
		if (intent.resolveActivity(activity.getPackageManager()) != null)
			activity.startActivity(intent);
	}
}
