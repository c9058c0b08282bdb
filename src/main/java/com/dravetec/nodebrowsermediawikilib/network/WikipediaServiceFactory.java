/*
 * Builds a WikipediaService by configuring a Retrofit RestAdapter with the given endpoint, full
 * request and response logging under the tag "NETWORK", and a Gson converter. The converter's Gson
 * instance registers WikiQueryTypeAdapter, so every WikiQueryResult response is parsed by that
 * adapter rather than by reflection.
 */
package com.dravetec.nodebrowsermediawikilib.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodebrowsermediawikilib.network.adapters.WikiQueryTypeAdapter;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class WikipediaServiceFactory {

    public static Gson createGson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(WikiQueryResult.class, new WikiQueryTypeAdapter())
                .create();
        return gson;
    }

    public static WikipediaService createService(Context context, String endpoint, Long timeoutSeconds) {

        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new AndroidLog("NETWORK"));

        Gson gson = createGson();
        if (gson != null) {
            builder.setConverter(new GsonConverter(gson));
        }

        try {
            OkHttpClient oc = new OkHttpClient();
            // A null timeoutSeconds fails when it is unboxed here. The catch below logs that
            // failure, and the builder then has no custom client set.
            oc.setReadTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder.setClient(new OkClient(oc));
        } catch (Exception e) {
            Log.e("WikipediaServiceFactory", "Exception setting client.", e);
        }

        RestAdapter restAdapter = builder.build();
        return restAdapter.create(WikipediaService.class);
    }
}
