/*
 * Wraps a pinned Node so the sidebar can tell pinned entries apart from ordinary node rows that
 * hold the same Node.
 */
package com.dravetec.nodebrowseruilib.nodes;

import com.dravetec.nodelib.data.Node;

class PinnedRow {
    private Node node;

    public PinnedRow(Node n) {
        this.node = n;
    }

    public Node getNode() {
        return node;
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal when their nodes are equal, which lets updateRows match pinned
        // rows across rebuilds.
        if (o instanceof PinnedRow) {
            return getNode().equals(((PinnedRow) o).getNode());
        } else {
            return super.equals(o);
        }
    }
}
