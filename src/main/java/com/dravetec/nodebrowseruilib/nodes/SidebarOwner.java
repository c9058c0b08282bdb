package com.dravetec.nodebrowseruilib.nodes;

/**
 * Holds the NodeAdapter it is built with; the reference is final, so it never changes.
 */
class SidebarOwner {
    final NodeAdapter owner;

    SidebarOwner(NodeAdapter owner) {
        this.owner = owner;
    }
}
