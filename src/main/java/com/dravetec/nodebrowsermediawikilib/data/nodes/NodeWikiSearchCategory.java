/*
 * Provides a search node whose results come from WikiDataProvider.querySearch. The stream of query
 * strings drives everything: repeats are dropped, each new string replaces the search still
 * running for the previous one, and each result list is paired with a fresh SearchPagingInfo. An
 * empty query answers at once with an empty list instead of calling the provider.
 */
package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.Strings;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodebrowseruilib.data.SearchNode;
import com.dravetec.nodebrowseruilib.data.SearchPagingInfo;
import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Func1;

/**
 * A Node to represent the Search category in Wikipedia
 */
public class NodeWikiSearchCategory<T extends SearchPagingInfo> extends SearchNode<T> {

    public NodeWikiSearchCategory() {
        // Empty title; the Parcel constructor runs this before its state is read.
        super("");
    }

    public NodeWikiSearchCategory(Context context) {
        super(context.getString(Strings.search));
    }

    @Override
    public rx.Observable<Pair<T, List<? extends Node>>> loadSearchResults(rx.Observable<String> stringObservable, rx.Observable<T> pagingInfoObservable) {
        // distinctUntilChanged drops a repeat of the last string, and switchMap unsubscribes from
        // the older search when a new string arrives; e.g. "a", "a", "ab" starts two searches, and
        // the first is dropped if "ab" comes before it finishes. The paging observable is not read
        // here.
        return stringObservable.distinctUntilChanged().switchMap(new SearchQuery(this));
    }

    protected NodeWikiSearchCategory(Parcel in) {
        // The no-argument constructor runs first so the title is set before the parcelled state is
        // applied.
        this();
        ParcelJson.readJsonFromParcel(in, this);
    }

    public static final Parcelable.Creator<NodeWikiSearchCategory> CREATOR = new SearchCategoryCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelJson.writeJsonToParcel(dest, this, flags);
    }

    /**
     * Maps a query string to the observable of its result pair.
     */
    static class SearchQuery implements
            Func1 {
        SearchQuery(NodeWikiSearchCategory owner) {
            this.owner = owner;
        }

        @Override
        public Object call(Object obj) {
            return search((String) obj);
        }

        public rx.Observable search(String query) {
            HashMap<String, String> continueArgs = new HashMap<String, String>();
            // The lone "continue" marker requests the first page of results.
            continueArgs.put("continue", "");
            if (TextUtils.isEmpty(query))
                return rx.Observable.just(new Pair(new SearchPagingInfo(), new ArrayList()));
            else
                return WikiDataProvider.getInstance().querySearch(query, new HashMap(), continueArgs).flatMap(new SearchResultPage(this));
        }

        final NodeWikiSearchCategory owner;
    }

    static class SearchResultPage implements
            Func1 {
        SearchResultPage(SearchQuery owner) {
            this.owner = owner;
        }

        @Override
        public Object call(Object obj) {
            return mapResults((WikiQueryResult) obj);
        }

        public rx.Observable mapResults(WikiQueryResult wikiQueryResult) {
            // Each page gets a new SearchPagingInfo; the result's own continue parameters are not
            // passed on.
            return rx.Observable.just(new Pair<SearchPagingInfo, List<? extends Node>>(new SearchPagingInfo(), wikiQueryResult.getNodes()));
        }

        final SearchQuery owner;
    }

    /**
     * Parcel creator that builds search nodes through the protected Parcel constructor.
     */
    static final class SearchCategoryCreator implements
            Parcelable.Creator<NodeWikiSearchCategory> {
        @Override
        public NodeWikiSearchCategory createFromParcel(Parcel in) {
            return readSearchCategory(in);
        }

        @Override
        public NodeWikiSearchCategory[] newArray(int size) {
            return createSearchCategoryArray(size);
        }

        public NodeWikiSearchCategory readSearchCategory(Parcel in) {
            return new NodeWikiSearchCategory(in);
        }

        public NodeWikiSearchCategory[] createSearchCategoryArray(int size) {
            return new NodeWikiSearchCategory[size];
        }
    }
}
