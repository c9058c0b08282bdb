package com.dravetec.nodebrowsermediawikilib.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dravetec.nodebrowseruilib.browse2.ProFeatureFragment;
import com.dravetec.nodebrowsermediawikilib.Strings;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import util.log.AppLog;

/**
 * Screen that advertises pinning as a pro feature; title, blurb, video and bar color come from the
 * current WikiDataProvider instance.
 */
public class ProFeaturePinFragment extends ProFeatureFragment {


    private Tracker analyticsTracker;

    @Override
    public String getTitle() {
        return getString(Strings.pro_feature_pinning_title);
    }

    @Override
    public int getBackgroundColor() {
        // The provider's root color, the same value the browse activity uses for its default bar
        // color.
        return WikiDataProvider.getInstance().getRootColor();
    }

    @Override
    public String getExplanation() {
        return getString(Strings.pro_feature_pinning_blurb);
    }

    @Override
    public void onGoProClicked() {
        // Analytics failures are logged and swallowed so the upgrade flow below still runs.
        try {
            analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Pro Feature Fragment").setAction("Pin").setLabel("Go Pro Clicked").build());
        } catch (Exception e) {
            AppLog.error(e, "FragmentProFeaturePin Tracker fail");
        }
        // Re-initializes the provider with getActivity() before dismiss() is called.
        WikiDataProvider.getInstance().initialize(getActivity());
        dismiss();
    }

    @Override
    public Uri getVideoUri() {
        return WikiDataProvider.getInstance().getPinProUri();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is first assigned here; onResume() and onGoProClicked() dereference it, so they
        // rely on this having run.
        analyticsTracker = WikiDataProvider.getInstance().getAnalyticsTracker();
        try {
            analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Pro Feature Fragment").setAction("Pin").setLabel("Start").build());
        } catch (Exception e) {
            AppLog.error(e, "FragmentProFeaturePin Tracker fail");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No try/catch here, unlike the send calls, so a null tracker would throw.
        analyticsTracker.setScreenName("FragmentProFeaturePin");
    }
}
