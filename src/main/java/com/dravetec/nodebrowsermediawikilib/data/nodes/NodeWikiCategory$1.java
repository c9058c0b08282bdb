package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.text.TextUtils;
import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodelib.data.Node;

import java.util.HashMap;
import java.util.List;

import rx.functions.Func1;

/**
 * Builds the category query for one paging info: type 1 asks for subcategories, type 2 for pages.
 */
class NodeWikiCategory$1 implements
        Func1<PagingInfoWikipedia, rx.Observable<Pair<PagingInfoWikipedia, List<? extends Node>>>> {
    NodeWikiCategory$1(NodeWikiCategory owner) {
        this.owner = owner;
    }

    @Override
    public rx.Observable<Pair<PagingInfoWikipedia, List<? extends Node>>> call(PagingInfoWikipedia pagingInfo) {

        // Anything else yields an empty observable, so nothing loads.
        if (!(pagingInfo instanceof PagingInfoWikipedia)) {
            return rx.Observable.empty();
        }

        // A type other than 1 or 2 leaves the member type null.
        String cmType = null;
        if (pagingInfo.getType() == 1) {
            cmType = "subcat";
        } else if (pagingInfo.getType() == 2) {
            cmType = "page";
        }

        rx.Observable queryResultObservable = null;

        // The page id is used when known; otherwise the category is queried by title.
        if (!TextUtils.isEmpty(owner.pageId)) {
            queryResultObservable = WikiDataProvider.getInstance().queryById(owner.pageId.toString(), cmType, new HashMap<String, String>(), pagingInfo.getContinueArgs());
        } else {
            queryResultObservable = WikiDataProvider.getInstance().queryCategory(owner.getTitle().toString(), cmType, new HashMap<String, String>(), pagingInfo.getContinueArgs());
        }

        return queryResultObservable.flatMap(new NodeWikiCategory$1$1(this, pagingInfo));
    }

    final NodeWikiCategory owner;
}
