/*
 * Fills the generic pro-upsell dialog for search with a title, a blurb, the provider's root colour
 * and the search promo URI. It reports the dialog's start and any Go Pro click to analytics. A Go
 * Pro click re-initializes the provider with the host activity and then closes the dialog.
 */
package com.dravetec.nodebrowsermediawikilib.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dravetec.nodebrowseruilib.browse2.ProFeatureFragment;
import com.dravetec.nodebrowsermediawikilib.Strings;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import util.log.AppLog;

public class ProFeatureSearchFragment extends ProFeatureFragment {


    /**
     * Assigned in onCreate, then used by onResume and onGoProClicked.
     */
    private Tracker analyticsTracker;

    @Override
    public String getTitle() {
        return getString(Strings.pro_feature_search_title);
    }

    @Override
    public int getBackgroundColor() {
        // The same value the browse activity uses for its default bar colour.
        return WikiDataProvider.getInstance().getRootColor();
    }

    @Override
    public String getExplanation() {
        return getString(Strings.pro_feature_search_blurb);
    }

    @Override
    public void onGoProClicked() {
        try {
            // A failed send is only logged, so the provider is still re-initialized and the dialog
            // dismissed.
            analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Pro Feature Fragment").setAction("Search").setLabel("Go Pro Clicked").build());
        } catch (Exception e) {
            AppLog.error(e, "FragmentProFeatureSearch Tracker fail");
        }
        // Re-initializes the provider with getActivity() before dismiss() is called, as in the pin screen.
        WikiDataProvider.getInstance().initialize(getActivity());
        dismiss();
    }

    @Override
    public Uri getVideoUri() {
        // Comes from the provider's search promo URI, unlike the pin screen, which uses the pin
        // URI.
        return WikiDataProvider.getInstance().getSearchProUri();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is first assigned here; onResume() and onGoProClicked() use it without a null
        // check.
        analyticsTracker = WikiDataProvider.getInstance().getAnalyticsTracker();
        try {
            // Reports each creation of the dialog, including re-creation after a configuration
            // change.
            analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Pro Feature Fragment").setAction("Search").setLabel("Start").build());
        } catch (Exception e) {
            AppLog.error(e, "FragmentProFeatureSearch Tracker fail");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the screen name is reported again whenever the dialog returns to
        // the foreground.
        analyticsTracker.setScreenName("FragmentProFeatureSearch");
    }
}
