package com.dravetec.nodebrowseruilib.callbacks;

import android.graphics.drawable.Drawable;

import com.dravetec.nodelib.data.Node;

/**
 * Supplies the decoration drawable of a node's card; null means none.
 */
public interface AdapterListener {
    /**
     * Called for each card. Returning null draws no decoration.
     */
    Drawable getNodeDrawable(Node node);
}
