package com.dravetec.nodebrowseruilib.browse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.dravetec.nodebrowseruilib.StringResources;
import util.log.AppLog;

class SettingsActivity$3 implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	SettingsActivity$3(SettingsActivity settingsactivity) {
		activity = settingsactivity;
	}

	/**
	 * A tracking failure is only logged; the library's URL then opens in a view intent.
	 */
	public void onClick(View view) {
		try {
			activity.tracker.send((new HitBuilders.EventBuilder()).setCategory(activity.getString(StringResources.acknowledgements)).setAction(activity.getString(StringResources.javatuples)).build());
		} catch (Exception exception) {
			AppLog.error(exception, "SettingsActivity Tracker fail");
		}
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(activity.getString(StringResources.javatuples_url)));
		activity.startActivity(intent);
	}
}
