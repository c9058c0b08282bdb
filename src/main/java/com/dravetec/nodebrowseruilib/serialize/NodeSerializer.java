package com.dravetec.nodebrowseruilib.serialize;

import com.dravetec.nodelib.data.Node;

import org.json.JSONObject;

/**
 * Turns the nodes an app knows about into JSON and back; readNode gives null for what it cannot
 * read.
 */
public interface NodeSerializer {
    /**
     * Null for JSON it cannot read, so callers must skip such entries.
     */
    Node readNode(JSONObject json);

    JSONObject writeNode(Node node);
}
