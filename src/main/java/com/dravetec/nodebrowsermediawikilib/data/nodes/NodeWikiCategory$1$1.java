package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodelib.data.Node;
import com.dravetec.nodelib.data.PagingInfo;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Turns one query result into the children of one page, and picks the paging info for the next
 * step.
 */
class NodeWikiCategory$1$1 implements
        Func1<WikiQueryResult, rx.Observable<Pair<PagingInfoWikipedia, List<? extends Node>>>> {
    NodeWikiCategory$1$1(NodeWikiCategory$1 owner, PagingInfoWikipedia pagingInfo) {
        this.owner = owner;
        this.paging = pagingInfo;
    }

    @Override
    public rx.Observable<Pair<PagingInfoWikipedia, List<? extends Node>>> call(final WikiQueryResult wikiQueryResult) {
        Map<String, String> contMap = wikiQueryResult.getContinueParams();
        PagingInfoWikipedia newPagingInfo;
        // A non-empty continue map means the server has more results of the current type.
        if (contMap.size() > 0) {

            newPagingInfo = new PagingInfoWikipedia(paging.getType());
            newPagingInfo.setContinueArgs(contMap);
            // Subcategory pages are fetched one after another and merged into one emission. Page
            // results with more to come fall through and emit a single page with its continue
            // args.
            if (paging.getType() == 1) {
                // Still fetching subcategories: append the next page to this one
                return rx.Observable.zip(rx.Observable.just(((Pair<PagingInfoWikipedia, List<? extends Node>>) (new Pair<PagingInfoWikipedia, List<? extends Node>>(newPagingInfo, wikiQueryResult.getNodes())))), owner.owner.loadChildren(rx.Observable.just(((PagingInfo) (newPagingInfo)))), (Func2) new NodeWikiCategory$1$1$1(this));
            }
        } else
        if (paging.getType() == 1) {
            // Out of subcategories, continue with the pages
            newPagingInfo = new PagingInfoWikipedia(2);
            // Resets the continue args so the page listing starts from its first page.
            newPagingInfo.setContinueArgs(owner.owner.createContinueArgs());
        } else
        {

            // Pages are exhausted; this paging info has no continue args, so hasMorePages reports
            // false.
            newPagingInfo = new PagingInfoWikipedia(2);
        }

        return rx.Observable.just(((Pair<PagingInfoWikipedia, List<? extends Node>>) (new Pair<PagingInfoWikipedia, List<? extends Node>>(newPagingInfo, wikiQueryResult.getNodes()))));
    }

    final PagingInfoWikipedia paging;
    final NodeWikiCategory$1 owner;
}
