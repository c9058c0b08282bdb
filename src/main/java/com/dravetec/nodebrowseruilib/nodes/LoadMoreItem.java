package com.dravetec.nodebrowseruilib.nodes;

/**
 * The load-more row at the end of a NodeAdapter's items; it holds the adapter it is built with.
 */
class LoadMoreItem {
    /**
     * Final: the item stays tied to the adapter it was built with.
     */
    final NodeAdapter owner;

    LoadMoreItem(NodeAdapter owner) {
        this.owner = owner;
    }
}
