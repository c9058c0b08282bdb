/*
 * Holds the app-wide wiki backend as one static instance set by setInstance. A subclass supplies
 * colours, the root category, pro state, the tracker and promo URIs. This base class builds the
 * HTTP service from the API URL and keeps the pinned node index. The three query methods all go
 * through queryWiki, which merges extra properties and continuation flags into one option map and
 * dispatches on a numeric query type. The static helpers call getInstance() without a check, so
 * setInstance must run before any of them.
 */
package com.dravetec.nodebrowsermediawikilib.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.analytics.Tracker;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiRootCategory;
import com.dravetec.nodebrowsermediawikilib.network.WikipediaService;
import com.dravetec.nodebrowsermediawikilib.network.WikipediaServiceFactory;
import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodebrowseruilib.data.PinnedNodeIndex;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Provides the wiki service, the pinned node index and the app specific settings of a wiki app
 */
public abstract class WikiDataProvider {
    private Context appContext;
    private PinnedNodeIndex uiDataSource;
    private WikipediaService wikipediaService;
    public final String apiUrl;

    /**
     * Null until setInstance is called.
     */
    private static WikiDataProvider instance;

    public static WikiDataProvider getInstance() {
        return instance;
    }

    public static void setInstance(WikiDataProvider instance) {
        WikiDataProvider.instance = instance;
    }

    public static PinnedNodeIndex getUiDataSource() {
        return getInstance().readUiDataSource();
    }

    public static boolean isPro() {
        return getInstance().isProUnlocked();
    }

    public abstract int getRootColor();

    public abstract NodeWikiRootCategory getRootCategory();

    public abstract boolean isProUnlocked();

    public abstract void initialize(Context c);

    public abstract void release(Context c);

    public abstract Uri getSearchProUri();

    public abstract Uri getPinProUri();

    public abstract Tracker getAnalyticsTracker();


    public WikiDataProvider(Context c, String apiUrl, PinnedNodeIndex pinnedNodeIndex) {
        appContext = c.getApplicationContext();
        this.apiUrl = apiUrl;
        // The service is created once here and reused for every query.
        wikipediaService = WikipediaServiceFactory.createService(appContext, apiUrl, 30l);
        uiDataSource = pinnedNodeIndex;
    }

    private PinnedNodeIndex readUiDataSource() {
        return uiDataSource;
    }

    protected Context getContext() {
        return appContext;
    }

    public Observable<WikiQueryResult> queryById(String id, String cmType, Map<String, String> props, Map<String, String> continueFlags) {
        return queryWiki(1, id, cmType, props, continueFlags);
    }

    public Observable<WikiQueryResult> queryCategory(String name, String cmType, Map<String, String> props, Map<String, String> continueFlags) {
        // The name is normalised before prefixing. For example, "  ancient   History " becomes
        // "Category:Ancient_history".
        return queryWiki(2, "Category:" + toPageTitle(name), cmType, props, continueFlags);
    }

    public Observable<WikiQueryResult> querySearch(String term, Map<String, String> props, Map<String, String> continueFlags) {
        // Search passes no cmType, and the service method for type 3 does not take one.
        return queryWiki(3, term, null, props, continueFlags);
    }

    /**
     * Query type 1 looks up by id, 2 by name and 3 by search. Any other value gives an empty
     * Observable.
     */
    private Observable<WikiQueryResult> queryWiki(int queryType, String term, String cmType, Map<String, String> props, Map<String, String> continueFlags) {
        WikipediaService wps = wikipediaService;

        Map<String, String> options = new HashMap<>();
        // Properties are copied first, so a continuation flag with the same key overrides a
        // property.
        if (props != null && !props.isEmpty()) {
            for (String k : props.keySet()) {
                options.put(k, props.get(k));
            }
        }

        // Only a null continueFlags adds the continue key. A non-null empty map adds nothing.
        if (continueFlags != null) {
            for (String k : continueFlags.keySet()) {
                options.put(k, continueFlags.get(k));
            }
        } else {
            options.put("continue", "");
        }

        // A null or empty term returns an empty Observable and makes no service call.
        // queryCategory never reaches this case because of its prefix.
        if (!TextUtils.isEmpty(term)) {
            Observable<WikiQueryResult> results;
            if (queryType == 1) {
                results = wps.queryWikipediaById(term, cmType, options);
            } else if (queryType == 2) {
                results = wps.queryWikipediaByName(term, cmType, options);
            } else if (queryType == 3) {
                results = wps.queryWikipediaBySearch(term, options);
            } else {
                results = Observable.empty();
            }
            return results;
        } else {
            return Observable.empty();
        }
    }

    /**
     * Trims and lowercases, replaces each whitespace run with one underscore, then uppercases the
     * first character. For example, "  New   YORK " gives "new   york", then "new_york", then
     * "New_york". Blank input gives an empty string, and null throws.
     */
    private String toPageTitle(String in) {
        //trim, lowercase
        String out = in.trim().toLowerCase();
        if (out.length() > 0) {
            //first space out word with underscores
            out = out.replaceAll("\\s+", "_");
            //then trim
            out = out.trim();
            //then capitalize first letter
            out = out.substring(0, 1).toUpperCase() + out.substring(1);
            return out;
        } else {
            return "";
        }
    }
}
