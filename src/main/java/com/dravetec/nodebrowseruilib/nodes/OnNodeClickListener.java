/*
 * Callback that receives the Node behind a tapped sidebar row.
 */
package com.dravetec.nodebrowseruilib.nodes;

import com.dravetec.nodelib.data.Node;

public interface OnNodeClickListener {
    void onNodeClick(Node n);
}
