/*
 * Registers this app's data provider as the shared WikiDataProvider instance as soon as the
 * process starts.
 */
package com.dravetec.nodebrowsermediawikilib.app;

import android.app.Application;

import com.dravetec.nodebrowsermediawikilib.data.CategoryBrowserDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;

public class CategoryBrowserApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate(), so any component that reads WikiDataProvider.getInstance()
        // later finds this provider.
        WikiDataProvider.setInstance(new CategoryBrowserDataProvider(this));
    }
}
