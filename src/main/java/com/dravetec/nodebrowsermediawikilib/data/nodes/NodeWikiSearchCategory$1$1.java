package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodebrowseruilib.data.SearchPagingInfo;
import com.dravetec.nodelib.data.Node;

import java.util.List;

import rx.c.f;

/**
 * Wraps every search result in a fresh SearchPagingInfo, so nothing carries over to a later page.
 */
class NodeWikiSearchCategory$1$1 implements
        f {
    NodeWikiSearchCategory$1$1(NodeWikiSearchCategory$1 owner) {
        this.owner = owner;
    }

    @Override
    public Object a(Object obj) {
        return mapResults((WikiQueryResult) obj);
    }

    public rx.a_2 mapResults(WikiQueryResult wikiQueryResult) {
        rx.a_2 ret = rx.a_2.a(new Pair<SearchPagingInfo, List<? extends Node>>(new SearchPagingInfo(), wikiQueryResult.getNodes()));
        return ret;
    }

    final NodeWikiSearchCategory$1 owner;
}
