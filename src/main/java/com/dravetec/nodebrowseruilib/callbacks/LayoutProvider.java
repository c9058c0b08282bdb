package com.dravetec.nodebrowseruilib.callbacks;

import com.dravetec.nodelib.data.Node;

import java.util.Set;

/**
 * Told about multi-select changes in a node list.
 */
public interface LayoutProvider {
    /**
     * The set holds the nodes selected after the change.
     */
    void onSelectedNodesChanged(Set<Node> selectedNodes);

    void onSelectionModeChanged(boolean inSelectionMode);
}
