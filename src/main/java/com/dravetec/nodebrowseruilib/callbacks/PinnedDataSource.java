package com.dravetec.nodebrowseruilib.callbacks;

import com.dravetec.nodebrowseruilib.data.PinnedNodeIndex;

/**
 * Supplies the index of pinned nodes; null when pinning is not offered.
 */
public interface PinnedDataSource {
    /**
     * Callers must handle null before using the index.
     */
    PinnedNodeIndex getDataStore();
}
