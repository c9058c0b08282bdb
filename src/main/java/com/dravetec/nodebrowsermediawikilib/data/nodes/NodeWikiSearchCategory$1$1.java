package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodebrowseruilib.data.SearchPagingInfo;
import com.dravetec.nodelib.data.Node;

import java.util.List;

import rx.functions.Func1;

/**
 * Wraps every search result in a fresh SearchPagingInfo, so nothing carries over to a later page.
 */
class NodeWikiSearchCategory$1$1 implements
        Func1 {
    NodeWikiSearchCategory$1$1(NodeWikiSearchCategory$1 owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object obj) {
        return mapResults((WikiQueryResult) obj);
    }

    public rx.Observable mapResults(WikiQueryResult wikiQueryResult) {
        rx.Observable ret = rx.Observable.just(new Pair<SearchPagingInfo, List<? extends Node>>(new SearchPagingInfo(), wikiQueryResult.getNodes()));
        return ret;
    }

    final NodeWikiSearchCategory$1 owner;
}
