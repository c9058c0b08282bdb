/*
 * Provides the wiki app's data: the root category, the root colour, the pro-only raw resource URIs
 * and an analytics tracker. The constructor calls initialize, which looks up the pro package and
 * stores the result in a flag that isProUnlocked reads. The root category and the tracker are
 * built on first request under the provider's lock.
 */
package com.dravetec.nodebrowsermediawikilib.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.analytics.Tracker;
import com.dravetec.nodebrowsermediawikilib.ArrayValues;
import com.dravetec.nodebrowsermediawikilib.Strings;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiRootCategory;
import com.dravetec.nodebrowseruilib.ColorResources;
import com.dravetec.nodebrowseruilib.data.PinnedNodeIndex;

/**
 * The app's provider: the API url comes from the wiki_api_url setting, which the system property
 * wiki.api.url overrides. Pro is unlocked only while the pro edition (this package + "pro") is
 * installed.
 */
public class CategoryBrowserDataProvider extends WikiDataProvider {
    public static final String API_URL_PROPERTY = "wiki.api.url";

    private NodeWikiRootCategory rootCategory;
    private Tracker tracker;
    private boolean proUnlocked;

    public CategoryBrowserDataProvider(Context c) {
        // apiUrl is static because no instance member can be used before super() returns; the pin
        // index gets its own JSON serializer for nodes.
        super(c, apiUrl(c), new PinnedNodeIndex(c, new NodeJsonSerializer(c)));
        // Pro state is fixed here, and it changes only when initialize is called again, for
        // example after the pro package is installed.
        initialize(c);
    }

    private static String apiUrl(Context c) {
        // The system property wins when it is set; otherwise the string resource gives the
        // default.
        return System.getProperty(API_URL_PROPERTY, c.getString(Strings.wiki_api_url));
    }

    @Override
    public int getRootColor() {
        return getContext().getResources().getColor(ColorResources.actionbar_default);
    }

    @Override
    public synchronized NodeWikiRootCategory getRootCategory() {
        // Built once and reused; the method is synchronized, so concurrent first calls still share
        // one instance.
        if (rootCategory == null) {
            rootCategory = new NodeWikiRootCategory(getContext(), getContext().getString(Strings.app_name),
                    getContext().getResources().getStringArray(ArrayValues.root_categories));
        }
        return rootCategory;
    }

    @Override
    public boolean isProUnlocked() {
        return proUnlocked;
    }

    @Override
    public void initialize(Context c) {
        try {
            // The lookup adds "pro" with no dot, so the package "com.example.app" is checked as
            // "com.example.apppro"; a missing package throws NameNotFoundException.
            c.getPackageManager().getPackageInfo(c.getPackageName() + "pro", 0);
            proUnlocked = true;
        } catch (PackageManager.NameNotFoundException e) {
            proUnlocked = false;
        }
    }

    @Override
    public void release(Context c) {
    }

    @Override
    public Uri getSearchProUri() {
        return rawUri("pro_search");
    }

    @Override
    public Uri getPinProUri() {
        return rawUri("pro_pin");
    }

    private Uri rawUri(String name) {
        return Uri.parse("android.resource://" + getContext().getPackageName() + "/raw/" + name);
    }

    @Override
    public synchronized Tracker getAnalyticsTracker() {
        // Built on first use, then the same tracker is returned on every call.
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
