package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.util.Pair;

import com.dravetec.nodelib.data.Node;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/**
 * Concatenates the nodes of two result pages, keeping the paging info of the second one.
 */
class NodeWikiCategory$1$1$1 implements
        Func2<Pair<PagingInfoWikipedia, List<? extends Node>>, Pair<PagingInfoWikipedia, List<? extends Node>>, Pair<PagingInfoWikipedia, List<? extends Node>>> {
    /**
     * Merge step used while subcategory pages keep coming.
     */
    NodeWikiCategory$1$1$1(NodeWikiCategory$1$1 owner) {
        this.owner = owner;
    }

    /**
     * Pairs whose node list is null add nothing. The second pair's paging info wins because it
     * reflects the furthest page fetched.
     */
    @Override
    public Pair<PagingInfoWikipedia, List<? extends Node>> call(Pair<PagingInfoWikipedia, List<? extends Node>> pair1, Pair<PagingInfoWikipedia, List<? extends Node>> pair2) {
        List<Node> nodes = new ArrayList<Node>();
        if (pair1.second != null) {
            nodes.addAll(pair1.second);
        }

        if (pair2.second != null) {
            nodes.addAll(pair2.second);
        }
        return new Pair<PagingInfoWikipedia, List<? extends Node>>(pair2.first, nodes);
    }

    final NodeWikiCategory$1$1 owner;
}
