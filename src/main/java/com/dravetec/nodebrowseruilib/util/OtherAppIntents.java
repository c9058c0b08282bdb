package com.dravetec.nodebrowseruilib.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Store listings of the developer's other apps, as the settings screen opens them: the market
 * link, or with web true the store's web page.
 */
public final class OtherAppIntents {
    private OtherAppIntents() {
    }

    public static Intent getBaconMasherIntent(boolean web) {
        return storeIntent("com.example.baconmasher2", web);
    }

    public static Intent getWikiCatIntent(boolean web) {
        return storeIntent("com.example.wikicat", web);
    }

    public static Intent getFileCatIntent(boolean web) {
        return storeIntent("com.example.filecat", web);
    }

    public static Intent getRedChainIntent(boolean web) {
        return storeIntent("com.example.redchain", web);
    }

    private static Intent storeIntent(String packageName, boolean web) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // market: opens the store app, which may not be installed; the web form opens in a
        // browser. The package name is appended as it is.
        intent.setData(Uri.parse((web ? "http://play.google.com/store/apps/details?id=" : "market://details?id=") + packageName));
        // Opens the listing as its own document in recents, with a new task on every call rather
        // than one reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }
}
