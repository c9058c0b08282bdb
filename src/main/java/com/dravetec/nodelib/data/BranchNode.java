package com.dravetec.nodelib.data;

import android.util.Pair;

import java.util.List;

import rx.Observable;

/**
 * Class used to create children for deeper levels in the data tree
 */
public abstract class BranchNode<P extends PagingInfo> extends Node {

    /**
     * Subclasses provide children page by page through loadChildren.
     */
    public BranchNode() {
        super();
    }

    public BranchNode(CharSequence title) {
        super(title);
    }

    /**
     *
     * @param props - stream of PagingInfo describing the pages we want to load
     * @return a stream of the paging info paired with the loaded children
     */
    public abstract Observable<Pair<P, List<? extends Node>>> loadChildren(Observable<P> props);

    /**
     * Paging state that describes the first page to request.
     */
    public abstract P getPagingInfo();
}
