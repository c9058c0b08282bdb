/*
 * Declares Retrofit GET calls against the MediaWiki api.php endpoint that return RxJava
 * Observables of WikiQueryResult. Each call combines fixed query-string parameters with caller
 * values, and the QueryMap carries extra parameters such as the continue values from an earlier
 * result.
 */
package com.dravetec.nodebrowsermediawikilib.network;

import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface WikipediaService {

    @GET("/w/api.php?action=query&list=categorymembers&format=json&cmlimit=20")
    public rx.Observable<WikiQueryResult> queryWikipediaById(@Query("cmpageid") String id, @Query("cmtype") String type, @QueryMap Map<String, String> params);

    @GET("/w/api.php?action=query&list=categorymembers&format=json&cmlimit=20")
    public rx.Observable<WikiQueryResult> queryWikipediaByName(@Query("cmtitle") String name, @Query("cmtype") String type, @QueryMap Map<String, String> params);

    /**
     * Unlike the two category-member calls, this one uses a search generator, so the response
     * lists matches under "pages" rather than "categorymembers".
     */
    @GET("/w/api.php?action=query&generator=search&format=json&gsrlimit=20&gsrnamespace=14")
    public rx.Observable<WikiQueryResult> queryWikipediaBySearch(@Query("gsrsearch") String search, @QueryMap Map<String, String> params);

}
