package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.text.TextUtils;
import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowseruilib.data.SearchPagingInfo;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Func1;

/**
 * Runs one search for one query string.
 */
class NodeWikiSearchCategory$1 implements
        Func1 {
    NodeWikiSearchCategory$1(NodeWikiSearchCategory owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object obj) {
        return search((String) obj);
    }

    public rx.Observable search(String s) {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        // An empty "continue" argument asks for the first page of results.
        hashmap.put("continue", "");
        // An empty or null query gives an empty list without a network call.
        if (TextUtils.isEmpty(s))
            return rx.Observable.just(new Pair(new SearchPagingInfo(), new ArrayList()));
        else
            return WikiDataProvider.getInstance().querySearch(s, new HashMap(), hashmap).flatMap(new NodeWikiSearchCategory$1$1(this));
    }

    final NodeWikiSearchCategory owner;
}
