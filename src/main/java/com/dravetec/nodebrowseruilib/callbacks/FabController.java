package com.dravetec.nodebrowseruilib.callbacks;

import android.support.design.widget.FloatingActionButton;

import com.dravetec.nodelib.data.Node;

/**
 * Decides the state of a browse fragment's floating action button and handles its clicks.
 */
public interface FabController {
    /**
     * The node the fragment shows is passed, so the fab state can depend on it.
     */
    void hideFab(FloatingActionButton fab, Node node);

    void onFabClicked(FloatingActionButton fab, Node node);
}
