package com.dravetec.nodebrowseruilib.callbacks;

import com.dravetec.nodelib.data.Node;

/**
 * Supplies the colour a node is drawn in.
 */
public interface NodeColorProvider {
    /**
     * Implementations return a color int for the given node.
     */
    int getNodeColor(Node node);
}
