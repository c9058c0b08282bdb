package com.dravetec.nodebrowseruilib.data;

import android.util.Pair;

import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.Node;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A branch whose children are the results of a search. The query is a stream: every setQuery
 * reaches the loads already running, and a new load starts from the current query.
 */
public abstract class SearchNode<T extends SearchPagingInfo> extends BranchNode<T> {

    /**
     * Starts at "" so a load subscribed before any setQuery still gets a query, and each new
     * subscriber gets the latest query at once.
     */
    private final BehaviorSubject<String> querySubject = BehaviorSubject.create("");

    public SearchNode(String title) {
        super(title);
    }

    public String getQuery() {
        return querySubject.getValue();
    }

    public void setQuery(String query) {
        // Null is stored as "", so getQuery and toJson never see null.
        querySubject.onNext(query == null ? "" : query);
    }

    /**
     * @param queries the current query, then each new one
     * @param paging  the pages asked for
     * @return each result paired with its paging info
     */
    public abstract Observable<Pair<T, List<? extends Node>>> loadSearchResults(Observable<String> queries, Observable<T> paging);

    @Override
    public Observable<Pair<T, List<? extends Node>>> loadChildren(Observable<T> paging) {
        // Every load subscribes to the same subject, so a setQuery made while it runs reaches it
        // too.
        return loadSearchResults(querySubject.asObservable(), paging);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getPagingInfo() {
        // Always a fresh plain SearchPagingInfo, whatever T is; the cast is not checked here.
        return (T) new SearchPagingInfo();
    }

    /**
     * Orders by title; anything that is not a node ranks lower.
     */
    @Override
    public int compareTo(Object another) {
        // String.compareTo is case-sensitive: "Zoo" sorts before "apple". Returning 1 puts this
        // node after anything that is not a node.
        return another instanceof Node ? getTitle().toString().compareTo(((Node) another).getTitle().toString()) : 1;
    }

    @Override
    public JSONObject toJson(JSONObject properties) throws JSONException {
        super.toJson(properties);
        // fromJson reads the same literal key, so change both together.
        properties.put("JSON_KEY_QUERY", getQuery());
        return properties;
    }

    @Override
    public void fromJson(JSONObject properties) {
        super.fromJson(properties);
        // A missing key gives "", the same as a query never set.
        setQuery(properties.optString("JSON_KEY_QUERY", ""));
    }
}
