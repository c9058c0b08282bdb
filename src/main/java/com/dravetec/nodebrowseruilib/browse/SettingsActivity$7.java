package com.dravetec.nodebrowseruilib.browse;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.k;
import com.dravetec.nodebrowseruilib.StringResources;

class SettingsActivity$7 implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	SettingsActivity$7(SettingsActivity settingsactivity) {
		activity = settingsactivity;
	}

	public void onClick(View view) {
		try {
			activity.tracker.a((new k()).a("Settings").b(activity.getString(StringResources.contact_the_developer)).a());
		} catch (Exception exception) {
			c.a.a.b(exception, "SettingsActivity Tracker fail");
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
