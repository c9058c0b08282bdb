/*
 * Binds the generic settings screen to the wiki provider singleton. The tracker and pro flag come
 * from the provider, a theme refresh re-runs the provider's initialize with this activity, and
 * onSettingsReady passes the activity to release.
 */
package com.dravetec.nodebrowsermediawikilib.activity;

import com.google.android.gms.analytics.Tracker;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowseruilib.browse.SettingsActivity;

public class WikiSettingsActivity extends SettingsActivity {

    @Override
    public Tracker createTracker() {
        return WikiDataProvider.getInstance().getAnalyticsTracker();
    }

    @Override
    public boolean isPro() {
        return WikiDataProvider.isPro();
    }

    @Override
    public void refreshTheme() {
        WikiDataProvider.getInstance().initialize(this);
    }

    @Override
    public void onSettingsReady() {
        WikiDataProvider.getInstance().release(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the inherited tracker field after the base onResume has run.
        tracker.setScreenName("WikiSettingsActivity");
    }
}
