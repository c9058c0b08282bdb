package com.dravetec.nodebrowsermediawikilib.network.models;

import com.dravetec.nodelib.data.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Query result class to wrap the resulting list of nodes and the continue parameters
 * that can be sent with a later request to fetch more nodes.
 */
public class WikiQueryResult {
    /**
     * Never null. The setter swaps null for an empty map, so callers can pass this straight back
     * as request params.
     */
    private Map<String, String> continueParams=new HashMap<String, String>();
    private List<Node> nodes = new ArrayList<>();

    public WikiQueryResult() {
    }

    public Map<String, String> getContinueParams() {
        return continueParams;
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach this result. null becomes
     * an empty list.
     */
    public void setNodes(List<Node> nodes) {
        if (nodes == null) {
            nodes = new ArrayList<>();
        }
        this.nodes = new ArrayList<>(nodes);
    }

    /**
     * Unlike setNodes, this keeps the caller's map itself rather than a copy. null becomes an
     * empty map.
     */
    public void setContinueParams(Map<String,String> continueParams) {
        if (continueParams == null) {
            continueParams = new HashMap<>();
        }
        this.continueParams = continueParams;
    }

    public List<Node> getNodes() {
        return nodes;
    }
}
