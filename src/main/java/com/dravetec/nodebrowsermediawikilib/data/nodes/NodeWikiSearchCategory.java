package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.Strings;
import com.dravetec.nodebrowseruilib.data.SearchNode;
import com.dravetec.nodebrowseruilib.data.SearchPagingInfo;
import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.Node;

import java.util.List;

/**
 * A Node to represent the Search category in Wikipedia
 */
public class NodeWikiSearchCategory<T extends SearchPagingInfo> extends SearchNode<T> {

    /**
     * Empty title; the parcel constructor relies on this before restoring state.
     */
    public NodeWikiSearchCategory() {
        super("");
    }

    public NodeWikiSearchCategory(Context context) {
        // Uses the localized search label as the title.
        super(context.getString(Strings.search));
    }

    @Override
    public rx.Observable<Pair<T, List<? extends Node>>> loadSearchResults(rx.Observable<String> stringObservable, rx.Observable<T> pagingInfoObservable) {
        // Only the query strings drive the search; the paging observable is not used, so results
        // are never paged.
        return stringObservable.distinctUntilChanged().switchMap(new NodeWikiSearchCategory$1(this));
    }

    protected NodeWikiSearchCategory(Parcel in) {
        // Initializes the parent before JSON state is applied over it.
        this();
        ParcelJson.readJsonFromParcel(in, this);
    }

    public static final Parcelable.Creator<NodeWikiSearchCategory> CREATOR = new NodeWikiSearchCategory$2();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelJson.writeJsonToParcel(dest, this, flags);
    }
}
