package com.dravetec.nodelib.data;

import android.net.Uri;

/**
 * Class used represent final nodes on the tree (they will not have children)
 */
public abstract class LeafNode extends Node {

    public LeafNode() {
        super();
    }

    public LeafNode(CharSequence title) {
        super(title);
    }

    /**
     * Leaf nodes carry a uri in place of children.
     */
    public abstract Uri getUri();

    /**
     * The leaf's image url; none unless a subclass has one.
     */
    public String getImageUrl() {
        return null;
    }

}
