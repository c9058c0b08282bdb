package com.dravetec.nodebrowseruilib.callbacks;

/**
 * Told when the load-more row of a node list comes into or goes out of view.
 */
public interface BrowseCallbacks {
    /**
     * True when the row comes into view, false when it leaves.
     */
    void onLoadMoreViewShowing(boolean isShowing);
}
