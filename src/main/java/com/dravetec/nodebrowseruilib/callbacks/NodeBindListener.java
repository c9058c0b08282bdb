package com.dravetec.nodebrowseruilib.callbacks;

import android.support.v7.widget.RecyclerView;

import com.dravetec.nodebrowseruilib.nodes.NodeAdapter;
import com.dravetec.nodelib.data.Node;

/**
 * Called when a node row of a NodeAdapter is tapped outside selection mode.
 */
public interface NodeBindListener {
    /**
     * position is the adapter position of the tapped row.
     */
    void onNodeClick(Node node, RecyclerView.ViewHolder holder, int position, NodeAdapter adapter);
}
