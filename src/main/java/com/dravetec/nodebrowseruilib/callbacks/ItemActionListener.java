package com.dravetec.nodebrowseruilib.callbacks;

/**
 * Marker for the host that handles actions on list items.
 */
public interface ItemActionListener {
}
