/*
 * Converts this wiki's node types to and from JSON using a node_type tag. writeNode stamps ROOT,
 * CATEGORY or ARTICLE and lets the node add its own fields through toJson. readNode picks an
 * instance from the tag and lets fromJson fill it. The root is not constructed; fromJson is
 * applied to whatever object the provider's getRootCategory returns.
 */
package com.dravetec.nodebrowsermediawikilib.data;

import android.content.Context;

import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiRootCategory;
import com.dravetec.nodebrowseruilib.serialize.NodeSerializer;
import com.dravetec.nodelib.data.Node;
import util.log.AppLog;

import org.json.JSONObject;

/**
 * Can serialize nodes this specific project knows about
 */
public class NodeJsonSerializer implements NodeSerializer {

    private Context appContext;

    public NodeJsonSerializer(Context c) {
        this.appContext = c.getApplicationContext();
    }

    @Override
    public Node readNode(JSONObject jObj) {
        try {
            // A null object, a missing tag, an unknown tag, or any exception thrown while reading
            // all give null.
            if (jObj != null && jObj.has("node_type")) {
                String type = jObj.getString("node_type");
                Node newNode = null;

                switch (type) {
                    case "ROOT":
                        newNode = WikiDataProvider.getInstance().getRootCategory();
                        break;
                    case "CATEGORY":
                        // Placeholder empty arguments are overwritten by fromJson below.
                        newNode = new NodeWikiCategory("", "");
                        break;
                    case "ARTICLE":
                        newNode = new NodeWikiArticle("", "");
                        break;
                    default:
                        newNode = null;
                }

                if (newNode != null) {
                    newNode.fromJson(jObj);
                }

                return newNode;
            }
        } catch (Exception e) {
            AppLog.error(e, "readNodeFromJSONObject");
        }
        return null;
    }

    @Override
    public JSONObject writeNode(Node node) {
        try {
            JSONObject jObj = new JSONObject();
            // The root check comes first. For any other node type no tag is written, but toJson
            // still runs, and readNode would later return null for that JSON. A null node throws
            // inside the try, so the result is null.
            if (node instanceof NodeWikiRootCategory) {
                jObj.put("node_type", "ROOT");
            } else if (node instanceof NodeWikiCategory) {
                jObj.put("node_type", "CATEGORY");
            } else if (node instanceof NodeWikiArticle) {
                jObj.put("node_type", "ARTICLE");
            }
            return node.toJson(jObj);
        } catch (Exception e) {
            AppLog.error(e, "writeNodeToFile");
        }
        return null;
    }
}
