package com.dravetec.nodebrowseruilib.callbacks;

import android.support.v4.app.Fragment;

import com.dravetec.nodelib.data.Node;

/**
 * Told when a browse fragment showing a node becomes active.
 */
public interface LifecycleListener {
    /**
     * The node passed is the one the fragment shows.
     */
    void onNodeFragmentAttached(Fragment fragment, Node node);
}
